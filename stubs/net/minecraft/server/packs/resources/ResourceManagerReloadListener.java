// Stand-in for Minecraft 1.21.1 (not the real game): a reload listener.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resources);
}
