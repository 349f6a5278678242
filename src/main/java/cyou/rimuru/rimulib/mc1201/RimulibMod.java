/*
 * Forge entry point. Forge constructs it once when it loads mod "rimulib"; the constructor hands
 * control to BusRelay.init(), which registers the relay listeners only for this caller.
 */
package cyou.rimuru.rimulib.mc1201;

import cyou.rimuru.rimulib.mc1201.platform.BusRelay;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge entry point for rimulib.
 *
 * @see BusRelay
 */
@Mod("rimulib")
public final class RimulibMod {
    public RimulibMod() {
        BusRelay.init();
    }
}
