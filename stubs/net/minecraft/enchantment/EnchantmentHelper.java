// Stand-in for the host (Minecraft 1.8.9): reads enchantment levels from an item's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** Effect id of aqua affinity (an armour enchantment no caller names). */
    private static final int AQUA_AFFINITY = 6;

    public static int func_77506_a(int enchId, ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        NBTTagList list = stack.func_77986_q();
        if (list == null) {
            return 0;
        }
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            if (tag.func_74765_d("id") == enchId) {
                return tag.func_74765_d("lvl");
            }
        }
        return 0;
    }

    /** Highest level of the enchantment over the entity's held item and armour. */
    private static int maxLevel(int enchId, EntityLivingBase entity) {
        int best = 0;
        for (int slot = 0; slot < 5; ++slot) {
            best = Math.max(best, func_77506_a(enchId, entity.func_71124_b(slot)));
        }
        return best;
    }

    public static int func_77501_a(EntityLivingBase entity) {
        return func_77506_a(Enchantment.field_180313_o.field_77352_x, entity.func_70694_bm());
    }

    public static boolean func_77510_g(EntityLivingBase entity) {
        return maxLevel(AQUA_AFFINITY, entity) > 0;
    }
}
