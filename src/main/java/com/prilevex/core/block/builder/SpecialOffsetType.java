/*
 * Each value selects one model wrapper; Y selects DecorUnbakedModel.
 */
package com.prilevex.core.block.builder;

public enum SpecialOffsetType {
    Y, XYZ, XZ, DUPLICATE_DOWN
}
