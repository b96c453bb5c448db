// Stand-in for the host (Minecraft 1.8.9): a creative-mode player sets an inventory slot.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C10PacketCreativeInventoryAction implements Packet<INetHandlerPlayServer> {
    private int field_149629_a;  // slotId
    private ItemStack field_149628_b;  // stack

    public C10PacketCreativeInventoryAction() {
    }

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.field_149629_a = slotId;
        this.field_149628_b = stack;
    }

    /** getSlotId */
    public int func_149627_c() {
        return this.field_149629_a;
    }

    /** getStack */
    public ItemStack func_149625_d() {
        return this.field_149628_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147344_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{slotId=" + this.field_149629_a
                + ", stack=" + this.field_149628_b + "}";
    }
}
