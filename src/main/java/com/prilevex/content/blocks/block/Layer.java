/*
 * Defines a block whose only state property is the layer count, which decor above it reads.
 */
package com.prilevex.content.blocks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A block of one to eight layers, each an eighth of a block high.
 */
public class Layer extends Block {
    public Layer(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // In OffsetModelsTest, 3 layers lower decor above by 0.625 and all 8 leave it where it is.
        builder.m_61104_(BlockStateProperties.f_61417_);
    }
}
