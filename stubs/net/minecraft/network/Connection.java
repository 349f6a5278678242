// Stand-in for Minecraft: one player's connection, with the channels its remote side announced.
package net.minecraft.network;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public record Connection(ServerPlayer player, Set<ResourceLocation> channels) {}
