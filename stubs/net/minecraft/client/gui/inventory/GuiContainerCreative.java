// Stand-in for the host (Minecraft 1.8.9): the screen of the creative inventory.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiContainerCreative extends GuiContainer {
    public GuiContainerCreative(Container container) {
        super(container);
    }
}
