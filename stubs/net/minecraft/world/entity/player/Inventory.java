// Stand-in for Minecraft 1.20.1's Inventory: the slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_36012_(ItemStack stack) {
        items[f_35977_] = stack;
    }
}
