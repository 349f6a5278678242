// Stand-in for Minecraft: a level that holds the blocks and entities set in it
// (build height -64 to 320); every block is a full cube.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.*;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    /**
     * Fixed heights; Minecraft reads them from the level's dimension type.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }

    /**
     * Flags are ignored and any position is stored; Minecraft returns false outside the build
     * height and uses the flags for block updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
        return true;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public LevelChunk getChunk(int x, int z) { return new LevelChunk(this, x, z); }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    /** The first block face the segment enters, or a miss at its end. */
    public HitResult clip(Vec3 from, Vec3 to) {
        HitResult hit = new HitResult(to, HitResult.Type.MISS);
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            Optional<Vec3> at = block.getValue().isAir() ? Optional.empty()
                    : new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < from.distanceToSqr(hit.getLocation())) {
                hit = new HitResult(at.get(), HitResult.Type.BLOCK);
            }
        }
        return hit;
    }
}
