/*
 * Defines a moss whose state holds five of PipeBlock's side booleans; the XYZ model reads them to
 * choose the neighbour it follows and whether it also drops onto a partial block below.
 */
package com.prilevex.content.blocks.block.plants;

import com.prilevex.core.asset.annotation.SpecialOffset;
import com.prilevex.core.block.builder.SpecialOffsetType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Grows on the sides and the floor that its side values name.
 */
@SpecialOffset(offsetType = SpecialOffsetType.XYZ)
public class LichenMoss extends Block {
    public LichenMoss(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // OffsetModelsTest sets f_55148_ and f_55149_ as north and east and f_55153_ as down; with
        // a 1-layer south-facing vertical slab to the north, z moves by -0.875.
        builder.m_61104_(PipeBlock.f_55148_, PipeBlock.f_55149_, PipeBlock.f_55150_, PipeBlock.f_55151_, PipeBlock.f_55153_);
    }
}
