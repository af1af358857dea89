// Stand-in for Minecraft 1.20.1's Player: its level, abilities, inventory and hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand is always empty here, unlike Minecraft, which returns its offhand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.f_35977_] : ItemStack.f_41583_;
    }
}
