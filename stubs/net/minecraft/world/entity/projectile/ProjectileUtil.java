// Stand-in for Minecraft: the entity ray cast.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    /** The nearest entity in the box, other than the shooter, whose box the segment enters within maxDistSqr. */
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        EntityHitResult best = null;
        double nearest = maxDistSqr;
        for (Entity entity : shooter.level().getEntities(shooter, box, filter)) {
            AABB body = entity.getBoundingBox();
            Optional<Vec3> hit = body.contains(from) ? Optional.of(from) : body.clip(from, to);
            if (hit.isPresent() && from.distanceToSqr(hit.get()) < nearest) {
                nearest = from.distanceToSqr(hit.get());
                best = new EntityHitResult(entity, hit.get());
            }
        }
        return best;
    }
}
