// Stand-in for Minecraft 1.20.1's MultiPlayerGameMode: keeps the last creative slot update sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public ItemStack sentStack;
    public int sentSlot = -1;

    /**
     * This only records the stack and slot; Minecraft sends them to the server.
     */
    public void m_105241_(ItemStack stack, int slot) {
        sentStack = stack;
        sentSlot = slot;
    }
}
