// Stand-in for Minecraft: a program uniform that keeps its values.
package com.mojang.blaze3d.shaders;

import java.util.Arrays;
import org.joml.Matrix4f;

public class Uniform {
    private String values = "";

    public void set(float... values) { this.values = Arrays.toString(values); }
    public void set(Matrix4f matrix) { values = Arrays.toString(matrix.get(new float[16])); }
    @Override public String toString() { return values; }
}
