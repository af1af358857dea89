// Stand-in for Minecraft 1.20.1's StateDefinition: its Builder collects a block's properties.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(Property<?>... added) {
            // Duplicate or invalid property names are accepted here, unlike Minecraft, which
            // throws.
            Collections.addAll(properties, added);
            return this;
        }
    }
}
