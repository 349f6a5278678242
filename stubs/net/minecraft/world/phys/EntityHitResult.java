// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): an entity a ray hit.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location, Type.ENTITY);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
}
