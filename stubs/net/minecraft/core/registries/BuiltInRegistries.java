// Stand-in for Minecraft 1.20.1's BuiltInRegistries: the block registry, air by default.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final DefaultedRegistry<Block> f_256975_ = new DefaultedRegistry<>(Blocks.f_50016_);
}
