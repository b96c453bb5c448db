// Stand-in for the host (Minecraft 1.8.9): the GUI size: the display divided by the largest scale (up to guiScale, 0 = any) that leaves at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final double field_78332_c;
    private final double field_78329_d;
    private int field_78333_a;
    private int field_78331_b;
    private int field_78334_e;

    public ScaledResolution(Minecraft mc) {
        this.field_78333_a = mc.field_71443_c;
        this.field_78331_b = mc.field_71440_d;
        this.field_78334_e = 1;
        int limit = mc.field_71474_y.field_74335_Z;
        if (limit == 0) {
            limit = 1000;
        }
        while (this.field_78334_e < limit && this.field_78333_a / (this.field_78334_e + 1) >= 320 && this.field_78331_b / (this.field_78334_e + 1) >= 240) {
            ++this.field_78334_e;
        }
        this.field_78332_c = (double) this.field_78333_a / (double) this.field_78334_e;
        this.field_78329_d = (double) this.field_78331_b / (double) this.field_78334_e;
        this.field_78333_a = (int) Math.ceil(this.field_78332_c);
        this.field_78331_b = (int) Math.ceil(this.field_78329_d);
    }

    /** getScaledWidth */
    public int func_78326_a() {
        return this.field_78333_a;
    }

    /** getScaledHeight */
    public int func_78328_b() {
        return this.field_78331_b;
    }

    /** getScaledWidth_double */
    public double func_78327_c() {
        return this.field_78332_c;
    }

    /** getScaledHeight_double */
    public double func_78324_d() {
        return this.field_78329_d;
    }

    /** getScaleFactor */
    public int func_78325_e() {
        return this.field_78334_e;
    }
}
