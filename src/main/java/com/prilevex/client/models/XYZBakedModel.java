/*
 * Wraps another baked model and shifts its quads at render time by amounts taken from partial
 * blocks beside or below it. emitBlockQuads reads the block's own state, blockStateDown and, when
 * needed, offsetBlock. From these it picks a vertical offset from the layer count or half of the
 * block below, and a horizontal offset from a matching VerticalSlab. It then pushes one quad
 * transform, lets the wrapped model emit through it and pops it again. LichenMoss states follow
 * their own path driven by side flags, while every other state uses its f_61374_ or f_61372_
 * property. translateDown and translateXZ do the per-vertex arithmetic.
 */
package com.prilevex.client.models;

import com.prilevex.content.blocks.block.BoardsHorizontal;
import com.prilevex.content.blocks.block.Layer;
import com.prilevex.content.blocks.block.Slab;
import com.prilevex.content.blocks.block.SlabLessLayers;
import com.prilevex.content.blocks.block.VerticalSlab;
import com.prilevex.content.blocks.block.directional.SlabDirectionalWaterlogged;
import com.prilevex.content.blocks.block.plants.LichenMoss;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

public class XYZBakedModel extends ForwardingBakedModel {

    /**
     * The wrapped model supplies all geometry; this class only moves the quads it emits.
     */
    public XYZBakedModel(BakedModel baseModel) {
        this.wrapped = baseModel;
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads instead of reading the plain
     * quad lists, which is what lets the transform below run at all.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(BlockAndTintGetter blockView, BlockState state, BlockPos pos, Supplier<RandomSource> randomSupplier, RenderContext context) {
        // Zero amounts and false flags mean no shift. Within each else-if chain below only the
        // first matching case writes a value, so at most one vertical source and one horizontal
        // source apply.
        float translationAmountXZ = 0;
        float translationAmountY = 0;
        Direction directionXZ = null;
        boolean translatableY = false;
        boolean translatableXZ = false;
        BlockState offsetBlock;
        // blockStateDown and blockDown feed every vertical check in both the moss and the non-moss
        // path.
        BlockState blockStateDown = blockView.m_8055_(pos.m_7495_());
        Block blockDown = blockStateDown.m_60734_();
        if (state.m_60734_() instanceof LichenMoss) {
            boolean north = state.m_61143_(PipeBlock.f_55148_);
            boolean east = state.m_61143_(PipeBlock.f_55149_);
            boolean south = state.m_61143_(PipeBlock.f_55150_);
            boolean west = state.m_61143_(PipeBlock.f_55151_);


            // The first true side flag, in the order north, east, south, west, selects which
            // neighbour becomes offsetBlock; with no flag set the north case is used as a
            // fallback.
            if (north) {
                offsetBlock = blockView.m_8055_(pos.m_5484_(Direction.NORTH, 1));
                directionXZ = Direction.NORTH.m_122424_();
            } else if (east) {
                offsetBlock = blockView.m_8055_(pos.m_5484_(Direction.EAST, 1));
                directionXZ = Direction.EAST.m_122424_();
            } else if (south) {
                offsetBlock = blockView.m_8055_(pos.m_5484_(Direction.SOUTH, 1));
                directionXZ = Direction.SOUTH.m_122424_();
            } else if (west) {
                offsetBlock = blockView.m_8055_(pos.m_5484_(Direction.WEST, 1));
                directionXZ = Direction.WEST.m_122424_();
            } else {
                offsetBlock = blockView.m_8055_(pos.m_5484_(Direction.NORTH, 1));
                directionXZ = Direction.NORTH.m_122424_();
            }

            // Only a VerticalSlab whose f_61374_ equals directionXZ causes a horizontal shift.
            // LAYERS maps 1 to -0.875, 2 to -0.75, 3 to -0.5 and 4 to -0.25. Any other value
            // leaves the amount at 0 while the flag is still set, which gives a zero shift.
            if (offsetBlock.m_60734_() instanceof VerticalSlab) {
                if (offsetBlock.m_61143_(BlockStateProperties.f_61374_) == directionXZ) {
                    switch (offsetBlock.m_61143_(VerticalSlab.LAYERS)) {
                        case 1 -> translationAmountXZ = -0.875f;
                        case 2 -> translationAmountXZ = -0.75f;
                        case 3 -> translationAmountXZ = -0.5f;
                        case 4 -> translationAmountXZ = -0.25f;
                    }
                    translatableXZ = true;
                }
            }

            // Vertical shifting on this path is considered only when the f_55153_ flag is set.
            // Unlike the non-moss path, a plain SlabBlock below is not checked here.
            if (state.m_61143_(PipeBlock.f_55153_)) {
                if (blockDown instanceof Layer || blockDown instanceof SnowLayerBlock) {
                    // Layer counts map to -(8 - n) / 8, so for example 3 layers gives -0.625 and 7
                    // gives -0.125. Counts outside 1 to 7 leave 0 while translatableY is still
                    // set.
                    switch (blockStateDown.m_61143_(BlockStateProperties.f_61417_)) {
                        case 1 -> translationAmountY = -0.875f;
                        case 2 -> translationAmountY = -0.75f;
                        case 3 -> translationAmountY = -0.625f;
                        case 4 -> translationAmountY = -0.5f;
                        case 5 -> translationAmountY = -0.375f;
                        case 6 -> translationAmountY = -0.25f;
                        case 7 -> translationAmountY = -0.125f;
                    }
                    translatableY = true;
                } else
                if (blockDown instanceof Slab && blockStateDown.m_61143_(Slab.TYPE_UPDOWN) == Half.BOTTOM) {
                    switch (blockStateDown.m_61143_(Slab.LAYERS)) {
                        case 1 -> translationAmountY = -0.875f;
                        case 2 -> translationAmountY = -0.75f;
                        case 3 -> translationAmountY = -0.625f;
                        case 4 -> translationAmountY = -0.5f;
                        case 5 -> translationAmountY = -0.375f;
                        case 6 -> translationAmountY = -0.25f;
                        case 7 -> translationAmountY = -0.125f;

                    }
                    translatableY = true;
                } else
                if (blockDown instanceof SlabLessLayers && blockStateDown.m_61143_(SlabLessLayers.TYPE_UPDOWN) == Half.BOTTOM) {
                    // SlabLessLayers uses a four-step table that is not linear: 3 layers gives
                    // -0.5, not -0.625 as in the eight-step table.
                    switch (blockStateDown.m_61143_(SlabLessLayers.LAYERS)) {
                        case 1 -> translationAmountY = -0.875f;
                        case 2 -> translationAmountY = -0.75f;
                        case 3 -> translationAmountY = -0.5f;
                        case 4 -> translationAmountY = -0.25f;
                    }
                    translatableY = true;
                }
                else
                if (blockDown instanceof BoardsHorizontal && blockStateDown.m_61143_(SlabDirectionalWaterlogged.TYPE_UPDOWN) == Half.BOTTOM) {
                    // BoardsHorizontal with a BOTTOM half gets one fixed drop of -0.53125,
                    // independent of any layer value.
                    translationAmountY = -0.53125f;
                    translatableY = true;

                }

            }

            // Exactly one pushTransform happens on every path, even when nothing moves, because
            // popTransform at the end of the method runs unconditionally and needs a matching
            // push. The identity lambda keeps every quad unchanged.
            if (!translatableY && !translatableXZ) {
                context.pushTransform((quad) -> true);
            }
            else {
                // The values are copied into new locals because a lambda may capture only
                // effectively final variables, and the originals are reassigned above.
                float finalTranslationAmountXZ = translationAmountXZ;
                float finalTranslationAmountY = translationAmountY;
                Direction finalDirectionXZ = directionXZ;
                boolean finalTranslatableXZ = translatableXZ;
                boolean finalTranslatableY = translatableY;
                context.pushTransform((quad) -> {
                    // Y is applied before XZ; both only add constants to coordinates, so the order
                    // does not change the result.
                    if (finalTranslatableY) {
                        translateDown(quad, finalTranslationAmountY);
                    }
                    if (finalTranslatableXZ) {
                        translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);
                    }

                    return true;
                });
            }

        }
        
        else {

        // Non-moss states take the direction from f_61374_ if they have it, and otherwise from
        // f_61372_ when its m_122434_().m_122479_() check passes. offsetBlock is looked up at
        // pos.m_5484_(direction.m_122424_(), 1) and must be a VerticalSlab with the same f_61374_
        // value.
        if (state.m_61138_(BlockStateProperties.f_61374_)) {
            Direction direction = state.m_61143_(BlockStateProperties.f_61374_);
            offsetBlock = blockView.m_8055_(pos.m_5484_(direction.m_122424_(), 1));
            if (offsetBlock.m_60734_() instanceof VerticalSlab) {
                if (direction == offsetBlock.m_61143_(BlockStateProperties.f_61374_)) {
                    switch (offsetBlock.m_61143_(VerticalSlab.LAYERS)) {
                        case 1 -> translationAmountXZ = -0.875f;
                        case 2 -> translationAmountXZ = -0.75f;
                        case 3 -> translationAmountXZ = -0.5f;
                        case 4 -> translationAmountXZ = -0.25f;
                    }
                    // directionXZ is assigned only together with translatableXZ, so translateXZ
                    // never receives null from this method.
                    directionXZ = direction;
                    translatableXZ = true;
                }
            }
        } else
            if (state.m_61138_(BlockStateProperties.f_61372_)) {
                if (state.m_61143_(BlockStateProperties.f_61372_).m_122434_().m_122479_()) {
                Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
                offsetBlock = blockView.m_8055_(pos.m_5484_(direction.m_122424_(), 1));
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
            }
            }



        // A plain SlabBlock whose f_61397_ is BOTTOM is checked first and drops the quads by a
        // flat 0.5, with no layer count involved.
        if (blockDown instanceof SlabBlock && blockStateDown.m_61143_(BlockStateProperties.f_61397_) == SlabType.BOTTOM) {
            translationAmountY = -0.5f;
            translatableY = true;
        } else
        if (blockDown instanceof Layer || blockDown instanceof SnowLayerBlock) {
            // Same eight-step table as the moss path: for example, 1 layer gives -0.875 and 4
            // layers gives -0.5.
            switch (blockStateDown.m_61143_(BlockStateProperties.f_61417_)) {
                case 1 -> translationAmountY = -0.875f;
                case 2 -> translationAmountY = -0.75f;
                case 3 -> translationAmountY = -0.625f;
                case 4 -> translationAmountY = -0.5f;
                case 5 -> translationAmountY = -0.375f;
                case 6 -> translationAmountY = -0.25f;
                case 7 -> translationAmountY = -0.125f;
            }
            translatableY = true;
        } else
        if (blockDown instanceof Slab && blockStateDown.m_61143_(Slab.TYPE_UPDOWN) == Half.BOTTOM) {
            switch (blockStateDown.m_61143_(Slab.LAYERS)) {
                case 1 -> translationAmountY = -0.875f;
                case 2 -> translationAmountY = -0.75f;
                case 3 -> translationAmountY = -0.625f;
                case 4 -> translationAmountY = -0.5f;
                case 5 -> translationAmountY = -0.375f;
                case 6 -> translationAmountY = -0.25f;
                case 7 -> translationAmountY = -0.125f;

            }
            translatableY = true;
        } else
        if (blockDown instanceof SlabLessLayers && blockStateDown.m_61143_(SlabLessLayers.TYPE_UPDOWN) == Half.BOTTOM) {
            switch (blockStateDown.m_61143_(SlabLessLayers.LAYERS)) {
                case 1 -> translationAmountY = -0.875f;
                case 2 -> translationAmountY = -0.75f;
                case 3 -> translationAmountY = -0.5f;
                case 4 -> translationAmountY = -0.25f;
            }
            translatableY = true;
        }
        else
        if (blockDown instanceof BoardsHorizontal && blockStateDown.m_61143_(SlabDirectionalWaterlogged.TYPE_UPDOWN) == Half.BOTTOM) {
            translationAmountY = -0.53125f;
            translatableY = true;

        }

        // As on the moss path, exactly one transform is pushed here so that the single
        // popTransform below stays balanced.
        if (!translatableY && !translatableXZ) {
            context.pushTransform((quad) -> true);
        }
        else {
            float finalTranslationAmountXZ = translationAmountXZ;
            float finalTranslationAmountY = translationAmountY;
            Direction finalDirectionXZ = directionXZ;
            boolean finalTranslatableXZ = translatableXZ;
            boolean finalTranslatableY = translatableY;
            context.pushTransform((quad) -> {
                if (finalTranslatableY) {
                    translateDown(quad, finalTranslationAmountY);
                }
                if (finalTranslatableXZ) {
                    translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);
                }

                return true;
            });
        }
        }




        // The wrapped model emits its quads while the transform is on the stack, so each quad
        // passes through the lambda. Popping afterwards keeps the shift from reaching quads
        // emitted later through the same context.
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        context.popTransform();
    }



    /**
     * Adds translationAmount to the y of all four vertices and leaves x and z alone. Callers pass
     * negative amounts, so for example -0.75 lowers a vertex at y 1.0 to 0.25.
     */
    public void translateDown(MutableQuadView quad, float translationAmount) {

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


        quad.pos(0, x0, y0 + translationAmount, z0);
        quad.pos(1, x1, y1 + translationAmount, z1);
        quad.pos(2, x2, y2 + translationAmount, z2);
        quad.pos(3, x3, y3 + translationAmount, z3);
    }

    /**
     * Moves all four vertices along one axis chosen by direction: NORTH subtracts from z, SOUTH
     * adds to z, EAST adds to x and WEST subtracts from x. With the negative amounts used here,
     * NORTH and -0.5 move a vertex at z 0.2 to 0.7. Any other direction leaves the quad unchanged,
     * and a null direction makes the switch throw NullPointerException.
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
