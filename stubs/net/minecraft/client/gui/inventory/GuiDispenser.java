// Stand-in for the host (Minecraft 1.8.9): the screen of a dispenser or dropper.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiDispenser extends GuiContainer {
    public GuiDispenser(Container container) {
        super(container);
    }
}
