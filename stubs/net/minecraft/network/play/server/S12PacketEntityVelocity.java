// Stand-in for the host (Minecraft 1.8.9): an entity's new motion, in 1/8000 block per tick (knockback).
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S12PacketEntityVelocity implements Packet<INetHandlerPlayClient> {
    private int field_149417_a;  // entityID
    private int field_149415_b;  // motionX
    private int field_149416_c;  // motionY
    private int field_149414_d;  // motionZ

    public S12PacketEntityVelocity() {
    }

    public S12PacketEntityVelocity(Entity entity) {
        this(entity.func_145782_y(), entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
    }

    public S12PacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
        this.field_149417_a = entityID;
        double limit = 3.9D;
        motionX = Math.max(-limit, Math.min(limit, motionX));
        motionY = Math.max(-limit, Math.min(limit, motionY));
        motionZ = Math.max(-limit, Math.min(limit, motionZ));
        this.field_149415_b = (int) (motionX * 8000.0D);
        this.field_149416_c = (int) (motionY * 8000.0D);
        this.field_149414_d = (int) (motionZ * 8000.0D);
    }

    /** getEntityID */
    public int func_149412_c() {
        return this.field_149417_a;
    }

    /** getMotionX */
    public int func_149411_d() {
        return this.field_149415_b;
    }

    /** getMotionY */
    public int func_149410_e() {
        return this.field_149416_c;
    }

    /** getMotionZ */
    public int func_149409_f() {
        return this.field_149414_d;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147244_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityID=" + this.field_149417_a
                + ", motionX=" + this.field_149415_b
                + ", motionY=" + this.field_149416_c
                + ", motionZ=" + this.field_149414_d + "}";
    }
}
