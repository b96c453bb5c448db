// Stand-in for the host (Minecraft 1.8.9): what dealt some damage: a kind name, and for attacks the attacking entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static DamageSource field_76379_h = new DamageSource("fall");
    public static DamageSource field_76377_j = new DamageSource("generic");

    public String field_76373_n;

    protected DamageSource(String type) {
        this.field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public String func_76355_l() {
        return this.field_76373_n;
    }

    /** The entity that caused the damage; null for environmental damage. */
    public Entity func_76346_g() {
        return null;
    }

    public Entity func_76364_f() {
        return this.func_76346_g();
    }
}
