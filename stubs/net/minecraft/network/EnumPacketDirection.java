// Stand-in for the host (Minecraft 1.8.9): which side of a connection a NetworkManager is.
package net.minecraft.network;

public enum EnumPacketDirection {
    SERVERBOUND,
    CLIENTBOUND
}
