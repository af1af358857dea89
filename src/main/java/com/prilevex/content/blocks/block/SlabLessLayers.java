/*
 * Same shape as Slab but with a shorter layer range and property objects of its own, so values
 * must be set through these constants, not Slab's.
 */
package com.prilevex.content.blocks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A slab in the bottom or top half of the block with one to four layers.
 */
public class SlabLessLayers extends Block {
    public static final EnumProperty<Half> TYPE_UPDOWN = EnumProperty.m_61587_("type", Half.class);
    /**
     * In OffsetModelsTest a bottom state with 3 of these layers lowers decor above by 0.5, where a
     * Slab with 3 lowers it by 0.625.
     */
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 4);

    public SlabLessLayers(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(TYPE_UPDOWN, LAYERS);
    }
}
