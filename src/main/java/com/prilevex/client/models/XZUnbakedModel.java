/*
 * Wraps a variant so its baked model becomes an XZBakedModel, for SpecialOffsetType.XZ blocks.
 */
package com.prilevex.client.models;

import net.minecraft.client.resources.model.UnbakedModel;

public class XZUnbakedModel extends OffsetUnbakedModel {
    public XZUnbakedModel(UnbakedModel baseModel) {
        super(baseModel, XZBakedModel::new);
    }
}
