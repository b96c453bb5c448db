// Stand-in for the host (Minecraft 1.8.9): the server opens a window (a chest, a furnace...): its id, kind, title and slot count.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S2DPacketOpenWindow implements Packet<INetHandlerPlayClient> {
    private int field_148909_a;  // windowId
    private String field_148907_b;  // inventoryType
    private IChatComponent field_148908_c;  // windowTitle
    private int field_148905_d;  // slotCount

    public S2DPacketOpenWindow() {
    }

    public S2DPacketOpenWindow(int windowId, String guiId, IChatComponent windowTitle, int slotCount) {
        this.field_148909_a = windowId;
        this.field_148907_b = guiId;
        this.field_148908_c = windowTitle;
        this.field_148905_d = slotCount;
    }

    /** getWindowId */
    public int func_148901_c() {
        return this.field_148909_a;
    }

    /** getGuiId */
    public String func_148902_e() {
        return this.field_148907_b;
    }

    /** getWindowTitle */
    public IChatComponent func_179840_c() {
        return this.field_148908_c;
    }

    /** getSlotCount */
    public int func_148898_f() {
        return this.field_148905_d;
    }

    /** hasSlots */
    public boolean func_148900_g() {
        return this.field_148905_d > 0;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147265_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_148909_a
                + ", inventoryType=" + this.field_148907_b
                + ", windowTitle=" + (this.field_148908_c == null ? null : this.field_148908_c.func_150260_c())
                + ", slotCount=" + this.field_148905_d + "}";
    }
}
