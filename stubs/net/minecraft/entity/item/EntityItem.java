// Stand-in for the host (Minecraft 1.8.9): a dropped item stack lying or falling in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;
    private int field_70292_b;

    public EntityItem(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn, x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return this.stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }

    public int func_174872_o() {
        return this.field_70292_b;
    }

    /** Falls, slides to a stop on the ground, and disappears after five minutes. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70181_x -= 0.04D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        float friction = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
        this.field_70159_w *= friction;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= friction;
        if (this.field_70122_E) {
            this.field_70181_x *= -0.5D;
        }
        if (++this.field_70292_b >= 6000) {
            this.func_70106_y();
        }
    }
}
