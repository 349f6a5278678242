// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): maths.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
}
