// Stand-in for the host (Minecraft 1.8.9): food: eaten in 32 ticks when the player may eat.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;
    private boolean field_77852_bZ;

    public ItemFood(int amount, float saturation, boolean isWolfsFavoriteMeat) {
        this.field_77853_b = amount;
        this.field_77854_c = saturation;
        this.field_77856_bY = isWolfsFavoriteMeat;
    }

    public ItemFood(int amount, boolean isWolfsFavoriteMeat) {
        this(amount, 0.6F, isWolfsFavoriteMeat);
    }

    public int func_150905_g(ItemStack stack) {
        return this.field_77853_b;
    }

    public float func_150906_h(ItemStack stack) {
        return this.field_77854_c;
    }

    public ItemFood func_77848_i() {
        this.field_77852_bZ = true;
        return this;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    /** Starts eating (the stand-in keeps no hunger, so the player may always eat). */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }
}
