// Stand-in for the host (Minecraft 1.8.9): a mob: a living entity with a held item and four armour slots.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    private final ItemStack[] field_82182_bS = new ItemStack[5];

    public EntityLiving(World worldIn) {
        super(worldIn);
    }

    @Override
    public ItemStack func_70694_bm() {
        return this.field_82182_bS[0];
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return this.field_82182_bS[slot];
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        this.field_82182_bS[slot] = stack;
    }
}
