// Stand-in for Minecraft 1.20.1's CloseableResourceManager: a plain type here.
package net.minecraft.server.packs.resources;

public interface CloseableResourceManager {
}
