// Stand-in for the host (Minecraft 1.8.9): the pause menu opened by ESC.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
}
