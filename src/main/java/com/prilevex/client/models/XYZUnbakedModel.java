/*
 * Wraps a variant so its baked model becomes an XYZBakedModel, for SpecialOffsetType.XYZ blocks.
 */
package com.prilevex.client.models;

import net.minecraft.client.resources.model.UnbakedModel;

public class XYZUnbakedModel extends OffsetUnbakedModel {
    public XYZUnbakedModel(UnbakedModel baseModel) {
        super(baseModel, XYZBakedModel::new);
    }
}
