// Stand-in for the host (Minecraft 1.8.9): base of screens and overlays with the 2D drawing helpers; rectangles draw nothing, strings go to the FontRenderer.
package net.minecraft.client.gui;

public class Gui {
    /** zLevel */
    protected float field_73735_i;

    /** drawRect: draws nothing here */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    /** drawCenteredString */
    public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) (x - fontRendererIn.func_78256_a(text) / 2), (float) y, color);
    }

    /** drawString */
    public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) x, (float) y, color);
    }
}
