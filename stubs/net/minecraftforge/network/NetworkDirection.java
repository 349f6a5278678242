// Stand-in for Forge 1.20.1 (not the real loader): packet directions.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
