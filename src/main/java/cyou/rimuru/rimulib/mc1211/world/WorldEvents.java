/*
 * rimulib's world events on NeoForge. RimulibMod initialises them while the mod is constructed.
 */
package cyou.rimuru.rimulib.mc1211.world;

/** rimulib's world events. */
public final class WorldEvents {

    private WorldEvents() {}

    /** Initialises the world events. */
    public static void init() {}
}
