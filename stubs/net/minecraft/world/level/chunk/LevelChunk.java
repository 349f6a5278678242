// Stand-in for Minecraft: a 16 by 16 column of its level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record LevelChunk(Level level, int x, int z) {
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }

    /** The y of the highest block the heightmap counts, from the blocks set; below the world if none. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int y = level.getMaxBuildHeight() - 1;
        while (y >= level.getMinBuildHeight() && !type.isOpaque().test(getBlockState(pos.set(this.x * 16 + x, y, this.z * 16 + z)))) y--;
        return y;
    }
}
