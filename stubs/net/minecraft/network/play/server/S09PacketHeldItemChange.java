// Stand-in for the host (Minecraft 1.8.9): the server selects the player's hotbar slot.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S09PacketHeldItemChange implements Packet<INetHandlerPlayClient> {
    private int field_149387_a;  // heldItemHotbarIndex

    public S09PacketHeldItemChange() {
    }

    public S09PacketHeldItemChange(int hotbarIndex) {
        this.field_149387_a = hotbarIndex;
    }

    /** getHeldItemHotbarIndex */
    public int func_149385_c() {
        return this.field_149387_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147257_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{heldItemHotbarIndex=" + this.field_149387_a + "}";
    }
}
