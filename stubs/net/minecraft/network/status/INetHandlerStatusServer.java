// Stand-in for the host (Minecraft 1.8.9): the server's side of the status (server list) connection.
package net.minecraft.network.status;

import net.minecraft.network.INetHandler;
import net.minecraft.network.status.client.C01PacketPing;

public interface INetHandlerStatusServer extends INetHandler {
    /** C01PacketPing: the server-list ping of the status protocol. */
    void func_147311_a(C01PacketPing packetIn);
}
