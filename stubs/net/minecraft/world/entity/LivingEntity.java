// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): a living entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) { super(level); }
}
