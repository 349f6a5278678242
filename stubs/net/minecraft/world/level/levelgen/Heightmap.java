// Stand-in for Minecraft: heightmap kinds.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES;

        /**
         * Tests only blocksMotion; Minecraft's predicate also counts fluids and leaves out leaf
         * blocks.
         */
        public Predicate<BlockState> isOpaque() { return BlockState::blocksMotion; }
    }
}
