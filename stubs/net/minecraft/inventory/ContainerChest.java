// Stand-in for the host (Minecraft 1.8.9): a chest window: the chest's rows of slots, then the player's main inventory and hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerChest extends Container {
    private final IInventory field_75155_e;
    private final int field_75154_f;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        this.field_75155_e = chestInventory;
        this.field_75154_f = chestInventory.func_70302_i_() / 9;
        int shift = (this.field_75154_f - 4) * 18;
        for (int row = 0; row < this.field_75154_f; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + shift));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 161 + shift));
        }
    }

    public IInventory func_85151_d() {
        return this.field_75155_e;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /** Chest slots go to the player's inventory (from the end), the player's slots into the chest. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        int chestSlots = this.field_75154_f * 9;
        if (index < chestSlots) {
            return this.transfer(index, chestSlots, this.field_75151_b.size(), true);
        }
        return this.transfer(index, 0, chestSlots, false);
    }
}
