// Stand-in for the host (Minecraft 1.8.9): the skin parts a player can show or hide (only the cape is asked about).
package net.minecraft.entity.player;

public enum EnumPlayerModelParts {
    CAPE;

    public int func_179327_a() {
        return 1 << this.ordinal();
    }
}
