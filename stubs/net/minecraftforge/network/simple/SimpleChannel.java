// Stand-in for Forge: a channel whose messages travel through their
// codecs to the other side's handler within this process.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final ResourceLocation name;
    private final List<MessageBuilder<?>> messages = new CopyOnWriteArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The index is ignored; Forge uses it as the message discriminator on the wire.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) { return new MessageBuilder<>(type, direction); }

    public boolean isRemotePresent(Connection connection) { return connection.channels().contains(name); }

    /**
     * Only PLAYER targets work here; any other target fails the cast.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { sendTo(message, ((ServerPlayer) target.target()).connection.connection, NetworkDirection.PLAY_TO_CLIENT); }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        for (MessageBuilder<?> m : messages) {
            if (m.type == message.getClass() && m.direction == direction) m.deliver(message, direction == NetworkDirection.PLAY_TO_SERVER ? connection.player() : null);
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        /**
         * The handler runs at once on the sending thread; Forge queues it onto the receiving
         * side's main thread.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.add(this); }

        void deliver(Object message, ServerPlayer sender) {
            FriendlyByteBuf wire = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), wire);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            consumer.accept(decoder.apply(wire), () -> context);
        }
    }
}
