/*
 * Client setup for the NeoForge part, run by RimulibMod on the client distribution only. It joins
 * rimulib's client pieces to the host's events: each frame's level render to PostFx, every screen
 * render to WhiteSpace's menu hooks, and resource reloads, registered on the mod bus, to
 * ShaderWarmup.
 */
package cyou.rimuru.rimulib.mc1211.client;

import cyou.rimuru.rimulib.mc1211.client.magic.WhiteSpace;
import cyou.rimuru.rimulib.mc1211.client.render.PostFx;
import cyou.rimuru.rimulib.mc1211.client.render.ShaderWarmup;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

/** NeoForge client entry point for rimulib. */
public final class RimulibNeoClient {

    private RimulibNeoClient() {}

    /** Joins the client pieces to the game bus and to the mod bus. */
    public static void init(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(PostFx::onRender);
        NeoForge.EVENT_BUS.addListener(WhiteSpace::onScreen);
        modBus.addListener(ShaderWarmup::onRegister);
    }
}
