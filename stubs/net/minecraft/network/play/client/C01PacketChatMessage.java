// Stand-in for the host (Minecraft 1.8.9): a chat line or command the player sends.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C01PacketChatMessage implements Packet<INetHandlerPlayServer> {
    private String field_149440_a;  // message

    public C01PacketChatMessage() {
    }

    public C01PacketChatMessage(String message) {
        if (message.length() > 100) {
            message = message.substring(0, 100);
        }
        this.field_149440_a = message;
    }

    /** getMessage */
    public String func_149439_c() {
        return this.field_149440_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147354_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{message=" + this.field_149440_a + "}";
    }
}
