// Stand-in for the host (Minecraft 1.8.9): the client's answer to a keep-alive.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C00PacketKeepAlive implements Packet<INetHandlerPlayServer> {
    private int field_149461_a;  // key

    public C00PacketKeepAlive() {
    }

    public C00PacketKeepAlive(int key) {
        this.field_149461_a = key;
    }

    /** getKey */
    public int func_149460_c() {
        return this.field_149461_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147353_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{key=" + this.field_149461_a + "}";
    }
}
