// Stand-in for the host (Minecraft 1.8.9): an entity's absolute position (1/32 block) and look.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.MathHelper;

public class S18PacketEntityTeleport implements Packet<INetHandlerPlayClient> {
    private int field_149458_a;  // entityId
    private int field_149456_b;  // posX
    private int field_149457_c;  // posY
    private int field_149454_d;  // posZ
    private byte field_149455_e;  // yaw
    private byte field_149453_f;  // pitch
    private boolean field_179698_g;  // onGround

    public S18PacketEntityTeleport() {
    }

    public S18PacketEntityTeleport(Entity entity) {
        this.field_149458_a = entity.func_145782_y();
        this.field_149456_b = MathHelper.func_76128_c(entity.field_70165_t * 32.0D);
        this.field_149457_c = MathHelper.func_76128_c(entity.field_70163_u * 32.0D);
        this.field_149454_d = MathHelper.func_76128_c(entity.field_70161_v * 32.0D);
        this.field_149455_e = (byte) (int) (entity.field_70177_z * 256.0F / 360.0F);
        this.field_149453_f = (byte) (int) (entity.field_70125_A * 256.0F / 360.0F);
        this.field_179698_g = entity.field_70122_E;
    }

    public S18PacketEntityTeleport(int entityId, int posX, int posY, int posZ, byte yaw, byte pitch, boolean onGround) {
        this.field_149458_a = entityId;
        this.field_149456_b = posX;
        this.field_149457_c = posY;
        this.field_149454_d = posZ;
        this.field_149455_e = yaw;
        this.field_149453_f = pitch;
        this.field_179698_g = onGround;
    }

    /** getEntityId */
    public int func_149451_c() {
        return this.field_149458_a;
    }

    /** getX */
    public int func_149449_d() {
        return this.field_149456_b;
    }

    /** getY */
    public int func_149448_e() {
        return this.field_149457_c;
    }

    /** getZ */
    public int func_149446_f() {
        return this.field_149454_d;
    }

    /** getYaw */
    public byte func_149450_g() {
        return this.field_149455_e;
    }

    /** getPitch */
    public byte func_149447_h() {
        return this.field_149453_f;
    }

    /** getOnGround */
    public boolean func_179697_g() {
        return this.field_179698_g;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147275_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149458_a
                + ", posX=" + this.field_149456_b
                + ", posY=" + this.field_149457_c
                + ", posZ=" + this.field_149454_d
                + ", yaw=" + this.field_149455_e
                + ", pitch=" + this.field_149453_f
                + ", onGround=" + this.field_179698_g + "}";
    }
}
