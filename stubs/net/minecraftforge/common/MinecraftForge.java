// Stand-in for Forge: the game bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.*;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
