/*
 * Tests the mod's two event jobs and its platform target through the shared Minecraft instance and
 * event buses. The ctrl-pick tests rebuild a ready player every time, because the picker reads
 * global state: the client's player, hit result and game mode, and the static ctrl flag. The
 * compatibility test drives load complete and data pack reloads under different loaded mod lists
 * and sides.
 */
package com.prilevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_ConquestReforgedForgeFabric_common_9ad224a7214d4293aa56c8b109ac2869_99372b8a05a12aa41c5b4d7423a993a3ba26929e4997ccb5c303234bcfc248c3ConquestReforgedcommon1201129devjar.PlatformMethods;
import com.prilevex.client.events.BlockPicker;
import com.prilevex.content.blocks.block.Slab;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModJobsTest {
    /**
     * Implements EntityBlock, so a ctrl-pick aimed at it must leave the event alone, as the last
     * case checks.
     */
    static class Chest extends Block implements EntityBlock {
        Chest() {
            super(Properties.of());
        }
    }

    /**
     * Hit targets: the partial slab to pick and the chest beside it.
     */
    private static final BlockPos SLAB_POS = new BlockPos(0, 0, 0);
    private static final BlockPos CHEST_POS = new BlockPos(1, 0, 0);
    /**
     * One shared instance, so the picked stack's item can be compared by identity.
     */
    private static final Block SLAB = new Slab(Properties.of());

    @BeforeAll
    static void subscribe() {
        // Subscribed once before any test, since every test posts events these classes handle.
        EventBus.subscribe(ModCompatibilityHandler.class);
        EventBus.subscribe(BlockPicker.class);
    }

    /** A creative player with ctrl held, hotbar slot 2 selected, looking at a bottom slab of 3 layers. */
    private static Player readyToPick() {
        Level level = new Level();
        level.setBlock(SLAB_POS, SLAB.m_49966_().m_61124_(Slab.TYPE_UPDOWN, Half.BOTTOM).m_61124_(Slab.LAYERS, 3));
        // The chest beside the slab lets a case redirect the hit without rebuilding the level.
        level.setBlock(CHEST_POS, new Chest().m_49966_());
        Player player = new Player(level);
        player.m_150110_().f_35937_ = true;
        player.m_150109_().f_35977_ = 2;
        // The picker finds the player, the hit and the game mode on the Minecraft instance, not in
        // the level.
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(SLAB_POS);
        // A fresh game mode per call resets sentSlot, which assertNothingPicked expects to read -1
        // when nothing was sent.
        Minecraft.m_91087_().f_91072_ = new MultiPlayerGameMode();
        // Static, so each test sets or clears it itself.
        Screen.controlDown = true;
        return player;
    }

    /**
     * Checks all three signs that the picker did nothing: the event is not cancelled, the main
     * hand is empty and no slot was sent.
     */
    private static void assertNothingPicked(Player player, boolean pickBlock) {
        assertFalse(EventBus.FORGE.post(new InputEvent.InteractionKeyMappingTriggered(pickBlock)));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals(-1, Minecraft.m_91087_().f_91072_.sentSlot);
    }

    /**
     * A true post result means the picker cancelled the event and handled the pick itself.
     */
    @Test
    void ctrlPickPutsTheExactStateInTheHandAndSendsItToTheSelectedSlot() {
        Player player = readyToPick();
        assertTrue(EventBus.FORGE.post(new InputEvent.InteractionKeyMappingTriggered(true)));
        ItemStack hand = player.m_21120_(InteractionHand.MAIN_HAND);
        // Values come back as text: type bottom and layers 3.
        CompoundTag blockStateTag = hand.m_41698_("BlockStateTag");
        assertSame(SLAB, hand.item);
        assertEquals("bottom", blockStateTag.m_128461_("type"));
        assertEquals("3", blockStateTag.m_128461_("layers"));
        // The same stack object, not a copy, reaches the game mode.
        assertSame(hand, Minecraft.m_91087_().f_91072_.sentStack);
        // Slot 38 for hotbar slot 2, an offset of 36.
        assertEquals(38, Minecraft.m_91087_().f_91072_.sentSlot);
    }

    @Test
    void nothingIsPickedWithoutCtrlCreativeOrAHitOnABlockWithoutBlockEntity() {
        // First case: ready in every way, but the event is posted with pickBlock false.
        assertNothingPicked(readyToPick(), false);
        // Each later case rebuilds a ready player, then breaks exactly one condition.
        readyToPick();
        Screen.controlDown = false;
        assertNothingPicked(Minecraft.m_91087_().f_91074_, true);
        // Not creative.
        readyToPick().m_150110_().f_35937_ = false;
        assertNothingPicked(Minecraft.m_91087_().f_91074_, true);
        readyToPick();
        // No hit at all.
        Minecraft.m_91087_().f_91077_ = null;
        assertNothingPicked(Minecraft.m_91087_().f_91074_, true);
        readyToPick();
        // A hit that is not a BlockHitResult.
        Minecraft.m_91087_().f_91077_ = new HitResult() {};
        assertNothingPicked(Minecraft.m_91087_().f_91074_, true);
        readyToPick();
        // A hit on a block that has a block entity.
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(CHEST_POS);
        assertNothingPicked(Minecraft.m_91087_().f_91074_, true);
    }

    @Test
    void aListedModClearsTheLevelAndHaltsTheServerWhenAReloadFails() {
        Minecraft minecraft = Minecraft.m_91087_();
        MinecraftServer server = new MinecraftServer();
        // With only conquest loaded neither job runs: the level survives and a failed reload
        // leaves the server running.
        ModList.get().setLoaded("conquest");
        minecraft.f_91073_ = new Level();
        EventBus.MOD.post(new FMLLoadCompleteEvent());
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, null, false);
        assertNotNull(minecraft.f_91073_);
        assertTrue(server.m_130010_());

        // Adding wings makes load complete clear the client level.
        ModList.get().setLoaded("conquest", "wings");
        EventBus.MOD.post(new FMLLoadCompleteEvent());
        assertNull(minecraft.f_91073_);
        // A successful reload keeps the server running; only the failed one below halts it.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, null, true);
        assertTrue(server.m_130010_());
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, null, false);
        assertFalse(server.m_130010_());

        minecraft.f_91073_ = new Level();
        // On a dedicated server load complete leaves the level alone; the side is set back to
        // CLIENT before the assert, so a failing assert cannot leave later tests on the server
        // side.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        EventBus.MOD.post(new FMLLoadCompleteEvent());
        FMLEnvironment.dist = Dist.CLIENT;
        assertNotNull(minecraft.f_91073_);
    }

    @Test
    void thePlatformTargetIsForge() {
        // Expected platform target in this setup.
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }
}
