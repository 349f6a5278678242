// Stand-in for Minecraft: render state; what is drawn is recorded in DRAWN.
package com.mojang.blaze3d.systems;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    /** One line per load, draw or text, in order. */
    public static final List<String> DRAWN = new ArrayList<>();
    public static ShaderInstance shader;
    public static boolean blend;

    public static void setShader(Supplier<ShaderInstance> shader) { RenderSystem.shader = shader.get(); }
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
}
