/*
 * Erasures on NeoForge. RimulibMod's server-tick listener advances them once per server tick.
 */
package cyou.rimuru.rimulib.mc1211.erase;

import net.minecraft.server.MinecraftServer;

/** Erasures, advanced once per server tick. */
public final class Erasure {

    private Erasure() {}

    /** Advances them by one server tick. */
    public static void tick(MinecraftServer server) {}
}
