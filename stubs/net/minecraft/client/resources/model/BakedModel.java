// Stand-in for Minecraft 1.20.1's BakedModel, with the two members that the Fabric Renderer API adds to
// every baked model.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
    List<MutableQuadView> quads();

    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(BlockAndTintGetter blockView, BlockState state, BlockPos pos, Supplier<RandomSource> randomSupplier, RenderContext context) {
        quads().forEach(context::emit);
    }
}
