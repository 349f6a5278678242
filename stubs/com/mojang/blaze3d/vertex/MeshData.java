// Stand-in for Minecraft 1.21.1 (not the real game): built vertices.
package com.mojang.blaze3d.vertex;

public record MeshData(String vertices) {}
