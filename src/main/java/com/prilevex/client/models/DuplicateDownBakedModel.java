/*
 * Draws a block's model twice when the block below is a bottom slab, layer, bush or leaves block:
 * once in place, then as a copy moved one block down into that neighbour. The first pass emits the
 * wrapped model under a pass-through transform. The second pass runs only when the block below
 * matches; it drops DOWN-facing quads and runs translateDown on the rest. Both passes call the
 * same wrapped emitBlockQuads with the same random supplier, and each pushes and pops its own
 * transform.
 */
package com.prilevex.client.models;

import com.prilevex.content.blocks.block.Layer;
import com.prilevex.content.blocks.block.Slab;
import com.prilevex.content.blocks.block.SlabLessLayers;

import java.awt.Color;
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
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

public class DuplicateDownBakedModel extends ForwardingBakedModel {
    public DuplicateDownBakedModel(BakedModel baseModel) {
        this.wrapped = baseModel;
    }

    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(BlockAndTintGetter blockView, BlockState state, BlockPos pos, Supplier<RandomSource> randomSupplier, RenderContext context) {
        // This transform keeps every quad, so the first pass reproduces the wrapped model's
        // output.
        context.pushTransform(quad -> true);
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        context.popTransform();
        BlockState blockStateDown = blockView.m_8055_(pos.m_7495_());
        Block blockDown = blockStateDown.m_60734_();
        // Drawn once per call and shared by every quad of the copy. Dividing by 25 scales the
        // draw, so 0.5 becomes 0.02.
        float randomFloat = randomSupplier.get().m_188501_()/25;
        // Unlike DecorBakedModel, any Layer or snow layer qualifies whatever its layer count, and
        // bushes and leaves are added.
        boolean translatable = (blockDown instanceof SlabBlock && blockStateDown.m_61143_(BlockStateProperties.f_61397_) == SlabType.BOTTOM) || blockDown instanceof Layer || blockDown instanceof SnowLayerBlock || (blockDown instanceof Slab && blockStateDown.m_61143_(Slab.TYPE_UPDOWN) == Half.BOTTOM) || (blockDown instanceof SlabLessLayers && blockStateDown.m_61143_(SlabLessLayers.TYPE_UPDOWN) == Half.BOTTOM) || blockDown instanceof BushBlock || blockDown instanceof LeavesBlock;
        if (translatable){
            context.pushTransform(quad -> {
                // Returning false discards the quad, so the copy emits no DOWN-facing quads.
                if (quad.nominalFace() == Direction.DOWN){
                    return false;
                } else {
                    translateDown(quad, randomFloat);
                    return true;
                }
            });
            super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            context.popTransform();
        }
    }

    public void translateDown(MutableQuadView quad, float randomFloat) {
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
        // The spread is 0.01 plus the random offset. For example, a randomFloat of 0.02 gives a
        // spread of 0.03.
        float spread= 0.01f+randomFloat;
        // Only vertices 1 and 2 of the four side faces move, each by spread on x and z with signs
        // set per face. UP quads match no case and are only lowered.
        switch (quad.nominalFace()) {
            case NORTH ->{
                x1 = x1 + spread;
                z1= z1-spread;
                x2 = x2-spread;
                z2= z2-spread;
            }
            case SOUTH -> {
                x1 = x1 - spread;
                z1 = z1 + spread;
                x2 = x2 +spread;
                z2 = z2 + spread;
            }
            case EAST -> {
                x1 = x1 + spread;
                z1= z1+spread;
                x2 = x2+spread;
                z2= z2-spread;
            }
            case WEST -> {
                x1 = x1 -spread;
                z1 = z1 -spread;
                x2 = x2- spread;
                z2 = z2 +spread;
            }
        }
        // Every vertex then drops by exactly one block, which places the copy in the block space
        // below.
        quad.pos(0, x0, y0 - 1, z0);
        quad.pos(1, x1, y1 - 1, z1);
        quad.pos(2, x2, y2 - 1, z2);
        quad.pos(3, x3, y3 - 1, z3);
    }

    /**
     * Keeps the alpha byte, converts RGB to HSB, adds hueShift wrapped with % 1.0, and scales
     * brightness with a cap of 1.0, leaving saturation unchanged. For instance, a brightness of
     * 0.8 with factor 1.5 gives min(1.0, 1.2) = 1.0.
     */
    public int shiftHueAndBrightness(int color, float hueShift, float brightnessFactor) {
        int alpha = (color >> 24) & 0xFF;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = (color) & 0xFF;

        float[] hsv = new float[3];
        Color.RGBtoHSB(red, green, blue, hsv);

        hsv[0] = (hsv[0] + hueShift) % 1.0f;
        hsv[2] = Math.min(1.0f, hsv[2] * brightnessFactor);

        // HSBtoRGB sets its own alpha byte, so only the three colour bytes are taken and the
        // original alpha is put back.
        int rgb = Color.HSBtoRGB(hsv[0], hsv[1], hsv[2]);
        int newRed = (rgb >> 16) & 0xFF;
        int newGreen = (rgb >> 8) & 0xFF;
        int newBlue = (rgb) & 0xFF;

        return (alpha << 24) | (newRed << 16) | (newGreen << 8) | newBlue;
    }
}
