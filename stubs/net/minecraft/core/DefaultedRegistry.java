// Stand-in for Minecraft 1.20.1's DefaultedRegistry: an id that nothing was registered under gives the default.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final T defaultValue;

    public DefaultedRegistry(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T register(ResourceLocation id, T value) {
        entries.put(id, value);
        return value;
    }

    public T m_7745_(ResourceLocation id) {
        return entries.getOrDefault(id, defaultValue);
    }
}
