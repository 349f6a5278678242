// Stand-in for Minecraft: the client, with its level, font, render target and reload listeners.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ResourceManager resources = new ResourceManager() {};
    private final RenderTarget mainTarget = new RenderTarget();
    /** Filled by RegisterClientReloadListenersEvent. */
    public final List<ResourceManagerReloadListener> reloadListeners = new ArrayList<>();
    public Level level;
    public final Font font = new Font();

    public static Minecraft getInstance() { return INSTANCE; }
    public RenderTarget getMainRenderTarget() { return mainTarget; }
    public ResourceManager getResourceManager() { return resources; }

    /**
     * Runs each listener at once on this thread; Minecraft's reload is asynchronous and returns a
     * future.
     */
    public void reloadResourcePacks() { reloadListeners.forEach(l -> l.onResourceManagerReload(resources)); }
}
