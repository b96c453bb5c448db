// Stand-in for the host (Minecraft 1.8.9): an armour stand: a living entity holding equipment that never moves by itself.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
    private final ItemStack[] field_175449_bi = new ItemStack[5];

    public EntityArmorStand(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 1.975F);
    }

    @Override
    public ItemStack func_70694_bm() {
        return this.field_175449_bi[0];
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return this.field_175449_bi[slot];
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        this.field_175449_bi[slot] = stack;
    }
}
