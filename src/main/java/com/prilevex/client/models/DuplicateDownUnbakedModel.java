/*
 * Wraps a variant so its baked model becomes a DuplicateDownBakedModel, for
 * SpecialOffsetType.DUPLICATE_DOWN blocks.
 */
package com.prilevex.client.models;

import net.minecraft.client.resources.model.UnbakedModel;

public class DuplicateDownUnbakedModel extends OffsetUnbakedModel {
    public DuplicateDownUnbakedModel(UnbakedModel baseModel) {
        super(baseModel, DuplicateDownBakedModel::new);
    }
}
