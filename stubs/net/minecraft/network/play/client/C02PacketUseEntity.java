// Stand-in for the host (Minecraft 1.8.9): the player attacks or interacts with an entity.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class C02PacketUseEntity implements Packet<INetHandlerPlayServer> {
    private int field_149567_a;  // entityId
    private C02PacketUseEntity.Action field_149566_b;  // action
    private Vec3 field_179713_c;  // hitVec

    public enum Action {
        INTERACT,
        ATTACK,
        INTERACT_AT
    }

    public C02PacketUseEntity() {
    }

    public C02PacketUseEntity(Entity entity, C02PacketUseEntity.Action action) {
        this.field_149567_a = entity.func_145782_y();
        this.field_149566_b = action;
    }

    public C02PacketUseEntity(Entity entity, Vec3 hitVec) {
        this(entity, C02PacketUseEntity.Action.INTERACT_AT);
        this.field_179713_c = hitVec;
    }

    /** getEntityFromWorld */
    public Entity func_149564_a(World world) {
        return world.func_73045_a(this.field_149567_a);
    }

    /** getAction */
    public C02PacketUseEntity.Action func_149565_c() {
        return this.field_149566_b;
    }

    /** getHitVec */
    public Vec3 func_179712_b() {
        return this.field_179713_c;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147340_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149567_a
                + ", action=" + this.field_149566_b
                + ", hitVec=" + this.field_179713_c + "}";
    }
}
