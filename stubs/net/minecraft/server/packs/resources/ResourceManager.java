// Stand-in for Minecraft: the resource manager.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
