// Stand-in for Forge: an entity leaving its level.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityLeaveLevelEvent extends Event {}
