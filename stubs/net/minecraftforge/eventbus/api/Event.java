// Stand-in for Forge 1.20.1 (not the real loader): an event, dispatched by net.neoforged:bus.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {}
