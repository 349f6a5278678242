// Stand-in for Minecraft: the camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public record Camera(Vec3 getPosition, Quaternionf rotation, float getYRot, float getXRot) {}
