// Stand-in for Minecraft 1.20.1's EntityBlock: a block whose states have a block entity.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
