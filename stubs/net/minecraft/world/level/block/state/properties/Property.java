// Stand-in for Minecraft 1.20.1's Property: a named property and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;

/**
 * This stub compares properties by identity, while Minecraft's Property defines equals over its
 * name and value type.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> possibleValues;

    protected Property(String name, List<T> possibleValues) {
        this.name = name;
        this.possibleValues = possibleValues;
    }

    public String m_61708_() {
        return name;
    }

    public List<T> getPossibleValues() {
        return possibleValues;
    }

    public String m_6940_(T value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }
}
