// Stand-in for Minecraft: the vertex formats used.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat POSITION = new VertexFormat(), POSITION_COLOR = new VertexFormat();
}
