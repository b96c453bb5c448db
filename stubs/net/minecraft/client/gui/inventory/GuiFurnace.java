// Stand-in for the host (Minecraft 1.8.9): the screen of a furnace.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiFurnace extends GuiContainer {
    public GuiFurnace(Container container) {
        super(container);
    }
}
