// Stand-in for Forge's FMLEnvironment: the side the game runs on, the client unless the host says otherwise.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Mutable here, unlike Forge's final field.
     */
    public static Dist dist = Dist.CLIENT;
}
