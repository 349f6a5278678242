// Stand-in for Minecraft: collects vertices as text.
package com.mojang.blaze3d.vertex;

public class BufferBuilder {
    private final StringBuilder vertices = new StringBuilder();
    private final VertexFormat format;

    BufferBuilder(VertexFormat.Mode mode, VertexFormat format) {
        this.format = format;
        vertices.append(mode);
    }

    public BufferBuilder addVertex(float x, float y, float z) {
        vertices.append(" (").append(x).append(' ').append(y).append(' ').append(z).append(')');
        return this;
    }

    public BufferBuilder setColor(int argb) {
        if (format == DefaultVertexFormat.POSITION_COLOR) vertices.append('#').append(Integer.toHexString(argb));
        return this;
    }

    /**
     * Never throws here, even with no vertices; Minecraft's throws on an empty builder.
     */
    public MeshData buildOrThrow() { return new MeshData(vertices.toString()); }
}
