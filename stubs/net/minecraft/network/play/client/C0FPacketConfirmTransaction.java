// Stand-in for the host (Minecraft 1.8.9): the client confirms a container transaction.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C0FPacketConfirmTransaction implements Packet<INetHandlerPlayServer> {
    private int field_149536_a;  // windowId
    private short field_149534_b;  // uid
    private boolean field_149535_c;  // accepted

    public C0FPacketConfirmTransaction() {
    }

    public C0FPacketConfirmTransaction(int windowId, short uid, boolean accepted) {
        this.field_149536_a = windowId;
        this.field_149534_b = uid;
        this.field_149535_c = accepted;
    }

    /** getWindowId */
    public int func_149532_c() {
        return this.field_149536_a;
    }

    /** getUid */
    public short func_149533_d() {
        return this.field_149534_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147339_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{windowId=" + this.field_149536_a
                + ", uid=" + this.field_149534_b
                + ", accepted=" + this.field_149535_c + "}";
    }
}
