// Stand-in for the host (Minecraft 1.8.9): a chat line from the server (type 0 chat, 1 system, 2 action bar).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S02PacketChat implements Packet<INetHandlerPlayClient> {
    private IChatComponent field_148919_a;  // chatComponent
    private byte field_179842_b;  // type

    public S02PacketChat() {
    }

    public S02PacketChat(IChatComponent component) {
        this(component, (byte) 1);
    }

    public S02PacketChat(IChatComponent message, byte type) {
        this.field_148919_a = message;
        this.field_179842_b = type;
    }

    /** getChatComponent */
    public IChatComponent func_148915_c() {
        return this.field_148919_a;
    }

    /** isChat */
    public boolean func_148916_d() {
        return this.field_179842_b == 1 || this.field_179842_b == 2;
    }

    /** getType */
    public byte func_179841_c() {
        return this.field_179842_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147251_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{chatComponent=" + this.field_148919_a
                + ", type=" + this.field_179842_b + "}";
    }
}
