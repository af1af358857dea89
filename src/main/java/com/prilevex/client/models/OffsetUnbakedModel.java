/*
 * Passes dependency lookup and parent resolution straight to the wrapped model and changes only
 * baking, where the wrapped model's baked result goes through the subclass's wrapper function.
 * Subclasses only pick that function.
 */
package com.prilevex.client.models;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

/**
 * Wraps an unbaked model: dependencies and parents are its own, and the model it bakes is wrapped
 * in the offset type's baked model.
 */
public abstract class OffsetUnbakedModel implements UnbakedModel {
    /**
     * The model loaded for the variant; every query except the final wrapping is answered by it.
     */
    private final UnbakedModel wrapped;
    /**
     * Applied to the wrapped model's result on every bake; subclasses pass a baked model
     * constructor.
     */
    private final UnaryOperator<BakedModel> bakedWrapper;

    protected OffsetUnbakedModel(UnbakedModel wrapped, UnaryOperator<BakedModel> bakedWrapper) {
        this.wrapped = wrapped;
        this.bakedWrapper = bakedWrapper;
    }

    /**
     * Returning the wrapped dependencies keeps its parents queued in the bakery;
     * OffsetModelsTest.load checks the parent id is queued even for wrapped variants.
     */
    @Override
    public Collection<ResourceLocation> m_7970_() {
        return wrapped.m_7970_();
    }

    @Override
    public void m_5500_(Function<ResourceLocation, UnbakedModel> modelGetter) {
        wrapped.m_5500_(modelGetter);
    }

    /**
     * Bakes first and wraps second, so the offset model always receives the finished base model.
     */
    @Override
    public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location) {
        return bakedWrapper.apply(wrapped.m_7611_(baker, spriteGetter, state, location));
    }
}
