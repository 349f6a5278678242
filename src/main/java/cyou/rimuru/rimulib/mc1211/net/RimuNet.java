/*
 * The NeoForge 1.21.1 line of the rimulib network face, in the shape of the Forge one. Kinds are
 * declared with c2s and s2c while the mod is constructed; when NeoForge fires its payload
 * registration event, register() hands each declared kind to the registrar as an optional payload,
 * wrapped in a Wire whose codec is the kind's own write and read. Handlers set by receive or
 * clientHandler are read only when a packet arrives, so they can be attached before or after the
 * direction is declared.
 */
package cyou.rimuru.rimulib.mc1211.net;

import cyou.rimuru.rimulib.mc1201.net.RimuPacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** The rimulib network face on NeoForge; each packet kind is a payload type named by its id. */
public final class RimuNet {
    /** The registrar's version; every kind is optional, so a peer without it still connects. */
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

    /** The Context of a packet sent by this player. */
    private record Sender(ServerPlayer player) implements Context {
        @Override
        public MinecraftServer server() {
            return player.server;
        }
    }

    /** One packet kind: its payload type, its directions and whatever handlers have been attached. */
    private static final class Line<T> {
        final RimuPacket<T> kind;
        final CustomPacketPayload.Type<Wire<T>> type;
        volatile boolean toServer;
        volatile boolean toClient;
        volatile Handler<T> server;
        volatile Consumer<Object> client;

        Line(RimuPacket<T> kind) {
            this.kind = kind;
            this.type = new CustomPacketPayload.Type<>(kind.id());
        }
    }

    /** A payload on its way, as NeoForge carries it: tagged with its line's type. */
    private record Wire<T>(Line<T> line, T payload) implements CustomPacketPayload {
        @Override
        public Type<Wire<T>> type() {
            return line.type;
        }
    }

    // Every line made so far; line() creates a kind's line on first use.
    private static final Map<RimuPacket<?>, Line<?>> LINES = new ConcurrentHashMap<>();

    /** Declares a client-to-server packet; its {@link #receive} handler runs only for a sending player. */
    public static <T> void c2s(RimuPacket<T> kind) {
        line(kind).toServer = true;
    }

    public static <T> void s2c(RimuPacket<T> kind) {
        line(kind).toClient = true;
    }

    public static <T> void receive(RimuPacket<T> kind, Handler<T> handler) {
        // A later call replaces the earlier handler, so the last one attached wins.
        line(kind).server = handler;
    }

    public static void clientHandler(RimuPacket<?> kind, Consumer<Object> handler) {
        line(kind).client = handler;
    }

    public static void send(ServerPlayer to, Object payload) {
        // Looks up the kind by the payload's exact runtime class and throws
        // IllegalArgumentException when that class was never declared.
        RimuPacket<Object> kind = RimuPacket.of(payload);
        PacketDistributor.sendToPlayer(to, new Wire<>(line(kind), payload));
    }

    public static boolean canSend(ServerPlayer to, RimuPacket<?> kind) {
        return to.connection.hasChannel(kind.id());
    }

    /** Gives every declared kind to NeoForge's payload registrar; a listener on the mod bus. */
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL).optional();
        for (Line<?> line : LINES.values()) {
            add(registrar, line);
        }
    }

    private static <T> void add(PayloadRegistrar registrar, Line<T> line) {
        StreamCodec<FriendlyByteBuf, Wire<T>> codec = StreamCodec.ofMember(
                (wire, buf) -> line.kind.write(wire.payload(), buf), buf -> new Wire<>(line, line.kind.read(buf)));
        if (line.toServer) {
            registrar.playToServer(line.type, codec, (wire, context) -> {
                // A packet is dropped when there is no sending player or no server handler has
                // been attached yet.
                Handler<T> server = line.server;
                if (context.player() instanceof ServerPlayer who && server != null) {
                    server.receive(wire.payload(), new Sender(who));
                }
            });
        }
        if (line.toClient) {
            registrar.playToClient(line.type, codec, (wire, context) -> {
                // With no client consumer attached, the decoded payload is simply discarded.
                Consumer<Object> client = line.client;
                if (client != null) {
                    client.accept(wire.payload());
                }
            });
        }
    }

    @SuppressWarnings("unchecked") // a kind's line always carries the kind's own payload type
    private static <T> Line<T> line(RimuPacket<T> kind) {
        return (Line<T>) LINES.computeIfAbsent(kind, Line::new);
    }
}
