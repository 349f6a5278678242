// Stand-in for Minecraft: draws a mesh by recording it in RenderSystem.DRAWN.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.renderer.EffectInstance;

public final class BufferUploader {
    /** With the applied program. */
    public static void draw(MeshData mesh) { RenderSystem.DRAWN.add("draw " + EffectInstance.applied + " " + mesh.vertices()); }

    /** With RenderSystem's shader. */
    public static void drawWithShader(MeshData mesh) {
        RenderSystem.DRAWN.add("draw " + RenderSystem.shader.name() + (RenderSystem.blend ? " blended " : " ") + mesh.vertices());
    }
}
