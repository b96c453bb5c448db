// Stand-in for the host (Minecraft 1.8.9): a thrown projectile that flies in an arc and is gone when it hits a block.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    private EntityLivingBase field_70192_c;

    public EntityThrowable(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    /** Thrown from the thrower's eyes along its look, at 1.5 blocks a tick. */
    public EntityThrowable(World worldIn, EntityLivingBase thrower) {
        this(worldIn);
        this.field_70192_c = thrower;
        this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v,
                thrower.field_70177_z, thrower.field_70125_A);
        Vec3 look = thrower.func_70676_i(1.0F);
        this.field_70159_w = look.field_72450_a * 1.5D;
        this.field_70181_x = look.field_72448_b * 1.5D;
        this.field_70179_y = look.field_72449_c * 1.5D;
    }

    public EntityLivingBase func_85052_h() {
        return this.field_70192_c;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70132_H) {
            this.func_70106_y();
            return;
        }
        this.field_70159_w *= 0.99D;
        this.field_70181_x *= 0.99D;
        this.field_70179_y *= 0.99D;
        this.field_70181_x -= 0.03D;
    }
}
