// Stand-in for the host (Minecraft 1.8.9): the screen of a beacon.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiBeacon extends GuiContainer {
    public GuiBeacon(Container container) {
        super(container);
    }
}
