// Stand-in for the host (Minecraft 1.8.9): the server sets a slot of a window (-1: the cursor, -2: the player's inventory slot).
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S2FPacketSetSlot implements Packet<INetHandlerPlayClient> {
    private int field_149179_a;  // windowId
    private int field_149177_b;  // slot
    private ItemStack field_149178_c;  // item

    public S2FPacketSetSlot() {
    }

    public S2FPacketSetSlot(int windowId, int slot, ItemStack item) {
        this.field_149179_a = windowId;
        this.field_149177_b = slot;
        this.field_149178_c = item;
    }

    /** getWindowId */
    public int func_149175_c() {
        return this.field_149179_a;
    }

    /** getSlot */
    public int func_149173_d() {
        return this.field_149177_b;
    }

    /** getStack */
    public ItemStack func_149174_e() {
        return this.field_149178_c;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147266_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_149179_a
                + ", slot=" + this.field_149177_b
                + ", item=" + this.field_149178_c + "}";
    }
}
