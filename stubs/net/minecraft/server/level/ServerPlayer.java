// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection;

    public ServerPlayer(MinecraftServer server, Level level) {
        super(level);
        this.server = server;
        // Set at construction; Minecraft sets a player's connection only at login.
        this.connection = new ServerGamePacketListenerImpl(this);
    }
}
