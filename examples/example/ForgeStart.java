// Starts rimulib's Forge 1.20.1 part in the stand-in host, as Forge would, and lets the host run
// a few server ticks on its game bus.
package example;

import cyou.rimuru.rimulib.mc1201.RimulibMod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public final class ForgeStart {
    public static void main(String[] args) {
        new RimulibMod();
        for (int tick = 0; tick < 20; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        }
        System.out.println("rimulib runs on forge; 20 server ticks passed");
    }
}
