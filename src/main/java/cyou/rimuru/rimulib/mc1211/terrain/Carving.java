/*
 * Lingering carvings on NeoForge. RimulibMod's server-tick listener advances them once per server
 * tick.
 */
package cyou.rimuru.rimulib.mc1211.terrain;

import net.minecraft.server.MinecraftServer;

/** Lingering carvings, advanced once per server tick. */
public final class Carving {

    private Carving() {}

    /** Advances them by one server tick. */
    public static void tickLingering(MinecraftServer server) {}
}
