// Stand-in for Minecraft: built vertices.
package com.mojang.blaze3d.vertex;

public record MeshData(String vertices) {}
