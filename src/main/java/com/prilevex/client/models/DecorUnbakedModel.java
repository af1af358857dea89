/*
 * Wraps a variant so its baked model becomes a DecorBakedModel, the SpecialOffsetType.Y case.
 */
package com.prilevex.client.models;

import net.minecraft.client.resources.model.UnbakedModel;

public class DecorUnbakedModel extends OffsetUnbakedModel {
    public DecorUnbakedModel(UnbakedModel baseModel) {
        super(baseModel, DecorBakedModel::new);
    }
}
