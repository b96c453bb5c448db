// Stand-in for the host (Minecraft 1.8.9): a mob that flies (supertype of the ghast).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving {
    public EntityFlying(World worldIn) {
        super(worldIn);
    }

    /** Flying mobs neither fall nor take fall distance: they drift with drag. */
    @Override
    public void func_70612_e(float strafe, float forward) {
        this.func_70060_a(strafe, forward, 0.02F);
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.91D;
        this.field_70181_x *= 0.91D;
        this.field_70179_y *= 0.91D;
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
    }
}
