package xyz.synomex.util;

import java.awt.Color;

import net.minecraft.client.renderer.GlStateManager;

public class GuiColor {
    public int r, g, b, a;
    public float rf, gf, bf, af;
    public Color color;
    public int rgb;

    public boolean rainbow;
    public long speed, offset;

    public GuiColor(int r, int g, int b, int a) {
        this.r = r;
        this.rf = r / 255f;
        this.g = g;
        this.gf = g / 255f;
        this.b = b;
        this.bf = b / 255f;
        this.a = a;
        this.af = a / 255f;

        this.color = new Color(r, g, b, a);
        this.rgb = this.color.getRGB();
    }

    public GuiColor(long speed, long offset, int alpha) {
        this.rainbow = true;
        this.speed = speed;
        this.offset = offset;
        this.af = alpha / 255f;
    }

    public static void apply(GuiColor c) {
        if (c.rainbow) {
            float[] f = c.rainbowComponents();
            GlStateManager.func_179131_c(f[0], f[1], f[2], f[3]);
        } else {
            GlStateManager.func_179131_c(c.rf, c.gf, c.bf, c.af);
        }
    }

    public float[] rainbowComponents() {
        int rgbValue = this.offset == 0L ? RenderUtils.rainbow(this.speed) : RenderUtils.rainbow(this.speed, this.offset);
        return new float[]{(rgbValue >> 16 & 0xFF) / 255f, (rgbValue >> 8 & 0xFF) / 255f, (rgbValue & 0xFF) / 255f, this.af};
    }

}
