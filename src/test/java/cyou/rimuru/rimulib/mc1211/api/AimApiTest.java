/*
 * Checks AimApi's picks on a stone floor at y 63 spanning x -8 to 7 and z -8 to 23. The player
 * stands on it at y 64, its eyes at 65.62 since the Entity stub puts them 1.62 up. ground must
 * give a point for each case: nothing hit, a ray ending in air, and a wall. creature must give the
 * nearest living entity in sight, unless a block comes first.
 */
package cyou.rimuru.rimulib.mc1211.api;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AimApiTest {
    final Level level = new Level();
    final ServerPlayer player = new ServerPlayer(new MinecraftServer(), level);

    AimApiTest() {
        for (int x = -8; x < 8; x++) for (int z = -8; z < 24; z++) level.setBlock(new BlockPos(x, 63, z), BlockState.STONE, 3);
        level.addFreshEntity(player);
    }

    static void assertAt(double x, double y, double z, Vec3 at) {
        assertEquals(x, at.x, 1e-6);
        assertEquals(y, at.y, 1e-6);
        assertEquals(z, at.z, 1e-6);
    }

    @Test
    void groundTakesEachBranchsPoint() {
        player.moveTo(0.5, 64, 0.5, 0, -30); // looking up, at nothing
        // Nothing is hit, so the expected point lies 10 ahead along yaw 0 (+z) at the player's
        // foot level: z 0.5 + 10 = 10.5.
        assertAt(0.5, 64, 10.5, AimApi.ground(player, 5, 10));
        player.moveTo(0.5, 64, 0.5, 0, 30); // looking down, the ray ends in the air
        // At pitch 30 down, the 2-block ray from eye height 65.62 only drops to 64.62 and stays in
        // air; projected onto y 64 it ends at z 0.5 + 2·cos 30° ≈ 2.232.
        assertAt(0.5, 64, 0.5 + 2 * Math.cos(Math.toRadians(30)), AimApi.ground(player, 2, 10));
        level.setBlock(new BlockPos(0, 65, 4), BlockState.STONE, 3);
        level.setBlock(new BlockPos(0, 66, 3), BlockState.STONE, 3);
        player.moveTo(0.5, 64, 0.5, 0, 0); // a wall ahead: just before its face, the ground under a ledge
        // The eye at y 65.62 meets the block at (0,65,4) on its face at z 4, and the point
        // expected is 0.05 short of it, at z 3.95 on y 64.
        assertAt(0.5, 64, 3.95, AimApi.ground(player, 8, 10));
    }

    @Test
    void creatureIsTheLivingEntityInSightBeforeAnyBlock() {
        Entity stone = new Entity(level);
        stone.moveTo(0.5, 64, 2.5, 0, 0);
        level.addFreshEntity(stone);
        LivingEntity far = new LivingEntity(level), near = new LivingEntity(level);
        far.moveTo(0.5, 64, 6.5, 0, 0);
        near.moveTo(0.5, 64, 4.5, 0, 0);
        level.addFreshEntity(far);
        level.addFreshEntity(near);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        // stone is a plain Entity at z 2.5, nearer than near, yet it is passed over; near at z 4.5
        // wins over far at z 6.5.
        assertSame(near, AimApi.creature(player, 8));
        // With a creature in sight, ground gives that creature's position, z 4.5, and no wall
        // point.
        assertAt(0.5, 64, 4.5, AimApi.ground(player, 8, 10));
        level.setBlock(new BlockPos(0, 65, 3), BlockState.STONE, 3);
        // The block at (0,65,3) lies on the eye ray at y 65.62, ahead of near, so no creature is
        // returned.
        assertNull(AimApi.creature(player, 8));
    }
}
