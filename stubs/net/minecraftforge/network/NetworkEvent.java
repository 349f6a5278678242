// Stand-in for Forge 1.20.1 (not the real loader): what a message handler is handed.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {}
}
