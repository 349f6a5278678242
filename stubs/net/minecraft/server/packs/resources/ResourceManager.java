// Stand-in for Minecraft 1.21.1 (not the real game): the resource manager.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
