/*
 * Adds nothing to its base; in OffsetModelsTest a bottom state lowers decor above it by 0.53125.
 */
package com.prilevex.content.blocks.block;

import com.prilevex.content.blocks.block.directional.SlabDirectionalWaterlogged;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BoardsHorizontal extends SlabDirectionalWaterlogged {
    public BoardsHorizontal(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
