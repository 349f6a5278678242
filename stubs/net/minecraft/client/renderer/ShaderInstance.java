// Stand-in for Minecraft 1.21.1 (not the real game): a core shader, by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
