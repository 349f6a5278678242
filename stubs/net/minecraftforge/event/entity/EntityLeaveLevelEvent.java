// Stand-in for Forge 1.20.1 (not the real loader): an entity leaving its level.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityLeaveLevelEvent extends Event {}
