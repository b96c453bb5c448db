// Stand-in for the host (Minecraft 1.8.9): the player's own inventory window: 0 craft result, 1-4 crafting grid, 5-8 armour (helmet first), 9-35 main, 36-44 hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container {
    public InventoryBasic field_75181_e = new InventoryBasic("Crafting", false, 4);
    public IInventory field_75179_f = new InventoryBasic("Result", false, 1);
    public boolean field_75180_g;
    private final EntityPlayer field_82862_h;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player) {
        this.field_75180_g = localWorld;
        this.field_82862_h = player;
        this.func_75146_a(new Slot(this.field_75179_f, 0, 144, 36));
        for (int row = 0; row < 2; ++row) {
            for (int col = 0; col < 2; ++col) {
                this.func_75146_a(new Slot(this.field_75181_e, col + row * 2, 88 + col * 18, 26 + row * 18));
            }
        }
        for (int k = 0; k < 4; ++k) {
            final int armorType = k;
            this.func_75146_a(new Slot(playerInventory, playerInventory.func_70302_i_() - 1 - k, 8, 8 + k * 18) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return stack != null && stack.func_77973_b() instanceof ItemArmor
                            && ((ItemArmor) stack.func_77973_b()).field_77881_a == armorType;
                }

                @Override
                public int func_75219_a() {
                    return 1;
                }
            });
        }
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /** Armour goes to its armour slot; main and hotbar trade places; everything else goes to the main part. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.field_75151_b.get(index);
        ItemStack stack = slot.func_75211_c();
        if (stack == null) {
            return null;
        }
        if (index >= 9 && stack.func_77973_b() instanceof ItemArmor) {
            int target = 5 + ((ItemArmor) stack.func_77973_b()).field_77881_a;
            if (!this.field_75151_b.get(target).func_75216_d()) {
                return this.transfer(index, target, target + 1, false);
            }
        }
        if (index >= 9 && index < 36) {
            return this.transfer(index, 36, 45, false);
        }
        if (index >= 36 && index < 45) {
            return this.transfer(index, 9, 36, false);
        }
        return this.transfer(index, 9, 45, false);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        for (int i = 0; i < 4; ++i) {
            this.field_75181_e.func_70304_b(i);
        }
        this.field_75179_f.func_70299_a(0, null);
    }
}
