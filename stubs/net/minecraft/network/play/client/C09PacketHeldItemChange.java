// Stand-in for the host (Minecraft 1.8.9): the player selects a hotbar slot.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C09PacketHeldItemChange implements Packet<INetHandlerPlayServer> {
    private int field_149615_a;  // slotId

    public C09PacketHeldItemChange() {
    }

    public C09PacketHeldItemChange(int slotId) {
        this.field_149615_a = slotId;
    }

    /** getSlotId */
    public int func_149614_c() {
        return this.field_149615_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147355_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{slotId=" + this.field_149615_a + "}";
    }
}
