// Stand-in for Minecraft 1.20.1's BlockModel: an unbaked model with its parents and its quads.
package net.minecraft.client.renderer.block.model;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

public class BlockModel implements UnbakedModel {
    private final List<ResourceLocation> parents;
    private final List<MutableQuadView> quads;

    public BlockModel(List<ResourceLocation> parents, MutableQuadView... quads) {
        this.parents = parents;
        this.quads = List.of(quads);
    }

    @Override
    public Collection<ResourceLocation> m_7970_() {
        return parents;
    }

    /**
     * The body is empty here, so no parents are resolved, unlike Minecraft, which links each
     * parent model.
     */
    @Override
    public void m_5500_(Function<ResourceLocation, UnbakedModel> modelGetter) {
    }

    @Override
    public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location) {
        return () -> quads;
    }
}
