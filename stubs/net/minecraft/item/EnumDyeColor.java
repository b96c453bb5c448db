// Stand-in for the host (Minecraft 1.8.9): the sixteen dye colours (block metadata order; dye damage runs the other way).
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable {
    WHITE(0, 15, "white", "white"),
    ORANGE(1, 14, "orange", "orange"),
    MAGENTA(2, 13, "magenta", "magenta"),
    LIGHT_BLUE(3, 12, "light_blue", "lightBlue"),
    YELLOW(4, 11, "yellow", "yellow"),
    LIME(5, 10, "lime", "lime"),
    PINK(6, 9, "pink", "pink"),
    GRAY(7, 8, "gray", "gray"),
    SILVER(8, 7, "silver", "silver"),
    CYAN(9, 6, "cyan", "cyan"),
    PURPLE(10, 5, "purple", "purple"),
    BLUE(11, 4, "blue", "blue"),
    BROWN(12, 3, "brown", "brown"),
    GREEN(13, 2, "green", "green"),
    RED(14, 1, "red", "red"),
    BLACK(15, 0, "black", "black");

    private final int field_176786_q;
    private final int field_176785_r;
    private final String field_176784_s;
    private final String field_176783_t;

    EnumDyeColor(int meta, int dyeDamage, String name, String unlocalizedName) {
        this.field_176786_q = meta;
        this.field_176785_r = dyeDamage;
        this.field_176784_s = name;
        this.field_176783_t = unlocalizedName;
    }

    public int func_176765_a() {
        return field_176786_q;
    }

    public int func_176767_b() {
        return field_176785_r;
    }

    public String func_176762_d() {
        return field_176783_t;
    }

    public static EnumDyeColor func_176766_a(int dyeDamage) {
        return func_176764_b(15 - (dyeDamage & 15));
    }

    public static EnumDyeColor func_176764_b(int meta) {
        return values()[meta < 0 || meta >= values().length ? 0 : meta];
    }

    @Override
    public String toString() {
        return field_176783_t;
    }

    @Override
    public String func_176610_l() {
        return field_176784_s;
    }
}
