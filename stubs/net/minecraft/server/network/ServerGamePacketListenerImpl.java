// Stand-in for Minecraft: the server's end of a player's connection
// (hasChannel and custom payloads as NeoForge 1.21.1 adds them).
package net.minecraft.server.network;

import net.minecraft.network.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    public final Connection connection;
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        this.connection = new Connection(player, new java.util.HashSet<>());
    }

    public boolean hasChannel(ResourceLocation id) { return connection.channels().contains(id); }

    /** A custom payload's bytes arriving from this player's client. */
    public void handleCustomPayload(ResourceLocation id, FriendlyByteBuf data) { PayloadRegistrar.toServer(player, id, data); }
}
