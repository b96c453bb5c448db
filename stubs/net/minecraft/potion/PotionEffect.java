// Stand-in for the host (Minecraft 1.8.9): an active effect: potion id, remaining ticks and amplifier (0 = level I).
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    public PotionEffect(PotionEffect other) {
        this(other.field_76462_a, other.field_76460_b, other.field_76461_c);
    }

    public int func_76456_a() {
        return this.field_76462_a;
    }

    public int func_76459_b() {
        return this.field_76460_b;
    }

    public int func_76458_c() {
        return this.field_76461_c;
    }

    /** One tick passes; false once the effect has run out. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (this.field_76460_b > 0) {
            --this.field_76460_b;
        }
        return this.field_76460_b > 0;
    }

    public String func_76453_d() {
        Potion potion = Potion.field_76425_a[this.field_76462_a];
        return potion == null ? "potion." + this.field_76462_a : potion.func_76393_a();
    }

    @Override
    public String toString() {
        return this.func_76453_d() + " x " + (this.field_76461_c + 1) + ", Duration: " + this.field_76460_b;
    }
}
