// Stand-in for Minecraft 1.20.1's ItemStack: an item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    public final ItemLike item;
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(ItemLike item) {
        this.item = item;
    }

    /**
     * Only a null item counts as empty here; Minecraft also counts air and a count of zero.
     */
    public boolean m_41619_() {
        return item == null;
    }

    public CompoundTag m_41698_(String key) {
        CompoundTag element = tag.m_128469_(key);
        tag.m_128365_(key, element);
        return element;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : item.getClass().getSimpleName() + tag;
    }
}
