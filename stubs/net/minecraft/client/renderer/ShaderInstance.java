// Stand-in for Minecraft: a core shader, by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
