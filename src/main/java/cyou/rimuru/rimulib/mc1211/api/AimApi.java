/*
 * Finds a ground point for the player's aim on the server. ground chooses a target point from an
 * entity ray cast, a block pick and the look vector, then groundBelow drops that point onto the
 * highest opaque block beneath it, starting from the chunk's heightmap. creature can also be
 * called alone; ground calls it, so each ground call runs the block pick twice.
 */
package cyou.rimuru.rimulib.mc1211.api;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Crosshair targeting: where the player is looking, with a fallback when the look hits nothing. */
public final class AimApi {

    private AimApi() {}

    /**
     * The ground point under the player's aim. Uses the feet of a living entity in the line of sight if there
     * is one; otherwise a point just in front of the hit block; otherwise, when looking downward, the end of the
     * ray; otherwise a point {@code fallback} blocks away horizontally, taken from the top of the world. The
     * result's y is the ground found below that point.
     */
    public static Vec3 ground(ServerPlayer player, double range, double fallback) {
        Level level = player.level();
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        HitResult ray = player.pick(range, 1f, false);
        // On a miss, aim is the point range blocks from the eye along the look vector.
        Vec3 aim = ray.getType() == HitResult.Type.MISS ? eye.add(look.scale(range)) : ray.getLocation();
        LivingEntity mob = creature(player, range);
        Vec3 at;
        if (mob != null) at = mob.position(); // the creature's feet
        else if (ray.getType() != HitResult.Type.MISS) at = aim.subtract(look.scale(0.05)); // just in front of the hit face
        else if (look.y < 0) at = aim;
        else {
            Vec3 dir = new Vec3(look.x, 0, look.z);
            // Looking almost straight up leaves little horizontal part; a squared length under
            // 1.0e-4 (a length under 0.01) falls back to +z rather than normalising near zero.
            dir = dir.lengthSqr() < 1.0e-4 ? new Vec3(0, 0, 1) : dir.normalize();
            // Starting at the top build height lets groundBelow clamp down to the column's
            // heightmap surface.
            at = eye.add(dir.scale(fallback)).with(Direction.Axis.Y, level.getMaxBuildHeight() - 1);
        }
        // Only y is replaced; x and z of the chosen point are kept.
        return new Vec3(at.x, groundBelow(level, at), at.z);
    }

    /** The living entity, other than the player, along the player's line of sight within {@code range}, or {@code null}. */
    public static LivingEntity creature(ServerPlayer player, double range) {
        Vec3 eye = player.getEyePosition();
        HitResult ray = player.pick(range, 1f, false);
        Vec3 aim = ray.getType() == HitResult.Type.MISS ? eye.add(player.getLookAngle().scale(range)) : ray.getLocation();
        // The search box is the player's box stretched to the aim point and grown by one block,
        // and the distance limit is eye-to-aim squared, so entities behind the hit block are not
        // picked.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, eye, aim,
                player.getBoundingBox().expandTowards(aim.subtract(eye)).inflate(1.0),
                e -> e instanceof LivingEntity && e != player && e.isAlive(), eye.distanceToSqr(aim));
        return hit != null && hit.getEntity() instanceof LivingEntity living ? living : null;
    }

    /** The y just above the highest opaque block at or below {@code point} (the minimum build height if none). */
    private static int groundBelow(Level level, Vec3 point) {
        int x = Mth.floor(point.x), z = Mth.floor(point.z);
        LevelChunk chunk = level.getChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z));
        Heightmap.Types motion = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
        // Starting at the lower of the point's y and one above the heightmap top skips empty air
        // at once; x & 15 and z & 15 are the block's coordinates inside the chunk.
        int y = Math.min(Mth.floor(point.y), chunk.getHeight(motion, x & 15, z & 15) + 1);
        BlockPos.MutableBlockPos probe = new BlockPos.MutableBlockPos();
        while (y > level.getMinBuildHeight() && !motion.isOpaque().test(chunk.getBlockState(probe.set(x, y - 1, z)))) y--;
        return y;
    }
}
