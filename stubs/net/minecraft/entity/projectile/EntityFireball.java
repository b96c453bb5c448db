// Stand-in for the host (Minecraft 1.8.9): a fireball: flies straight, pushed by its acceleration, gone when it hits a block.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;

    public EntityFireball(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
    }

    public EntityFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(worldIn);
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d > 0.0D) {
            this.field_70232_b = accelX / d * 0.1D;
            this.field_70233_c = accelY / d * 0.1D;
            this.field_70230_d = accelZ / d * 0.1D;
        }
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70132_H) {
            this.func_70106_y();
            return;
        }
        this.field_70159_w = (this.field_70159_w + this.field_70232_b) * 0.95D;
        this.field_70181_x = (this.field_70181_x + this.field_70233_c) * 0.95D;
        this.field_70179_y = (this.field_70179_y + this.field_70230_d) * 0.95D;
    }
}
