// Stand-in for Minecraft 1.20.1's Minecraft: the client with its level, player, hit result and game mode.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public Player f_91074_;
    public HitResult f_91077_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91399_() {
        f_91073_ = null;
        f_91074_ = null;
    }
}
