// Stand-in for Minecraft 1.21.1 (not the real game): the camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private final Vec3 position;
    private final Quaternionf rotation;
    private final float yRot, xRot;

    public Camera(Vec3 position, Quaternionf rotation, float yRot, float xRot) {
        this.position = position;
        this.rotation = rotation;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getPosition() { return position; }
    public Quaternionf rotation() { return rotation; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
}
