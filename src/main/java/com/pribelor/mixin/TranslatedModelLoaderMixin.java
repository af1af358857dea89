/*
 * Intercepts each model the bakery registers and, for non-inventory block models whose block class
 * carries SpecialOffset, stores a wrapping unbaked model in its place. The block is looked up from
 * the model id's namespace and path, and the annotation's offsetType picks one of four wrappers.
 * The wrapper goes into the shadowed model map, and the ids returned by its m_7970_ are added to
 * the shadowed set. Cancelling then keeps the original putModel body from running for that id.
 */
package com.pribelor.mixin;

import com.prilevex.client.models.DecorUnbakedModel;
import com.prilevex.client.models.DuplicateDownUnbakedModel;
import com.prilevex.client.models.XYZUnbakedModel;
import com.prilevex.client.models.XZUnbakedModel;
import com.prilevex.core.asset.annotation.SpecialOffset;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelBakery.class)
public class TranslatedModelLoaderMixin
{
	/**
	 * Shadow of ModelBakery's private map; the injection writes the wrapped model into it under
	 * the incoming id.
	 */
	@Shadow @Final private Map<ResourceLocation, UnbakedModel> f_119212_;

	@Shadow @Final private Set<ResourceLocation> f_119210_;

	@Inject(method = "putModel", at = @At(value = "HEAD"), cancellable = true)
	private void onPutModel(ResourceLocation id, UnbakedModel unbakedModel, CallbackInfo ci) {
		// Plain ResourceLocation ids and ids with the inventory variant fall through untouched, so
		// putModel runs normally for them.
		if (id instanceof ModelResourceLocation) {
			ModelResourceLocation modelId = (ModelResourceLocation) id;

			// not an inventory model: we care if we need to translate it
			if (!modelId.m_119448_().equals("inventory")) {
				Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(modelId.m_135827_() + ":" + modelId.m_135815_()));
				// The annotation is read from the block's runtime class, so the offset is chosen
				// per block class, not per model.
				SpecialOffset specialOffset = block.getClass().getAnnotation(SpecialOffset.class);

				if (specialOffset != null) {
					// Each case follows one pattern: wrap, store, register the wrapper's m_7970_
					// ids, then cancel. An offsetType matching none of the four cases leaves
					// putModel to run as usual.
					switch (specialOffset.offsetType()) {
						case Y:
							UnbakedModel newModel = new DecorUnbakedModel(unbakedModel);
							f_119212_.put(id, newModel);
							f_119210_.addAll(newModel.m_7970_());
							ci.cancel();
							break;
						case XYZ:
							newModel = new XYZUnbakedModel(unbakedModel);
							f_119212_.put(id, newModel);
							f_119210_.addAll(newModel.m_7970_());
							ci.cancel();
							break;
						case XZ:
							newModel = new XZUnbakedModel(unbakedModel);
							f_119212_.put(id, newModel);
							f_119210_.addAll(newModel.m_7970_());
							ci.cancel();
							break;
						case DUPLICATE_DOWN:
							newModel = new DuplicateDownUnbakedModel(unbakedModel);
							f_119212_.put(id, newModel);
							f_119210_.addAll(newModel.m_7970_());
							ci.cancel();
							break;
					}
				}
			}
		}
	}
}
