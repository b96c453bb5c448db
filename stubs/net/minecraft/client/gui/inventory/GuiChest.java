// Stand-in for the host (Minecraft 1.8.9): the screen of a chest (upper: the chest, lower: the player's inventory).
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiChest extends GuiContainer {
    public GuiChest(Container container) {
        super(container);
    }
}
