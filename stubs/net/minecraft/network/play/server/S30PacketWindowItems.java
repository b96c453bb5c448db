// Stand-in for the host (Minecraft 1.8.9): every slot of a window.
package net.minecraft.network.play.server;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S30PacketWindowItems implements Packet<INetHandlerPlayClient> {
    private int field_148914_a;  // windowId
    private ItemStack[] field_148913_b;  // itemStacks

    public S30PacketWindowItems() {
    }

    public S30PacketWindowItems(int windowId, List<ItemStack> stacks) {
        this.field_148914_a = windowId;
        this.field_148913_b = stacks.toArray(new ItemStack[stacks.size()]);
    }

    /** func_148911_c: the window id */
    public int func_148911_c() {
        return this.field_148914_a;
    }

    /** getItemStacks */
    public ItemStack[] func_148910_d() {
        return this.field_148913_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147241_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_148914_a
                + ", itemStacks=" + Arrays.toString(this.field_148913_b) + "}";
    }
}
