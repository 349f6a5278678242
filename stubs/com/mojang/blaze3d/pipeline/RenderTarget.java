// Stand-in for Minecraft 1.21.1 (not the real game): a render target.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public void bindWrite(boolean viewport) {}
}
