// Stand-in for the host (Minecraft 1.8.9): an enchantment kind, by effect id (only the kinds callers name are registered).
package net.minecraft.enchantment;

import net.minecraft.util.DamageSource;

public abstract class Enchantment {
    private static final Enchantment[] field_180311_a = new Enchantment[256];

    public static final Enchantment field_180310_c = new Protection(0, "protect.all", true);
    public static final Enchantment field_77329_d = new Protection(1, "protect.fire", false);
    public static final Enchantment field_180309_e = new Protection(2, "protect.fall", false);
    public static final Enchantment field_77327_f = new Protection(3, "protect.explosion", false);
    public static final Enchantment field_180308_g = new Protection(4, "protect.projectile", false);
    public static final Enchantment field_92091_k = new Plain(7, "thorns");
    public static final Enchantment field_180314_l = new Plain(16, "damage.all");
    public static final Enchantment field_180313_o = new Plain(19, "knockback");
    public static final Enchantment field_77334_n = new Plain(20, "fire");
    public static final Enchantment field_77349_p = new Plain(32, "digging");
    public static final Enchantment field_77348_q = new Plain(33, "untouching");
    public static final Enchantment field_77347_r = new Plain(34, "durability");
    public static final Enchantment field_77346_s = new Plain(35, "lootBonusDigger");
    public static final Enchantment field_77345_t = new Plain(48, "arrowDamage");
    public static final Enchantment field_77344_u = new Plain(49, "arrowKnockback");
    public static final Enchantment field_77343_v = new Plain(50, "arrowFire");

    public final int field_77352_x;
    protected String field_77350_z;

    protected Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.field_77350_z = name;
        field_180311_a[id] = this;
    }

    public static Enchantment func_180306_c(int id) {
        return id >= 0 && id < field_180311_a.length ? field_180311_a[id] : null;
    }

    /** Translation key, e.g. "enchantment.damage.all". */
    public String func_77320_a() {
        return "enchantment." + this.field_77350_z;
    }

    /** Armour protection points this enchantment gives against a damage source (0 for non-armour kinds). */
    public int func_77318_a(int level, DamageSource source) {
        return 0;
    }

    private static final class Plain extends Enchantment {
        Plain(int id, String name) {
            super(id, name);
        }
    }

    /**
     * The protection kinds. Plain rule of this stand-in: general protection gives one point per level against
     * any damage; the specialised kinds count only against their own kind of damage, which this host never deals.
     */
    private static final class Protection extends Enchantment {
        private final boolean general;

        Protection(int id, String name, boolean general) {
            super(id, name);
            this.general = general;
        }

        @Override
        public int func_77318_a(int level, DamageSource source) {
            return this.general ? level : 0;
        }
    }
}
