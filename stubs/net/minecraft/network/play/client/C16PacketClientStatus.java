// Stand-in for the host (Minecraft 1.8.9): the client asks to respawn, for statistics or opens the inventory.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C16PacketClientStatus implements Packet<INetHandlerPlayServer> {
    private C16PacketClientStatus.EnumState field_149437_a;  // status

    public enum EnumState {
        PERFORM_RESPAWN,
        REQUEST_STATS,
        OPEN_INVENTORY_ACHIEVEMENT
    }

    public C16PacketClientStatus() {
    }

    public C16PacketClientStatus(C16PacketClientStatus.EnumState status) {
        this.field_149437_a = status;
    }

    /** getStatus */
    public C16PacketClientStatus.EnumState func_149435_c() {
        return this.field_149437_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147342_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{status=" + this.field_149437_a + "}";
    }
}
