// Stand-in for the host (Minecraft 1.8.9): an entity's relative move and/or look; the nested packets carry which.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.world.World;

public class S14PacketEntity implements Packet<INetHandlerPlayClient> {
    protected int field_149074_a;  // entityId
    protected byte field_149072_b;  // posX
    protected byte field_149073_c;  // posY
    protected byte field_149070_d;  // posZ
    protected byte field_149071_e;  // yaw
    protected byte field_149068_f;  // pitch
    protected boolean field_179743_g;  // onGround
    protected boolean field_149069_g;  // rotating

    public static class S15PacketEntityRelMove extends S14PacketEntity {
        public S15PacketEntityRelMove() {
        }

        public S15PacketEntityRelMove(int entityId, byte x, byte y, byte z, boolean onGround) {
            super(entityId);
            this.field_149072_b = x;
            this.field_149073_c = y;
            this.field_149070_d = z;
            this.field_179743_g = onGround;
        }
    }

    public static class S16PacketEntityLook extends S14PacketEntity {
        public S16PacketEntityLook() {
            this.field_149069_g = true;
        }

        public S16PacketEntityLook(int entityId, byte yaw, byte pitch, boolean onGround) {
            super(entityId);
            this.field_149071_e = yaw;
            this.field_149068_f = pitch;
            this.field_149069_g = true;
            this.field_179743_g = onGround;
        }
    }

    public static class S17PacketEntityLookMove extends S14PacketEntity {
        public S17PacketEntityLookMove() {
            this.field_149069_g = true;
        }

        public S17PacketEntityLookMove(int entityId, byte x, byte y, byte z, byte yaw, byte pitch, boolean onGround) {
            super(entityId);
            this.field_149072_b = x;
            this.field_149073_c = y;
            this.field_149070_d = z;
            this.field_149071_e = yaw;
            this.field_149068_f = pitch;
            this.field_179743_g = onGround;
            this.field_149069_g = true;
        }
    }

    public S14PacketEntity() {
    }

    public S14PacketEntity(int entityId) {
        this.field_149074_a = entityId;
    }

    /** getEntity */
    public Entity func_149065_a(World world) {
        return world.func_73045_a(this.field_149074_a);
    }

    /** relative x (1/32 block) */
    public byte func_149062_c() {
        return this.field_149072_b;
    }

    /** relative y */
    public byte func_149061_d() {
        return this.field_149073_c;
    }

    /** relative z */
    public byte func_149064_e() {
        return this.field_149070_d;
    }

    /** yaw (1/256 turn) */
    public byte func_149066_f() {
        return this.field_149071_e;
    }

    /** pitch */
    public byte func_149063_g() {
        return this.field_149068_f;
    }

    /** isRotating */
    public boolean func_149060_h() {
        return this.field_149069_g;
    }

    /** getOnGround */
    public boolean func_179742_g() {
        return this.field_179743_g;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147259_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149074_a
                + ", posX=" + this.field_149072_b
                + ", posY=" + this.field_149073_c
                + ", posZ=" + this.field_149070_d
                + ", yaw=" + this.field_149071_e
                + ", pitch=" + this.field_149068_f
                + ", onGround=" + this.field_179743_g
                + ", rotating=" + this.field_149069_g + "}";
    }
}
