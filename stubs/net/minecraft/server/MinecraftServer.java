// Stand-in for Minecraft: the server.
package net.minecraft.server;

public class MinecraftServer {}
