// Stand-in for the host (Minecraft 1.8.9): the player's own inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer {
    public GuiInventory(EntityPlayer player) {
        super(player.field_71069_bz);
        this.field_146291_p = true;
    }

    /** drawEntityOnScreen: the entity at (posX, posY), turned towards the mouse; rendering draws nothing here */
    public static void func_147046_a(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase ent) {
    }
}
