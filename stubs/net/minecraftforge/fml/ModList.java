// Stand-in for Forge's ModList: the mod ids that the host marks loaded.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private Set<String> loaded = Set.of();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Forge's ModList has no such setter; its ids come from the mods actually loaded.
     */
    public void setLoaded(String... ids) {
        loaded = Set.of(ids);
    }

    public boolean isLoaded(String id) {
        return loaded.contains(id);
    }
}
