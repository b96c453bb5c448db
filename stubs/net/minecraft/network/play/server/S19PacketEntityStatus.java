// Stand-in for the host (Minecraft 1.8.9): an entity status code (2 = hurt, 3 = dead, ...).
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.world.World;

public class S19PacketEntityStatus implements Packet<INetHandlerPlayClient> {
    private int field_149164_a;  // entityId
    private byte field_149163_b;  // logicOpcode

    public S19PacketEntityStatus() {
    }

    public S19PacketEntityStatus(Entity entity, byte opCode) {
        this.field_149164_a = entity.func_145782_y();
        this.field_149163_b = opCode;
    }

    /** getEntity */
    public Entity func_149161_a(World world) {
        return world.func_73045_a(this.field_149164_a);
    }

    /** getOpCode */
    public byte func_149160_c() {
        return this.field_149163_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147236_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149164_a
                + ", logicOpcode=" + this.field_149163_b + "}";
    }
}
