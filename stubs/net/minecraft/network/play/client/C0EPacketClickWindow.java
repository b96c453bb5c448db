// Stand-in for the host (Minecraft 1.8.9): the player clicks a slot of a container window.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C0EPacketClickWindow implements Packet<INetHandlerPlayServer> {
    private int field_149554_a;  // windowId
    private int field_149552_b;  // slotId
    private int field_149553_c;  // usedButton
    private short field_149550_d;  // actionNumber
    private ItemStack field_149551_e;  // clickedItem
    private int field_149549_f;  // mode

    public C0EPacketClickWindow() {
    }

    public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem, short actionNumber) {
        this.field_149554_a = windowId;
        this.field_149552_b = slotId;
        this.field_149553_c = usedButton;
        this.field_149551_e = clickedItem;
        this.field_149550_d = actionNumber;
        this.field_149549_f = mode;
    }

    /** getWindowId */
    public int func_149548_c() {
        return this.field_149554_a;
    }

    /** getSlotId */
    public int func_149544_d() {
        return this.field_149552_b;
    }

    /** getUsedButton */
    public int func_149543_e() {
        return this.field_149553_c;
    }

    /** getActionNumber */
    public short func_149547_f() {
        return this.field_149550_d;
    }

    /** getClickedItem */
    public ItemStack func_149546_g() {
        return this.field_149551_e;
    }

    /** getMode */
    public int func_149542_h() {
        return this.field_149549_f;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147351_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_149554_a
                + ", slotId=" + this.field_149552_b
                + ", usedButton=" + this.field_149553_c
                + ", actionNumber=" + this.field_149550_d
                + ", clickedItem=" + this.field_149551_e
                + ", mode=" + this.field_149549_f + "}";
    }
}
