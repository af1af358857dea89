// Stand-in for Minecraft 1.20.1's UnbakedModel.
package net.minecraft.client.resources.model;

import java.util.Collection;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface UnbakedModel {
    Collection<ResourceLocation> m_7970_();

    void m_5500_(Function<ResourceLocation, UnbakedModel> modelGetter);

    BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location);
}
