// Stand-in for Minecraft: a post-effect program; loading, uniforms and
// use are recorded in RenderSystem.DRAWN.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import java.io.IOException;
import java.util.*;
import net.minecraft.server.packs.resources.ResourceManager;

public class EffectInstance {
    /** The program applied last, until cleared. */
    public static EffectInstance applied;
    private final String name;
    private final Map<String, Uniform> uniforms = new TreeMap<>();

    /**
     * Reads nothing from resources, unlike Minecraft, which loads the program's files.
     */
    public EffectInstance(ResourceManager resources, String name) throws IOException {
        this.name = name;
        RenderSystem.DRAWN.add("load " + name);
    }

    /**
     * Creates any unknown uniform, where Minecraft's returns null.
     */
    public Uniform getUniform(String name) { return uniforms.computeIfAbsent(name, n -> new Uniform()); }
    public Uniform safeGetUniform(String name) { return getUniform(name); }
    public void apply() { applied = this; }
    public void clear() { applied = null; }
    public void close() {}
    @Override public String toString() { return name + " " + uniforms; }
}
