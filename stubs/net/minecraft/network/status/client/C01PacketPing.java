// Stand-in for the host (Minecraft 1.8.9): the server-list ping of the status protocol.
package net.minecraft.network.status.client;

import net.minecraft.network.Packet;
import net.minecraft.network.status.INetHandlerStatusServer;

public class C01PacketPing implements Packet<INetHandlerStatusServer> {
    private long field_149290_a;  // clientTime

    public C01PacketPing() {
    }

    public C01PacketPing(long clientTime) {
        this.field_149290_a = clientTime;
    }

    /** getClientTime */
    public long func_149289_c() {
        return this.field_149290_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerStatusServer handler) {
        handler.func_147311_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{clientTime=" + this.field_149290_a + "}";
    }
}
