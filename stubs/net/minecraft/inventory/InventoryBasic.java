// Stand-in for the host (Minecraft 1.8.9): a plain named inventory of N slots (a chest window's contents, the crafting grid).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class InventoryBasic implements IInventory {
    private String field_70483_a;
    private final int field_70481_b;
    private final ItemStack[] field_70482_c;
    private boolean field_94051_e;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.field_70483_a = title;
        this.field_94051_e = customName;
        this.field_70481_b = slotCount;
        this.field_70482_c = new ItemStack[slotCount];
    }

    /** A named inventory with the title's text as its custom name. */
    public InventoryBasic(IChatComponent title, int slotCount) {
        this(title.func_150260_c(), true, slotCount);
    }

    @Override
    public int func_70302_i_() {
        return this.field_70481_b;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < this.field_70482_c.length ? this.field_70482_c[index] : null;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = this.field_70482_c[index];
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= count) {
            this.field_70482_c[index] = null;
            return stack;
        }
        ItemStack part = split(stack, count);
        if (stack.field_77994_a == 0) {
            this.field_70482_c[index] = null;
        }
        return part;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.field_70482_c[index];
        this.field_70482_c[index] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.field_70482_c[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public String func_70005_c_() {
        return this.field_70483_a;
    }

    @Override
    public boolean func_145818_k_() {
        return this.field_94051_e;
    }

    public void func_110133_a(String title) {
        this.field_94051_e = true;
        this.field_70483_a = title;
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(this.field_70483_a);
    }

    /** Splits count items off the stack into a new stack. */
    private static ItemStack split(ItemStack stack, int count) {
        ItemStack part = stack.func_77946_l();
        part.field_77994_a = count;
        stack.field_77994_a -= count;
        return part;
    }
}
