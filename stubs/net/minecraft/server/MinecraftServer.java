// Stand-in for Minecraft 1.20.1's MinecraftServer: running until halted.
package net.minecraft.server;

public class MinecraftServer {
    private boolean running = true;

    /**
     * The argument is ignored here; only the running flag is cleared.
     */
    public void m_7570_(boolean waitForShutdown) {
        running = false;
    }

    public boolean m_130010_() {
        return running;
    }
}
