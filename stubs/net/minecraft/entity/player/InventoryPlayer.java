// Stand-in for the host (Minecraft 1.8.9): the player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots (36-39), the selected hotbar slot and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
    }

    public static int func_70451_h() {
        return 9;
    }

    /** Mouse wheel: one slot left (positive) or right (negative), wrapping round the hotbar. */
    public void func_70453_c(int direction) {
        if (direction > 0) {
            direction = 1;
        }
        if (direction < 0) {
            direction = -1;
        }
        for (this.field_70461_c -= direction; this.field_70461_c < 0; this.field_70461_c += 9) {
        }
        while (this.field_70461_c >= 9) {
            this.field_70461_c -= 9;
        }
    }

    public boolean func_146028_b(Item item) {
        for (ItemStack stack : this.field_70462_a) {
            if (stack != null && stack.func_77973_b() == item) {
                return true;
            }
        }
        return false;
    }

    public ItemStack func_70440_f(int slot) {
        return this.field_70460_b[slot];
    }

    public ItemStack func_70445_o() {
        return this.field_70457_g;
    }

    public void func_70437_b(ItemStack stack) {
        this.field_70457_g = stack;
    }

    private ItemStack[] arrayFor(int index) {
        return index >= this.field_70462_a.length ? this.field_70460_b : this.field_70462_a;
    }

    private int indexIn(int index) {
        return index >= this.field_70462_a.length ? index - this.field_70462_a.length : index;
    }

    @Override
    public int func_70302_i_() {
        return this.field_70462_a.length + this.field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.arrayFor(index)[this.indexIn(index)];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack[] array = this.arrayFor(index);
        int i = this.indexIn(index);
        ItemStack stack = array[i];
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= count) {
            array[i] = null;
            return stack;
        }
        ItemStack part = split(stack, count);
        if (stack.field_77994_a == 0) {
            array[i] = null;
        }
        return part;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack[] array = this.arrayFor(index);
        int i = this.indexIn(index);
        ItemStack stack = array[i];
        array[i] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.arrayFor(index)[this.indexIn(index)] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        this.field_70459_e = true;
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(this.func_70005_c_());
    }

    /** Splits count items off the stack into a new stack. */
    private static ItemStack split(ItemStack stack, int count) {
        ItemStack part = stack.func_77946_l();
        part.field_77994_a = count;
        stack.field_77994_a -= count;
        return part;
    }
}
