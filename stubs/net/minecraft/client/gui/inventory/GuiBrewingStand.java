// Stand-in for the host (Minecraft 1.8.9): the screen of a brewing stand.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiBrewingStand extends GuiContainer {
    public GuiBrewingStand(Container container) {
        super(container);
    }
}
