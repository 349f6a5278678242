/*
 * Registers one Forge SimpleChannel per RimuPacket kind and routes each received payload to a
 * handler attached separately. A kind maps to a Line through line(), which checks a concurrent
 * cache and otherwise falls back to a locked scan that creates the Line if it is missing. open()
 * and make() then build that Line's channel lazily, exactly once. c2s and s2c register the single
 * message on the channel using the kind's codecs. Handlers set by receive or clientHandler are
 * read only when a packet arrives, so they can be attached before or after the direction is
 * declared.
 */
package cyou.rimuru.rimulib.mc1201.net;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The rimulib network face. One line shape: declare a payload type once, pick
 * the direction, attach the handler on the side that owns it. Each packet kind
 * gets its own channel, named by the kind's id.
 */
public final class RimuNet {
    /**
     * Both sides accept a peer with this same version or one that lacks the channel entirely,
     * through acceptMissingOr on the client and server checks.
     */
    private static final String PROTOCOL = "1";

    private RimuNet() {}

    /**
     * Handed to server-side handlers; the player is always the packet's sender, and the server is
     * taken from that player.
     */
    public interface Context {
        ServerPlayer player();

        MinecraftServer server();
    }

    @FunctionalInterface
    public interface Handler<T> {
        void receive(T payload, Context context);
    }

    /**
     * One packet kind: its channel and whatever handlers have been attached.
     * The channel is built once, in {@link #make}.
     *
     * @param <T> the packet payload type
     */
    private static final class Line<T> {
        final RimuPacket<T> kind;
        /**
         * Volatile because receive and clientHandler may write these fields from any thread while
         * the network handler reads them on the main thread; channel is also read without a lock
         * in open().
         */
        volatile SimpleChannel channel;
        volatile Handler<T> server;
        volatile Consumer<Object> client;

        Line(RimuPacket<T> kind) {
            this.kind = kind;
        }
    }

    /**
     * Declares a client-to-server packet. The handler attached with
     * {@link #receive} runs on the main thread, only for packets sent by a player.
     */
    public static <T> void c2s(RimuPacket<T> kind) {
        Line<T> line = line(kind);
        // Message index 0 is enough because each kind has a channel of its own, so that channel
        // carries only this one message.
        open(line).messageBuilder(kind.type(), 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(kind::write)
                .decoder(kind::read)
                .consumerMainThread((payload, ctx) -> {
                    // A packet is dropped when there is no sending player or no server handler has
                    // been attached yet.
                    ServerPlayer who = ctx.get().getSender();
                    Handler<T> server = line.server;
                    if (who == null || server == null) {
                        return;
                    }
                    server.receive(payload, new Context() {
                        @Override
                        public ServerPlayer player() {
                            return who;
                        }

                        @Override
                        public MinecraftServer server() {
                            return who.server;
                        }
                    });
                })
                .add();
    }

    public static <T> void s2c(RimuPacket<T> kind) {
        Line<T> line = line(kind);
        open(line).messageBuilder(kind.type(), 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(kind::write)
                .decoder(kind::read)
                .consumerMainThread((payload, ctx) -> {
                    // With no client consumer attached, the decoded payload is simply discarded.
                    Consumer<Object> client = line.client;
                    if (client != null) {
                        client.accept(payload);
                    }
                })
                .add();
    }

    public static <T> void receive(RimuPacket<T> kind, Handler<T> handler) {
        // Creates the line if needed; a later call replaces the earlier handler, so the last one
        // attached wins.
        line(kind).server = handler;
    }

    public static void clientHandler(RimuPacket<?> kind, Consumer<Object> handler) {
        line(kind).client = handler;
    }

    public static SimpleChannel channel(RimuPacket<?> kind) {
        // Builds the channel on first use even if neither c2s nor s2c has registered a message on
        // it.
        return open(line(kind));
    }

    public static void send(ServerPlayer to, Object payload) {
        // Looks up the kind by the payload's exact runtime class and throws
        // IllegalArgumentException when that class was never declared.
        RimuPacket<Object> kind = RimuPacket.of(payload);
        channel(kind).send(PacketDistributor.PLAYER.with(() -> to), payload);
    }

    public static boolean canSend(ServerPlayer to, RimuPacket<?> kind) {
        return channel(kind).isRemotePresent(to.connection.connection);
    }

    // Every line made so far, in creation order; replaced whole when one is added.
    private static volatile Line<?>[] lines = new Line[0];

    // Lookup cache from a packet kind to its line; find() fills it.
    private static final Map<RimuPacket<?>, Line<?>> BY_KIND = new ConcurrentHashMap<>();

    /**
     * The fast path is a lock-free cache read; only a miss goes through the synchronized find().
     */
    @SuppressWarnings("unchecked") // a kind's line always carries the kind's own payload type
    private static <T> Line<T> line(RimuPacket<T> kind) {
        Line<?> line = BY_KIND.get(kind);
        return line != null ? (Line<T>) line : (Line<T>) find(kind);
    }

    /**
     * Synchronized so that two threads asking for a new kind at the same moment get the same Line;
     * it rescans lines because another thread may have added the kind after this thread's cache
     * miss.
     */
    private static synchronized Line<?> find(RimuPacket<?> kind) {
        for (Line<?> line : lines) {
            if (line.kind == kind) {
                BY_KIND.put(kind, line);
                return line;
            }
        }
        Line<?> line = new Line<>(kind);
        // Copy-on-write: for example, a 2-line array becomes a new 3-line array with the new line
        // at index 2. The array is then published by the volatile write, so a loop over the old
        // array is not disturbed.
        Line<?>[] grown = Arrays.copyOf(lines, lines.length + 1);
        grown[grown.length - 1] = line;
        lines = grown;
        BY_KIND.put(kind, line);
        return line;
    }

    private static SimpleChannel open(Line<?> line) {
        SimpleChannel channel = line.channel;
        // Reads without locking first and takes make()'s lock only while the channel is still
        // unbuilt.
        return channel != null ? channel : make(line);
    }

    /**
     * Builds the line's channel once.
     *
     * @param line the line whose channel is needed
     *
     * @return the channel, built once
     */
    private static synchronized SimpleChannel make(Line<?> line) {
        // Rechecked under the lock, because another thread may have built the channel since open()
        // read null; without this, newSimpleChannel would run twice for the same id.
        if (line.channel == null) {
            line.channel = NetworkRegistry.newSimpleChannel(
                    line.kind.id(), () -> PROTOCOL, NetworkRegistry.acceptMissingOr(PROTOCOL),
                    NetworkRegistry.acceptMissingOr(PROTOCOL));
        }
        return line.channel;
    }
}
