// Stand-in for the host (Minecraft 1.8.9): base of the screens showing a container's slots; ESC or the inventory key closes it.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    /** inventorySlots */
    public Container field_147002_h;

    public GuiContainer(Container inventorySlotsIn) {
        this.field_147002_h = inventorySlotsIn;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
