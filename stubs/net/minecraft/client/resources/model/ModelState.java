// Stand-in for Minecraft 1.20.1's ModelState: a plain type here.
package net.minecraft.client.resources.model;

public interface ModelState {
}
