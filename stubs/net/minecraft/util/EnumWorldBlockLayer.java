// Stand-in for the host (Minecraft 1.8.9): the render layers blocks are drawn in.
package net.minecraft.util;

public enum EnumWorldBlockLayer {
    SOLID("Solid"),
    CUTOUT_MIPPED("Mipped Cutout"),
    CUTOUT("Cutout"),
    TRANSLUCENT("Translucent");

    private final String field_180338_e;

    EnumWorldBlockLayer(String name) {
        this.field_180338_e = name;
    }

    @Override
    public String toString() {
        return field_180338_e;
    }
}
