package xyz.synomex.gui;

import net.minecraft.client.Minecraft;

/** One row of the click GUI: a module, or one of a module's settings. */
public abstract class Component
{

    protected static Minecraft mc = Minecraft.func_71410_x();

    public void render(int mouseX, int mouseY)
    {
    }

    public void updatePosition(int x, int y)
    {
    }

    public boolean mouseClicked(int x, int y, int button)
    {
        return false;
    }

    public void keyTyped(char t, int keyCode)
    {
    }

    /** Ends a drag: called when the mouse is released and when the GUI closes. */
    public void onGuiClosed()
    {
    }

    public void setOffset(float n)
    {
    }

    public float getHeight()
    {
        return 0;
    }

}
