/*
 * Defines the upright partial slab that the XYZ and XZ offset models look for beside them, matched
 * by its facing and sized by its layer count.
 */
package com.prilevex.content.blocks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A slab standing against one side of the block, facing away from it, one to four layers thick.
 */
public class VerticalSlab extends Block {
    /**
     * In the tests, 4 layers facing east on a block's west side move that block 0.25 along x and 3
     * layers move it 0.5; a facing that does not match moves nothing.
     */
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 4);

    public VerticalSlab(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, LAYERS);
    }
}
