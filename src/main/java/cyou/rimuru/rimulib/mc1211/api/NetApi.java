/*
 * Static facade for packet networking. Every method forwards unchanged to RimuPacket.of or
 * RimuNet, adding no checks or state of its own.
 */
package cyou.rimuru.rimulib.mc1211.api;

import cyou.rimuru.rimulib.mc1211.net.RimuNet;
import cyou.rimuru.rimulib.mc1201.net.RimuPacket;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/** Packet transport on top of RimuNet. */
public final class NetApi {

    private NetApi() {}

    /** Defines a packet kind. */
    public static <T> RimuPacket<T> packet(ResourceLocation id, Class<T> type, BiConsumer<T, FriendlyByteBuf> write, Function<FriendlyByteBuf, T> read) {
        // write serialises a value into the buffer and read rebuilds one from it, so the two must
        // agree on field order.
        return RimuPacket.of(id, type, write, read);
    }

    /** Declares the client-to-server channel. */
    public static <T> void toServer(RimuPacket<T> kind) {
        RimuNet.c2s(kind);
    }

    /** Declares the server-to-client channel. */
    public static <T> void toClient(RimuPacket<T> kind) {
        RimuNet.s2c(kind);
    }

    /** Registers a typed handler for the kind. */
    public static <T> void receive(RimuPacket<T> kind, RimuNet.Handler<T> handler) {
        RimuNet.receive(kind, handler);
    }

    /** Sends a payload to one player. */
    public static void send(ServerPlayer player, Object payload) {
        // payload is a plain Object, so this method does not check that it matches a declared
        // kind; canSend can be asked first.
        RimuNet.send(player, payload);
    }

    /**
     * Whether the packet kind can be sent to this player.
     */
    public static boolean canSend(ServerPlayer player, RimuPacket<?> kind) {
        return RimuNet.canSend(player, kind);
    }
}
