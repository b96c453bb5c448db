// Stand-in for the host (Minecraft 1.8.9): another player on the client; no physics, it glides to the positions the server sends.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    private int field_71184_b;
    private double field_71185_c;
    private double field_71182_d;
    private double field_71183_e;
    private double field_71180_f;
    private double field_71181_g;

    public EntityOtherPlayerMP(World worldIn, GameProfile gameProfileIn) {
        super(worldIn, gameProfileIn);
        this.field_70145_X = true;
    }

    /** attackEntityFrom: the server decides; the client takes the hit */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return true;
    }

    /** setPositionAndRotation2: the target to glide to over the given number of ticks */
    @Override
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        this.field_71185_c = x;
        this.field_71182_d = y;
        this.field_71183_e = z;
        this.field_71180_f = (double) yaw;
        this.field_71181_g = (double) pitch;
        this.field_71184_b = posRotationIncrements;
    }

    /** onLivingUpdate: one step of the glide */
    @Override
    public void func_70636_d() {
        if (this.field_71184_b > 0) {
            double x = this.field_70165_t + (this.field_71185_c - this.field_70165_t) / (double) this.field_71184_b;
            double y = this.field_70163_u + (this.field_71182_d - this.field_70163_u) / (double) this.field_71184_b;
            double z = this.field_70161_v + (this.field_71183_e - this.field_70161_v) / (double) this.field_71184_b;
            double dyaw = this.field_71180_f - (double) this.field_70177_z;
            while (dyaw < -180.0D) {
                dyaw += 360.0D;
            }
            while (dyaw >= 180.0D) {
                dyaw -= 360.0D;
            }
            this.field_70177_z = (float) ((double) this.field_70177_z + dyaw / (double) this.field_71184_b);
            this.field_70125_A = (float) ((double) this.field_70125_A + (this.field_71181_g - (double) this.field_70125_A) / (double) this.field_71184_b);
            --this.field_71184_b;
            this.func_70107_b(x, y, z);
        }
        this.field_71107_bF = this.field_71109_bG;
    }
}
