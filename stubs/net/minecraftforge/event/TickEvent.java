// Stand-in for Forge: tick events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no phase, side or type, unlike Forge's TickEvent.
 */
public class TickEvent extends Event {
    public static class ServerTickEvent extends TickEvent {}
    public static class LevelTickEvent extends TickEvent {}
    public static class PlayerTickEvent extends TickEvent {}
}
