// Stand-in for Minecraft: a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;

public class PoseStack {
    /**
     * Holds position matrices only, while Minecraft's poses also carry a normal matrix.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void pushPose() { stack.push(new Matrix4f(stack.peek())); }
    public void popPose() { stack.pop(); }
    public void translate(float x, float y, float z) { stack.peek().translate(x, y, z); }
    public void scale(float x, float y, float z) { stack.peek().scale(x, y, z); }
    /** The current transform. */
    public Matrix4f last() { return stack.peek(); }
}
