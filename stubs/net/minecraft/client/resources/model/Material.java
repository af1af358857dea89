// Stand-in for Minecraft 1.20.1's Material: a plain type here.
package net.minecraft.client.resources.model;

public class Material {
}
