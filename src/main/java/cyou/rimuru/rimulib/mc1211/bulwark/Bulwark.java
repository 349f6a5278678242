/*
 * Bulwarks on NeoForge. RimulibMod's server-tick listener advances them once per server tick.
 */
package cyou.rimuru.rimulib.mc1211.bulwark;

import net.minecraft.server.MinecraftServer;

/** Bulwarks, advanced once per server tick. */
public final class Bulwark {

    private Bulwark() {}

    /** Advances them by one server tick. */
    public static void tick(MinecraftServer server) {}
}
