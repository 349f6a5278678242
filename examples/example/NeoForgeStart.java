// Starts rimulib's NeoForge 1.21.1 part in the stand-in host, as NeoForge would: the argument
// "server" or "client" picks the dist. The log server keeps running until the process is stopped.
package example;

import cyou.rimuru.rimulib.mc1211.RimulibMod;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.joml.*;

/**
 * Drives rimulib's NeoForge entry by hand. It picks the dist from the first argument, builds a mod
 * bus and constructs the mod on it, then posts the registration events. On the client only, it
 * also posts reload-listener registration, one after-level render, one screen render and a
 * resource reload. It ends with twenty server ticks on the game bus.
 */
public final class NeoForgeStart {
    public static void main(String[] args) {
        // Any first argument other than "server", or none at all, gives CLIENT. This is set before
        // construction, so the mod sees the chosen dist.
        FMLEnvironment.dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        new RimulibMod(modBus);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.post(new RegisterClientReloadListenersEvent());
            // The partial-tick lambda returns 0 whatever flag it is given.
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, new Matrix4f(),
                    new Matrix4f(), new Camera(Vec3.ZERO, new Quaternionf(), 0, 0), running -> 0f));
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(new GuiGraphics(320, 240), 0f));
            // This comes after the reload-listener registration, so listeners registered there
            // take part in this reload.
            Minecraft.getInstance().reloadResourcePacks();
        }
        MinecraftServer server = new MinecraftServer();
        for (int tick = 0; tick < 20; tick++) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
        }
        System.out.println("rimulib runs on the " + FMLEnvironment.dist + " dist; its log is logs/rimulib/rimulib.log");
    }
}
