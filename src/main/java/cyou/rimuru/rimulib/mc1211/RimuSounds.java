/*
 * rimulib's sounds on NeoForge. RimulibMod calls init() while the mod is constructed and adds
 * register() as a listener on the mod bus.
 */
package cyou.rimuru.rimulib.mc1211;

import net.neoforged.neoforge.registries.RegisterEvent;

/** rimulib's sounds. */
public final class RimuSounds {

    private RimuSounds() {}

    /** Sets up the sounds. */
    public static void init() {}

    /** Registers the sounds; a listener on the mod bus. */
    public static void register(RegisterEvent event) {}
}
