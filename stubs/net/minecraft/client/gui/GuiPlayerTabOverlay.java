// Stand-in for the host (Minecraft 1.8.9): the tab list overlay with its header and footer.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiPlayerTabOverlay extends Gui {
    private final Minecraft field_175250_f;
    private final GuiIngame field_175251_g;
    /** footer */
    private IChatComponent field_175255_h;
    /** header */
    private IChatComponent field_175256_i;

    public GuiPlayerTabOverlay(Minecraft mcIn, GuiIngame guiIngameIn) {
        this.field_175250_f = mcIn;
        this.field_175251_g = guiIngameIn;
    }
}
