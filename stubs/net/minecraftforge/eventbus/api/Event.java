// Stand-in for Forge: an event, dispatched by net.neoforged:bus.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {}
