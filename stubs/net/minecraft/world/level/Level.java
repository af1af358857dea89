// Stand-in for Minecraft 1.20.1's Level: block states by position, air elsewhere.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockAndTintGetter {
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public void setBlock(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions give air's default state, with no check for Level's void air outside
        // build height.
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }
}
