// Stand-in for the host (Minecraft 1.8.9): a living entity (mob) comes into view.
package net.minecraft.network.play.server;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.MathHelper;

public class S0FPacketSpawnMob implements Packet<INetHandlerPlayClient> {
    private int field_149042_a;  // entityId
    private int field_149041_c;  // x
    private int field_149038_d;  // y
    private int field_149039_e;  // z
    private byte field_149035_i;  // yaw
    private byte field_149032_j;  // pitch
    private EntityLivingBase entity;  // entity

    public S0FPacketSpawnMob() {
    }

    public S0FPacketSpawnMob(EntityLivingBase entity) {
        this.field_149042_a = entity.func_145782_y();
        this.field_149041_c = MathHelper.func_76128_c(entity.field_70165_t * 32.0D);
        this.field_149038_d = MathHelper.func_76128_c(entity.field_70163_u * 32.0D);
        this.field_149039_e = MathHelper.func_76128_c(entity.field_70161_v * 32.0D);
        this.field_149035_i = (byte) (int) (entity.field_70177_z * 256.0F / 360.0F);
        this.field_149032_j = (byte) (int) (entity.field_70125_A * 256.0F / 360.0F);
        this.entity = entity;
    }

    /** getEntityID */
    public int func_149024_d() {
        return this.field_149042_a;
    }

    /** getX (fixed point, 1/32 block) */
    public int func_149023_f() {
        return this.field_149041_c;
    }

    /** getY */
    public int func_149034_g() {
        return this.field_149038_d;
    }

    /** getZ */
    public int func_149029_h() {
        return this.field_149039_e;
    }

    /** getYaw (1/256 turn) */
    public byte func_149028_l() {
        return this.field_149035_i;
    }

    /** getPitch */
    public byte func_149030_m() {
        return this.field_149032_j;
    }

    /**
     * The stand-in's own (not a Minecraft name): the integrated server's entity, which the client adds to
     * its world (the server shares the world here, and there is no entity registry to rebuild it from).
     */
    public EntityLivingBase spawnedEntity() {
        return this.entity;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147281_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149042_a
                + ", x=" + this.field_149041_c
                + ", y=" + this.field_149038_d
                + ", z=" + this.field_149039_e
                + ", yaw=" + this.field_149035_i
                + ", pitch=" + this.field_149032_j
                + ", entity=" + this.entity + "}";
    }
}
