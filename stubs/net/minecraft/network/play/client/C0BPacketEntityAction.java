// Stand-in for the host (Minecraft 1.8.9): the player starts or stops sneaking or sprinting (and other actions).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C0BPacketEntityAction implements Packet<INetHandlerPlayServer> {
    private int field_149517_a;  // entityID
    private C0BPacketEntityAction.Action field_149515_b;  // action
    private int field_149516_c;  // auxData

    public enum Action {
        START_SNEAKING,
        STOP_SNEAKING,
        STOP_SLEEPING,
        START_SPRINTING,
        STOP_SPRINTING,
        RIDING_JUMP,
        OPEN_INVENTORY
    }

    public C0BPacketEntityAction() {
    }

    public C0BPacketEntityAction(Entity entity, C0BPacketEntityAction.Action action) {
        this(entity, action, 0);
    }

    public C0BPacketEntityAction(Entity entity, C0BPacketEntityAction.Action action, int auxData) {
        this.field_149517_a = entity.func_145782_y();
        this.field_149515_b = action;
        this.field_149516_c = auxData;
    }

    /** getAction */
    public C0BPacketEntityAction.Action func_180764_b() {
        return this.field_149515_b;
    }

    /** getAuxData */
    public int func_149512_e() {
        return this.field_149516_c;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147357_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityID=" + this.field_149517_a
                + ", action=" + this.field_149515_b
                + ", auxData=" + this.field_149516_c + "}";
    }
}
