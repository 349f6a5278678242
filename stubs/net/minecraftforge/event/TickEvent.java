// Stand-in for Forge 1.20.1 (not the real loader): tick events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public static class ServerTickEvent extends TickEvent {}
    public static class LevelTickEvent extends TickEvent {}
    public static class PlayerTickEvent extends TickEvent {}
}
