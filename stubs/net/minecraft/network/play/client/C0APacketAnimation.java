// Stand-in for the host (Minecraft 1.8.9): the player swings its arm.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C0APacketAnimation implements Packet<INetHandlerPlayServer> {
    public C0APacketAnimation() {
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_175087_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{}";
    }
}
