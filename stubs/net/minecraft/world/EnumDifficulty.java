// Stand-in for the host (Minecraft 1.8.9): the difficulty levels.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL(0, "options.difficulty.peaceful"),
    EASY(1, "options.difficulty.easy"),
    NORMAL(2, "options.difficulty.normal"),
    HARD(3, "options.difficulty.hard");

    private final int field_151531_e;
    private final String field_151528_f;

    EnumDifficulty(int id, String key) {
        this.field_151531_e = id;
        this.field_151528_f = key;
    }

    public int func_151525_a() {
        return field_151531_e;
    }

    public String func_151526_b() {
        return field_151528_f;
    }

    public static EnumDifficulty func_151523_a(int id) {
        return values()[Math.floorMod(id, values().length)];
    }
}
