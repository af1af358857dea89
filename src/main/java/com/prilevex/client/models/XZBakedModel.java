/*
 * Wraps another baked model and shifts its quads horizontally when offsetBlock, looked up at
 * pos.m_5484_(direction.m_122424_(), 1), is a VerticalSlab with the same f_61374_ value.
 * emitBlockQuads takes the direction from f_61374_, or from f_61372_ when that passes its
 * m_122434_().m_122479_() check, and derives the amount from the slab's LAYERS. It then pushes one
 * quad transform, lets the wrapped model emit through it and pops it, with translateXZ doing the
 * per-vertex move.
 */
package com.prilevex.client.models;

import com.prilevex.content.blocks.block.VerticalSlab;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class XZBakedModel extends ForwardingBakedModel {
    public XZBakedModel(BakedModel baseModel) {
        this.wrapped = baseModel;
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads, so the transform pushed there
     * is applied.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }


    @Override
    public void emitBlockQuads(BlockAndTintGetter blockView, BlockState state, BlockPos pos, Supplier<RandomSource> randomSupplier, RenderContext context) {
        float translationAmountXZ = 0;
        boolean translatableXZ = false;
        Direction directionXZ = null;
        // LAYERS maps 1 to -0.875, 2 to -0.75, 3 to -0.5 and 4 to -0.25. Any other value leaves 0
        // with the flag still set, so the shift is zero.
        if(state.m_61138_(BlockStateProperties.f_61374_)) {
                    Direction direction = state.m_61143_(BlockStateProperties.f_61374_);
                    BlockState offsetBlock = blockView.m_8055_(pos.m_5484_(direction.m_122424_(), 1));
                    if (offsetBlock.m_60734_() instanceof VerticalSlab) {
                        if (direction == offsetBlock.m_61143_(BlockStateProperties.f_61374_)) {
                            switch (offsetBlock.m_61143_(VerticalSlab.LAYERS)) {
                                case 1 -> translationAmountXZ = -0.875f;
                                case 2 -> translationAmountXZ = -0.75f;
                                case 3 -> translationAmountXZ = -0.5f;
                                case 4 -> translationAmountXZ = -0.25f;
                            }
                            directionXZ = direction;
                            translatableXZ = true;
                        }
                    }
                } else
                if(state.m_61138_(BlockStateProperties.f_61372_)) {
                    if (state.m_61143_(BlockStateProperties.f_61372_).m_122434_().m_122479_()) {
                        Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
                        BlockState offsetBlock = blockView.m_8055_(pos.m_5484_(direction.m_122424_(), 1));
                        if (offsetBlock.m_60734_() instanceof VerticalSlab) {
                            if (direction == offsetBlock.m_61143_(BlockStateProperties.f_61374_)) {
                                switch (offsetBlock.m_61143_(VerticalSlab.LAYERS)) {
                                    case 1 -> translationAmountXZ = -0.875f;
                                    case 2 -> translationAmountXZ = -0.75f;
                                    case 3 -> translationAmountXZ = -0.5f;
                                    case 4 -> translationAmountXZ = -0.25f;
                                }
                            }
                        }
                    // These run whenever the f_61372_ check passes, even if no matching
                    // VerticalSlab was found. The amount then stays 0 and translateXZ changes
                    // nothing, but directionXZ is never null when translatableXZ is true.
                    directionXZ = direction;
                    translatableXZ = true;
                }
            }



        // Exactly one transform is pushed on each path because the popTransform below is
        // unconditional; the identity lambda keeps every quad as it is.
        if (!translatableXZ) {
            context.pushTransform((quad) -> true);
        }
        else {
            // Copied into effectively final locals so the lambda can capture them, since the
            // originals are reassigned above.
            float finalTranslationAmountXZ = translationAmountXZ;
            Direction finalDirectionXZ = directionXZ;
            context.pushTransform((quad) -> {

                translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);


                return true;
            });
        }

        // The wrapped model's quads pass through the pushed transform, and popping afterwards
        // keeps the shift from reaching later quads in the same context.
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        context.popTransform();
    }

    /**
     * NORTH subtracts from z, SOUTH adds to z, EAST adds to x and WEST subtracts from x, on all
     * four vertices. With amount -0.25 and EAST, a vertex at x 0.9 moves to 0.65. Other directions
     * leave the quad unchanged.
     */
    public void translateXZ(MutableQuadView quad, float translationAmount, Direction direction) {

        float y0 = quad.y(0);
        float x0 = quad.x(0);
        float z0 = quad.z(0);
        float y1 = quad.y(1);
        float x1 = quad.x(1);
        float z1 = quad.z(1);
        float y2 = quad.y(2);
        float x2 = quad.x(2);
        float z2 = quad.z(2);
        float y3 = quad.y(3);
        float x3 = quad.x(3);
        float z3 = quad.z(3);

        switch (direction) {
            case NORTH -> {
                quad.pos(0, x0, y0, z0 - translationAmount);
                quad.pos(1, x1, y1, z1 - translationAmount);
                quad.pos(2, x2, y2, z2 - translationAmount);
                quad.pos(3, x3, y3, z3 - translationAmount);
            }
            case EAST -> {
                quad.pos(0, x0 + translationAmount, y0, z0);
                quad.pos(1, x1 + translationAmount, y1, z1);
                quad.pos(2, x2 + translationAmount, y2, z2);
                quad.pos(3, x3 + translationAmount, y3, z3);
            }
            case SOUTH -> {
                quad.pos(0, x0, y0, z0 + translationAmount);
                quad.pos(1, x1, y1, z1 + translationAmount);
                quad.pos(2, x2, y2, z2 + translationAmount);
                quad.pos(3, x3, y3, z3 + translationAmount);
            }
            case WEST -> {
                quad.pos(0, x0 - translationAmount, y0, z0);
                quad.pos(1, x1 - translationAmount, y1, z1);
                quad.pos(2, x2 - translationAmount, y2, z2);
                quad.pos(3, x3 - translationAmount, y3, z3);
            }
        }
    }
}
