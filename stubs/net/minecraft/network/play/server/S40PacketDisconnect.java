// Stand-in for the host (Minecraft 1.8.9): the server ends the connection with a reason.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect implements Packet<INetHandlerPlayClient> {
    private IChatComponent field_149167_a;  // reason

    public S40PacketDisconnect() {
    }

    public S40PacketDisconnect(IChatComponent reason) {
        this.field_149167_a = reason;
    }

    /** getReason */
    public IChatComponent func_149165_c() {
        return this.field_149167_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147253_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{reason=" + this.field_149167_a + "}";
    }
}
