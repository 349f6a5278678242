// Stand-in for Minecraft: a player on the server (1.20.1 names f_8924_, f_8906_ too).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server, f_8924_;
    public final ServerGamePacketListenerImpl connection, f_8906_;

    public ServerPlayer(MinecraftServer server, Level level) {
        super(level);
        this.server = this.f_8924_ = server;
        this.connection = this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }
}
