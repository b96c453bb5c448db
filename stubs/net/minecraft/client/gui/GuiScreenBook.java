// Stand-in for the host (Minecraft 1.8.9): the book screen with its pages.
package net.minecraft.client.gui;

import net.minecraft.nbt.NBTTagList;

public class GuiScreenBook extends GuiScreen {
    /** bookPages */
    private NBTTagList field_146483_y;
}
