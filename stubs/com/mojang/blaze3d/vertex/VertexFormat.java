// Stand-in for Minecraft 1.21.1 (not the real game): a vertex format.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
