// Stand-in for Minecraft: an entity 0.6 wide and 1.8 tall, eyes at 1.62.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private float yRot, xRot;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public Vec3 position() { return position; }
    /**
     * Always true here, while Minecraft's turns false once the entity is removed.
     */
    public boolean isAlive() { return true; }
    public Vec3 getEyePosition() { return position.add(0, 1.62, 0); }
    public AABB getBoundingBox() { return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3); }

    /** Degrees: yaw 0 looks along +z, pitch 90 straight down. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * partial and fluids are ignored: the ray starts at the current eye and is clipped by blocks
     * only.
     */
    public HitResult pick(double range, float partial, boolean fluids) {
        Vec3 eye = getEyePosition();
        return level.clip(eye, eye.add(getLookAngle().scale(range)));
    }
}
