// Stand-in for NeoForge: sends payloads.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Calls the client handler directly instead of sending over the player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { PayloadRegistrar.toClient(player, payload); }
}
