/*
 * Wires rimulib into NeoForge when the mod is constructed. It sets up sounds and the network
 * registration listener on the mod bus, declares the erase and bulwark payloads as
 * server-to-client, and initialises world events. It then adds a per-tick listener to the game
 * bus, runs client setup only on the client distribution, and finally logs the version.
 */
package cyou.rimuru.rimulib.mc1211;

import cyou.rimuru.rimulib.mc1211.bulwark.Bulwark;
import cyou.rimuru.rimulib.mc1211.bulwark.BulwarkPayload;
import cyou.rimuru.rimulib.mc1211.client.RimulibNeoClient;
import cyou.rimuru.rimulib.mc1211.erase.ErasePayload;
import cyou.rimuru.rimulib.mc1211.erase.Erasure;
import cyou.rimuru.rimulib.mc1211.net.RimuNet;
import cyou.rimuru.rimulib.mc1211.terrain.Carving;
import cyou.rimuru.rimulib.mc1211.world.WorldEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * NeoForge entry point for rimulib.
 *
 * @see ModLog
 */
@Mod("rimulib")
public final class RimulibMod {
    public RimulibMod(IEventBus modBus) {
        RimuSounds.init();
        modBus.addListener(RimuSounds::register);
        modBus.addListener(RimuNet::register);
        RimuNet.s2c(ErasePayload.TYPE);
        RimuNet.s2c(BulwarkPayload.TYPE);
        WorldEvents.init();
        // Erasures, lingering carvings and bulwarks advance once per server tick
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            Erasure.tick(event.getServer());
            Carving.tickLingering(event.getServer());
            Bulwark.tick(event.getServer());
        });
        // Client-side setup is called only when running on the client distribution, and it
        // receives the same mod bus.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            RimulibNeoClient.init(modBus);
        }
        Rimulib.log().info("Rimulib {} on neoforge", Rimulib.version());
    }
}
