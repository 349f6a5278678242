// Stand-in for Minecraft: a render target.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public void bindWrite(boolean viewport) {}
}
