// Stand-in for Minecraft 1.20.1's CompoundTag: named strings and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        tags.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    @Override
    public String toString() {
        // This gives Java's map form, unlike Minecraft's SNBT text.
        return tags.toString();
    }
}
