// Stand-in for the host (Minecraft 1.8.9): the death screen.
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen {
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
