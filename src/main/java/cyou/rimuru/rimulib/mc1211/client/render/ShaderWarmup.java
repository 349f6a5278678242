/*
 * Runs each mod's shader warm-up when the client reloads its resources, so that the first frame
 * after a reload does not stall loading programs. onRegister() is a mod-bus listener that
 * RimulibNeoClient adds; it registers one reload listener that runs every warm-up kept.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

/** Each mod's shader warm-up, run on every resource reload. */
public final class ShaderWarmup {
    /** Keyed by mod id; a second register for a mod replaces the first. */
    private static final Map<String, Runnable> WARM = new ConcurrentHashMap<>();

    private ShaderWarmup() {}

    /** Keeps a mod's warm-up. */
    public static void register(String modId, Runnable warm) {
        WARM.put(modId, warm);
    }

    /** Registers the reload listener that runs every warm-up. */
    public static void onRegister(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener((ResourceManagerReloadListener) resources -> WARM.values().forEach(Runnable::run));
    }
}
