// Stand-in for the host (Minecraft 1.8.9): the screen of a chest (upper: the player's inventory, lower: the chest; drawn with the chest on top).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
    /** inventoryRows */
    private final int field_147018_x;

    public GuiChest(IInventory upperInv, IInventory lowerInv) {
        super(new ContainerChest(upperInv, lowerInv, Minecraft.func_71410_x().field_71439_g));
        this.field_146291_p = false;
        this.field_147018_x = lowerInv.func_70302_i_() / 9;
        this.field_147000_g = 114 + this.field_147018_x * 18;
    }
}
