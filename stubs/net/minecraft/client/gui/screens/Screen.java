// Stand-in for Minecraft 1.20.1's Screen: whether ctrl is held, as the host sets it.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean controlDown;

    /**
     * This reads a field the host sets, not the keyboard as Minecraft does.
     */
    public static boolean m_96637_() {
        return controlDown;
    }
}
