/*
 * Declares the mod under the id conquest; the class has no members.
 */
package com.prilevex;

import net.minecraftforge.fml.common.Mod;

@Mod("conquest")
public class ModEntry {
}
