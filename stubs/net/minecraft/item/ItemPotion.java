// Stand-in for the host (Minecraft 1.8.9): potions (metadata bit 16384 makes a splash potion); drunk in 32 ticks.
package net.minecraft.item;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemPotion extends Item {
    public ItemPotion() {
        this.func_77625_d(1);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    /** The effects of a potion stack; none are known here (the stand-in has no brewing table). */
    public List<PotionEffect> func_77832_l(ItemStack stack) {
        return null;
    }

    public static boolean func_77831_g(int meta) {
        return (meta & 16384) != 0;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (func_77831_g(stack.func_77960_j())) {
            --stack.field_77994_a;
            return stack;
        }
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return func_77831_g(stack.func_77960_j()) ? "Splash Potion" : "Potion";
    }
}
