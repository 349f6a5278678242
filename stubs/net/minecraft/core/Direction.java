// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): directions.
package net.minecraft.core;

public enum Direction {
    ;
    public enum Axis { X, Y, Z }
}
