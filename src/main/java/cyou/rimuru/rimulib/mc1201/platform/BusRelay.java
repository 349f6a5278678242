/*
 * Posts an event to another IEventBus while making sure MinecraftForge.EVENT_BUS also receives it.
 * post() pushes the event onto a per-thread stack and posts it to the other bus. If the event
 * reaches the Forge bus during that post, the heard() listener clears its stack slot; after the
 * post returns, an uncleared slot makes post() send the event to the Forge bus itself. Only event
 * types registered through listen() get that listener, and registration is limited to callers
 * identified by a StackWalker. For any other type the slot is never cleared, so post() always
 * finishes with a Forge post.
 */
package cyou.rimuru.rimulib.mc1201.platform;

import cyou.rimuru.rimulib.mc1201.RimulibMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Posts events to another bus while making sure {@link MinecraftForge#EVENT_BUS}
 * still gets them once. For the event types registered here, a highest-priority
 * listener on the Forge bus notes when an event being relayed arrives there;
 * if it did not arrive during the post to the other bus, {@link #post} posts it
 * to the Forge bus afterwards.
 */
public final class BusRelay {
    private static final IEventBus REAL = MinecraftForge.EVENT_BUS;
    /**
     * Event types that already have a relay listener; the add() result in listen() keeps a type
     * from being registered twice.
     */
    private static final Set<Class<?>> HEARD = ConcurrentHashMap.newKeySet();
    /**
     * RETAIN_CLASS_REFERENCE is required for getCallerClass(), which returns the class of the
     * method that called init() or hear().
     */
    private static final StackWalker STACK = StackWalker.getInstance(
            StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private BusRelay() {}

    /*
     * Events currently being posted through post(bus, event) on this thread,
     * innermost last. heard() clears an event's slot when it reaches the Forge bus.
     */
    private static final ThreadLocal<List<Event>> WAITING = ThreadLocal.withInitial(ArrayList::new);

    /**
     * Registers the relay listeners for rimulib's own tick and entity events.
     * Does nothing unless called by {@link RimulibMod}.
     */
    public static void init() {
        if (STACK.getCallerClass() != RimulibMod.class) {
            return;
        }
        listen(TickEvent.ServerTickEvent.class);
        listen(TickEvent.LevelTickEvent.class);
        listen(TickEvent.PlayerTickEvent.class);
        listen(EntityLeaveLevelEvent.class);
    }

    /**
     * Registers the relay listener for one more event type. Only rimulib's own
     * entry classes may do this; other callers are ignored.
     */
    public static <E extends Event> void hear(Class<E> type) {
        if (own(STACK.getCallerClass())) {
            listen(type);
        }
    }

    /**
     * The && binds tighter than ||, so this means: RimulibMod itself, or a class in this module
     * whose name is RimulibMod's package followed by ".client.RimulibForgeClient".
     */
    private static boolean own(Class<?> caller) { // RimulibMod, or the client entry class in this module
        return caller == RimulibMod.class
                || caller.getModule() == BusRelay.class.getModule()
                && caller.getName().equals(RimulibMod.class.getPackageName() + ".client.RimulibForgeClient");
    }

    private static <E extends Event> void listen(Class<E> type) {
        if (HEARD.add(type)) {
            // HIGHEST priority with receiveCancelled set to true marks the event before other
            // listeners run, even when an earlier listener has cancelled it.
            REAL.addListener(EventPriority.HIGHEST, true, type, BusRelay::heard);
        }
    }

    /** Marks an event being relayed as having reached the Forge bus. */
    private static void heard(Event event) {
        List<Event> away = WAITING.get();
        // Searches from the innermost end, so if the same event is being relayed at two nesting
        // levels, the innermost slot is cleared first; for example, heard(e2) on [e1, e2] nulls
        // index 1.
        for (int i = away.size() - 1; i >= 0; i--) {
            if (away.get(i) == event) {
                // The slot is nulled rather than removed so that the indexes held by enclosing
                // post() calls stay valid.
                away.set(i, null);
                return;
            }
        }
    }

    /**
     * Posts an event to a bus, then to the Forge bus if it did not get there
     * during that post.
     *
     * @param bus   the bus to post to
     * @param event the event
     *
     * @return the result of the last post
     */
    public static boolean post(IEventBus bus, Event event) {
        // A post straight to the Forge bus needs no tracking.
        if (bus == REAL) {
            return bus.post(event);
        }
        List<Event> away = WAITING.get();
        // Nested posts only push above this slot and pop their own before returning, so at still
        // points to this event when the finally block runs.
        int at = away.size();
        away.add(event);
        boolean out;
        boolean reached;
        try {
            out = bus.post(event);
        } finally {
            // Placed in finally so the slot is popped even if the post throws; the exception then
            // propagates and the Forge post is skipped.
            reached = away.get(at) == null; // cleared by heard() if the Forge bus saw it
            away.remove(at);
        }
        // Returns the other bus's result if the Forge bus already saw the event; otherwise returns
        // the Forge bus's own result.
        return reached ? out : REAL.post(event);
    }
}
