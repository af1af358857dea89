// Stand-in for Minecraft 1.20.1's BlockAndTintGetter, with BlockGetter's getBlockState.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter {
    BlockState m_8055_(BlockPos pos);
}
