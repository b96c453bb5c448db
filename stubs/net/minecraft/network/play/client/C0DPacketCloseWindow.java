// Stand-in for the host (Minecraft 1.8.9): the player closes a container window.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C0DPacketCloseWindow implements Packet<INetHandlerPlayServer> {
    private int field_149556_a;  // windowId

    public C0DPacketCloseWindow() {
    }

    public C0DPacketCloseWindow(int windowId) {
        this.field_149556_a = windowId;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147356_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_149556_a + "}";
    }
}
