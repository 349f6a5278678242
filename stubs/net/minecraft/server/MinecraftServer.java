// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): the server.
package net.minecraft.server;

public class MinecraftServer {}
