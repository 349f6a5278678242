// Stand-in for Minecraft 1.20.1 and 1.21.1 (not the real game): one player's connection, with the channels its remote side has.
package net.minecraft.network;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public final ServerPlayer player;
    /** The channels the remote side announced. */
    public final Set<ResourceLocation> channels = new HashSet<>();

    public Connection(ServerPlayer player) { this.player = player; }
}
