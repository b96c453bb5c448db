package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

/**
 * The hotbar slot a module swapped away from, so the held item can still be drawn as that slot's
 * item while the module holds another one. -1 while nothing is swapped.
 */
public enum SwapSlot {
    FastPlace,
    Scaffold;

    public int slot = -1;

    public ItemStack getItemStack() {
        if (slot == -1) return null;
        return Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
    }
}
