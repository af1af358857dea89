// Stand-in for Minecraft 1.20.1's ModelBakery: the unbaked models by id and the queue of ids still to load.
package net.minecraft.client.resources.model;

import cpw.mods.modlauncher.MixinWeaver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public final Map<ResourceLocation, UnbakedModel> f_119212_ = new LinkedHashMap<>();
    public final Set<ResourceLocation> f_119210_ = new LinkedHashSet<>();

    /** As the launcher has rewritten it: the mixins' handlers run at its head and may cancel it. */
    public void putModel(ResourceLocation id, UnbakedModel model) {
        if (MixinWeaver.cancelledAtHead(this, "putModel", id, model)) {
            return;
        }
        f_119212_.put(id, model);
        f_119210_.addAll(model.m_7970_());
    }

    /** Resolves the parents of every stored model, then bakes each. */
    public Map<ResourceLocation, BakedModel> bakeModels() {
        Map<ResourceLocation, BakedModel> baked = new HashMap<>();
        f_119212_.values().forEach(model -> model.m_5500_(f_119212_::get));
        // This passes null for the baker and state and a sprite getter that always gives null,
        // where Minecraft passes working ones.
        f_119212_.forEach((id, model) -> baked.put(id, model.m_7611_(null, material -> null, null, id)));
        return baked;
    }
}
