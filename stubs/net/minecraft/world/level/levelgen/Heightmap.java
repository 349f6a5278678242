// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): heightmap kinds.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES;

        public Predicate<BlockState> isOpaque() { return BlockState::blocksMotion; }
    }
}
