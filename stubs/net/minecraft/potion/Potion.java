// Stand-in for the host (Minecraft 1.8.9): a potion effect kind, by id (only the kinds callers name are registered).
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, "potion.moveSpeed", false);
    public static final Potion field_76422_e = new Potion(3, "potion.digSpeed", false);
    public static final Potion field_76419_f = new Potion(4, "potion.digSlowDown", true);
    public static final Potion field_76430_j = new Potion(8, "potion.jump", false);
    public static final Potion field_76431_k = new Potion(9, "potion.confusion", true);
    public static final Potion field_76429_m = new Potion(11, "potion.resistance", false);
    public static final Potion field_76441_p = new Potion(14, "potion.invisibility", false);
    public static final Potion field_76440_q = new Potion(15, "potion.blindness", true);

    public final int field_76415_H;
    private final String field_76416_I;
    private final boolean field_76418_K;

    protected Potion(int id, String name, boolean badEffect) {
        this.field_76415_H = id;
        this.field_76416_I = name;
        this.field_76418_K = badEffect;
        field_76425_a[id] = this;
    }

    public int func_76396_c() {
        return this.field_76415_H;
    }

    /** The translation key, e.g. "potion.blindness". */
    public String func_76393_a() {
        return this.field_76416_I;
    }

    public boolean func_76398_f() {
        return this.field_76418_K;
    }
}
