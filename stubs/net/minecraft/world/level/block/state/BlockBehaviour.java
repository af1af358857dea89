// Stand-in for Minecraft 1.20.1's BlockBehaviour, holding its Properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties of() {
            // This stub's Properties carries no settings, unlike Minecraft's.
            return new Properties();
        }
    }
}
