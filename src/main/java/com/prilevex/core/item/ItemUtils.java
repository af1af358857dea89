/*
 * Turns a block state into its block's item stack, carrying every state value as text.
 */
package com.prilevex.core.item;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ItemUtils {
    /**
     * The stack that places this exact state: the block's item, with every property of the state
     * written by name into the BlockStateTag that a block item applies when placed.
     */
    public static ItemStack fromState(BlockState state) {
        ItemStack stack = new ItemStack(state.m_60734_());
        CompoundTag blockStateTag = stack.m_41698_("BlockStateTag");
        for (Map.Entry<Property<?>, Comparable<?>> entry : state.m_61148_().entrySet()) {
            // Each value is written under the property's name as its text form; a bottom Slab with
            // 3 layers gives type bottom and layers 3.
            blockStateTag.m_128359_(entry.getKey().m_61708_(), getName(entry.getKey(), entry.getValue()));
        }
        return stack;
    }

    /**
     * The cast restores the value type that the state pairs with this property, which the entry's
     * wildcard types hide.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String getName(Property<T> property, Comparable<?> value) {
        return property.m_6940_((T) value);
    }
}
