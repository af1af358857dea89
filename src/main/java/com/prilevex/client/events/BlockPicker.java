/*
 * Replaces the pick-block action with a stack built from the targeted block state when m_96637_
 * reports true and the player's f_35937_ ability flag is set. onPick builds the stack with
 * ItemUtils.fromState, hands it to the inventory through m_36012_, and passes the main-hand stack
 * with a slot index to the game mode. The key handler cancels the event only when that stack is
 * non-empty.
 */
package com.prilevex.client.events;

import com.prilevex.core.item.ItemUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "conquest", value = Dist.CLIENT)
public class BlockPicker {
    @SubscribeEvent
    public static void onInteractionKey(final InputEvent.InteractionKeyMappingTriggered event) {
        // A picked stack replaces the plain pick, which would otherwise overwrite it.
        if (event.isPickBlock() && !onPick().m_41619_()) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns the empty stack whenever nothing is picked: m_96637_ false, no player, f_35937_
     * false, no block hit result, or m_155947_ true for the state.
     */
    public static ItemStack onPick() {
        if (!Screen.m_96637_()) {
            return ItemStack.f_41583_;
        }
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_150110_().f_35937_) {
            HitResult result = Minecraft.m_91087_().f_91077_;
            if (!(result instanceof BlockHitResult)) {
                return ItemStack.f_41583_;
            }
            BlockPos pos = ((BlockHitResult)result).m_82425_();
            BlockState state = player.m_9236_().m_8055_(pos);
            // States for which m_155947_ is true yield the empty stack, so the key handler leaves
            // the event uncancelled.
            if (state.m_155947_()) {
                return ItemStack.f_41583_;
            }
            ItemStack stack = ItemUtils.fromState(state);
            player.m_150109_().m_36012_(stack);
            // 36 offsets the selected hotbar index into the slot numbering passed here, so a
            // selected index of 2 sends slot 38. The main-hand stack is read after m_36012_ has
            // run.
            Minecraft.m_91087_().f_91072_.m_105241_(player.m_21120_(InteractionHand.MAIN_HAND), 36 + player.m_150109_().f_35977_);
            return stack;
        }
        return ItemStack.f_41583_;
    }
}
