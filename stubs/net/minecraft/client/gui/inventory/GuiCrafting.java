// Stand-in for the host (Minecraft 1.8.9): the screen of the crafting table.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiCrafting extends GuiContainer {
    public GuiCrafting(Container container) {
        super(container);
    }
}
