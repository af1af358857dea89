/*
 * Base block whose state holds only the half property, shared by subclasses such as
 * BoardsHorizontal.
 */
package com.prilevex.content.blocks.block.directional;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;

public class SlabDirectionalWaterlogged extends Block {
    /**
     * Having no layer count, a bottom state gives one fixed decor drop; for BoardsHorizontal the
     * test measures 0.53125.
     */
    public static final EnumProperty<Half> TYPE_UPDOWN = EnumProperty.m_61587_("type", Half.class);

    public SlabDirectionalWaterlogged(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(TYPE_UPDOWN);
    }
}
