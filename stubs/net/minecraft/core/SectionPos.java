// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): chunk section coordinates.
package net.minecraft.core;

public final class SectionPos {
    public static int blockToSectionCoord(int block) { return block >> 4; }
}
