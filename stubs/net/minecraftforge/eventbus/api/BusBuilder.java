// Stand-in for Forge: makes event buses that hand dispatch on to net.neoforged:bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;
import net.neoforged.bus.api.ICancellableEvent;

public final class BusBuilder {
    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() {
        net.neoforged.bus.api.IEventBus bus = net.neoforged.bus.api.BusBuilder.builder().build();
        return new IEventBus() {
            public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener) {
                bus.addListener(net.neoforged.bus.api.EventPriority.valueOf(priority.name()), receiveCancelled, type, listener);
            }

            // Only a cancelled NeoForge ICancellableEvent reports true; Forge events are made
            // cancellable through @Cancelable instead.
            public boolean post(Event event) { return bus.post(event) instanceof ICancellableEvent c && c.isCanceled(); }
        };
    }
}
