/*
 * Runs once the mod bus posts FMLLoadCompleteEvent and checks the mod list for any of fourteen mod
 * ids. When at least one is loaded, it calls m_91399_ on the client instance, only on the client
 * distribution. It also registers a listener that calls m_7570_(false) on the server after any
 * data pack reload that reports failure. With none of the ids loaded, nothing is called or
 * registered.
 */
package com.prilevex;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber(modid = "conquest", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCompatibilityHandler {
    @SubscribeEvent
    public static void onModLoading(final FMLLoadCompleteEvent event) {
        ModList modList = ModList.get();
        if ((modList.isLoaded("armoroftheages") || modList.isLoaded("epicpaladins") || modList.isLoaded("currency") || modList.isLoaded("touhou_little_maid") || modList.isLoaded("wom") || modList.isLoaded("wings") || modList.isLoaded("medievalorigins") || modList.isLoaded("argonauts")|| modList.isLoaded("mmorpg") || modList.isLoaded("fantasy_armor") || modList.isLoaded("ef_weapon_extended") || modList.isLoaded("simplyswords") || modList.isLoaded("pureores") || modList.isLoaded("knightquest"))) {
            // The dist check keeps the client-only Minecraft singleton from being touched on a
            // dedicated server.
            if (FMLEnvironment.dist == Dist.CLIENT) {
                Minecraft.m_91087_().m_91399_();
            }
            ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
                if (!success) {
                    server.m_7570_(false);
                }
            });
        }
    }
}
