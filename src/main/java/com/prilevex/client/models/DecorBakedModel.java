/*
 * Renders a block model shifted downward so it rests on a partial-height block beneath it.
 * emitBlockQuads reads the state one block down and picks an offset from its type and layer count.
 * It then pushes a quad transform that adds that offset to every vertex's y, delegates to the
 * wrapped model, and pops the transform. Quads are never discarded, and when the block below
 * matches no case they pass through unchanged.
 */
package com.prilevex.client.models;

import com.prilevex.content.blocks.block.BoardsHorizontal;
import com.prilevex.content.blocks.block.Layer;
import com.prilevex.content.blocks.block.Slab;
import com.prilevex.content.blocks.block.SlabLessLayers;
import com.prilevex.content.blocks.block.directional.SlabDirectionalWaterlogged;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

public class DecorBakedModel extends ForwardingBakedModel {
    public DecorBakedModel(BakedModel baseModel) {
        this.wrapped = baseModel;
    }

    /**
     * Returning false makes the renderer go through emitBlockQuads rather than the wrapped model's
     * plain quads, which the transform below depends on.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(BlockAndTintGetter blockView, BlockState state, BlockPos pos, Supplier<RandomSource> randomSupplier, RenderContext context) {
        BlockState blockStateDown = blockView.m_8055_(pos.m_7495_());
        Block blockDown = blockStateDown.m_60734_();
        // Stays 0 when a matched block reports a layer value outside the listed cases, so
        // translatable can be true while the shift is zero.
        float translationAmount = 0f;
        boolean translatable;
        // A bottom vanilla slab fills half the block, so the model drops by 0.5.
        if (blockDown instanceof SlabBlock && blockStateDown.m_61143_(BlockStateProperties.f_61397_) == SlabType.BOTTOM) {
            translatable = true;
            translationAmount = -0.5f;
        } else if (blockDown instanceof Layer || blockDown instanceof SnowLayerBlock) {
            translatable = true;
            // Each layer is an eighth of a block, and the offset is minus the empty space above
            // them, -(8 - n) / 8. For 3 layers that is -5/8 = -0.625, and 8 layers leave the
            // amount at 0.
            switch (blockStateDown.m_61143_(BlockStateProperties.f_61417_)) {
                case 1:
                    translationAmount = -0.875f;
                    break;
                case 2:
                    translationAmount = -0.75f;
                    break;
                case 3:
                    translationAmount = -0.625f;
                    break;
                case 4:
                    translationAmount = -0.5f;
                    break;
                case 5:
                    translationAmount = -0.375f;
                    break;
                case 6:
                    translationAmount = -0.25f;
                    break;
                case 7:
                    translationAmount = -0.125f;
            }

        } else if (blockDown instanceof Slab && blockStateDown.m_61143_(Slab.TYPE_UPDOWN) == Half.BOTTOM) {
            translatable = true;
            switch (blockStateDown.m_61143_(Slab.LAYERS)) {
                case 1:
                    translationAmount = -0.875f;
                    break;
                case 2:
                    translationAmount = -0.75f;
                    break;
                case 3:
                    translationAmount = -0.625f;
                    break;
                case 4:
                    translationAmount = -0.5f;
                    break;
                case 5:
                    translationAmount = -0.375f;
                    break;
                case 6:
                    translationAmount = -0.25f;
                    break;
                case 7:
                    translationAmount = -0.125f;
            }

        } else if (blockDown instanceof SlabLessLayers && blockStateDown.m_61143_(SlabLessLayers.TYPE_UPDOWN) == Half.BOTTOM) {
            translatable = true;
            // Four steps cover the block unevenly here: 1 and 2 move in eighths, 3 and 4 in
            // quarters. So 3 layers give -0.5 rather than -0.625.
            switch (blockStateDown.m_61143_(SlabLessLayers.LAYERS)) {
                case 1:
                    translationAmount = -0.875f;
                    break;
                case 2:
                    translationAmount = -0.75f;
                    break;
                case 3:
                    translationAmount = -0.5f;
                    break;
                case 4:
                    translationAmount = -0.25f;
            }

        } else if (blockDown instanceof BoardsHorizontal && blockStateDown.m_61143_(SlabDirectionalWaterlogged.TYPE_UPDOWN) == Half.BOTTOM) {
            translatable = true;
            // -0.53125 is -17/32 of a block.
            translationAmount = -0.53125f;
        } else {
            translatable = false;
        }
        // The lambda needs an effectively final copy because translationAmount is reassigned in
        // the branches.
        final float finalTranslationAmount = translationAmount;
        context.pushTransform(quad -> {
            if (translatable) {
                translateDown(quad, finalTranslationAmount);
            }
            return true;
        });
        // The transform applies only to quads emitted during this delegated call; popping it
        // afterwards keeps it off anything emitted later through the same context.
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        context.popTransform();
    }

    /**
     * Adds translationAmount to the y of all four vertices and leaves x and z as they are. For
     * example, a vertex at y 0.25 with -0.625 ends at -0.375.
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
}
