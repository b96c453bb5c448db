// Stand-in for the host (Minecraft 1.8.9): a numbered set of item slots with a name (player inventory, chest, ...).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    /** Takes up to count items out of a slot and returns them. */
    ItemStack func_70298_a(int index, int count);

    ItemStack func_70304_b(int index);

    void func_70299_a(int index, ItemStack stack);

    int func_70297_j_();

    void func_70296_d();

    String func_70005_c_();

    boolean func_145818_k_();

    IChatComponent func_145748_c_();
}
