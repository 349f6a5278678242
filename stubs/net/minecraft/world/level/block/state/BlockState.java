// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): a block that is solid, or air.
package net.minecraft.world.level.block.state;

public record BlockState(boolean blocksMotion) {
    public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);

    public boolean isAir() { return !blocksMotion; }
}
