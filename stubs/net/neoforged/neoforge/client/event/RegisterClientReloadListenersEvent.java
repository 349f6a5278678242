// Stand-in for NeoForge: registers the client's reload listeners, on the mod bus.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    public void registerReloadListener(ResourceManagerReloadListener listener) { Minecraft.getInstance().reloadListeners.add(listener); }
}
