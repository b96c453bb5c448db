// Stand-in for the host (Minecraft 1.8.9): a packet as a data class; processPacket hands it to the matching handler method.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    /** processPacket */
    void func_148833_a(T handler);
}
