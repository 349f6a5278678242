// Stand-in for Minecraft: a block that is solid, or air.
package net.minecraft.world.level.block.state;

public record BlockState(boolean blocksMotion) {
    public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);

    public boolean isAir() { return !blocksMotion; }
}
