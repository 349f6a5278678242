// Stand-in for Minecraft: a reload listener.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resources);
}
