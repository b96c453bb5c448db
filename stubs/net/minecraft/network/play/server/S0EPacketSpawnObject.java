// Stand-in for the host (Minecraft 1.8.9): a non-living entity (item, arrow, ...) comes into view.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.MathHelper;

public class S0EPacketSpawnObject implements Packet<INetHandlerPlayClient> {
    private int field_149018_a;  // entityId
    private int field_149016_b;  // x
    private int field_149017_c;  // y
    private int field_149014_d;  // z
    private int field_149021_h;  // pitch
    private int field_149022_i;  // yaw
    private int field_149019_j;  // type
    private int field_149020_k;  // data
    private Entity entity;  // entity

    public S0EPacketSpawnObject() {
    }

    public S0EPacketSpawnObject(Entity entity, int type) {
        this(entity, type, 0);
    }

    public S0EPacketSpawnObject(Entity entity, int type, int data) {
        this.field_149018_a = entity.func_145782_y();
        this.field_149016_b = MathHelper.func_76128_c(entity.field_70165_t * 32.0D);
        this.field_149017_c = MathHelper.func_76128_c(entity.field_70163_u * 32.0D);
        this.field_149014_d = MathHelper.func_76128_c(entity.field_70161_v * 32.0D);
        this.field_149021_h = MathHelper.func_76128_c(entity.field_70125_A * 256.0F / 360.0F);
        this.field_149022_i = MathHelper.func_76128_c(entity.field_70177_z * 256.0F / 360.0F);
        this.field_149019_j = type;
        this.field_149020_k = data;
        this.entity = entity;
    }

    /** getEntityID */
    public int func_149001_c() {
        return this.field_149018_a;
    }

    /** getX (fixed point, 1/32 block) */
    public int func_148997_d() {
        return this.field_149016_b;
    }

    /** getY */
    public int func_148998_e() {
        return this.field_149017_c;
    }

    /** getZ */
    public int func_148994_f() {
        return this.field_149014_d;
    }

    /** getType */
    public int func_148993_l() {
        return this.field_149019_j;
    }

    /**
     * The stand-in's own (not a Minecraft name): the integrated server's entity, which the client adds to
     * its world (the server shares the world here, and there is no entity registry to rebuild it from).
     */
    public Entity spawnedEntity() {
        return this.entity;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147235_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149018_a
                + ", x=" + this.field_149016_b
                + ", y=" + this.field_149017_c
                + ", z=" + this.field_149014_d
                + ", pitch=" + this.field_149021_h
                + ", yaw=" + this.field_149022_i
                + ", type=" + this.field_149019_j
                + ", data=" + this.field_149020_k
                + ", entity=" + this.entity + "}";
    }
}
