// Stand-in for NeoForge: keeps each payload type's codec and handler;
// toClient and toServer carry a payload through its codec to the other side's handler within this process.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private record Entry<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        /**
         * The handler runs at once on the caller's thread; NeoForge runs payload handlers on the
         * main thread by default.
         */
        void handle(FriendlyByteBuf wire, ServerPlayer player) { handler.handle(codec.decode(wire), () -> player); }
    }

    private static final Map<ResourceLocation, Entry<?>> TO_SERVER = new ConcurrentHashMap<>(), TO_CLIENT = new ConcurrentHashMap<>();

    /**
     * Has no effect here; in NeoForge it makes the registered payloads optional for the other
     * side.
     */
    public PayloadRegistrar optional() { return this; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type.id(), new Entry<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type.id(), new Entry<>(codec, handler));
        return this;
    }

    private static Entry<?> entry(Map<ResourceLocation, Entry<?>> entries, ResourceLocation id) {
        Entry<?> entry = entries.get(id);
        if (entry == null) throw new IllegalStateException("Unregistered payload " + id);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public static void toClient(ServerPlayer player, CustomPacketPayload payload) {
        Entry<CustomPacketPayload> entry = (Entry<CustomPacketPayload>) entry(TO_CLIENT, payload.type().id());
        FriendlyByteBuf wire = new FriendlyByteBuf(Unpooled.buffer());
        entry.codec().encode(wire, payload);
        entry.handle(wire, player);
    }

    public static void toServer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf wire) { entry(TO_SERVER, id).handle(wire, player); }
}
