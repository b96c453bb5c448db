package xyz.synomex.util;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.render.NametagsModule;
import xyz.synomex.module.setting.SliderSetting;

public final class Strings {
    private static final Minecraft mc = Minecraft.func_71410_x();

    public static final char HEART = '\u2764';

    private Strings() {
    }

    public static double round(double input, int places) {
        if (places == 0) return Math.round(input);
        double multiplier = Math.pow(10, places);
        return Math.round(input * multiplier) / multiplier;
    }

    /**
     * Health plus absorption.
     */
    public static float health(EntityLivingBase entity) {
        return entity.func_110143_aJ() + entity.func_110139_bj();
    }

    /**
     * Colour code for a health to max health ratio: green, yellow, gold, red.
     */
    private static char healthCode(double ratio) {
        if (ratio > 0.75) return 'a';
        if (ratio > 0.5) return 'e';
        if (ratio > 0.25) return '6';
        return 'c';
    }

    /**
     * Health as text, coloured by ratio, in hearts and with a heart symbol as Settings says.
     */
    public static String health(double ratio, float health) {
        StringBuilder sb = new StringBuilder();
        sb.append(Chat.SECTION).append(healthCode(ratio));
        double shown = SettingsModule.healthAsHearts.isToggled() ? health / 2D : health;
        sb.append(SliderSetting.formatNumber(round(shown, 1)));
        if (SettingsModule.heartSymbol.isToggled()) heart(sb);
        return sb.toString();
    }

    /**
     * Own health minus the other's, signed: green when ahead, red when behind. The heart symbol
     * (as Settings says) only when asked, that is when no health is shown beside it.
     */
    public static String healthDifference(float difference, boolean heart) {
        StringBuilder sb = new StringBuilder();
        sb.append(Chat.SECTION).append(difference > 0 ? 'a' : difference < 0 ? 'c' : 'e');
        if (difference > 0) sb.append('+');
        double shown = SettingsModule.healthAsHearts.isToggled() ? difference / 2D : difference;
        sb.append(SliderSetting.formatNumber(round(shown, 1)));
        if (heart && SettingsModule.heartSymbol.isToggled()) heart(sb);
        return sb.toString();
    }

    /**
     * Opaque colour from red (0) through yellow to green (1 and above).
     */
    public static int healthColor(double ratio) {
        float r = (float) Math.max(0D, Math.min(1D, ratio));
        return Color.HSBtoRGB(r / 3F, 1F, 1F);
    }

    public static void heart(StringBuilder sb) {
        sb.append(HEART);
    }

    /**
     * Hits of the held item it takes to kill the entity, its armour counted.
     */
    private static int hitsToKill(EntityLivingBase entity) {
        ItemStack held = mc.field_71439_g.func_70694_bm();
        double damage = 1D + (held == null ? 0D : ItemUtils.attackDamage(held));
        double armor = 0D;
        for (int i = 1; i <= 4; i++) {
            ItemStack piece = entity.func_71124_b(i);
            if (piece != null && piece.func_77973_b() instanceof ItemArmor) armor += ItemUtils.armorValue(piece);
        }
        damage *= Math.max(0.04D, 1D - Math.min(armor, 24D) / 25D);
        return (int) Math.ceil(health(entity) / damage);
    }

    /**
     * The text of an entity's nametag as the Nametags settings ask: distance, name, health, hits to
     * kill and the sneak suffix.
     */
    public static String nametag(EntityLivingBase entity, boolean isPlayer) {
        String name = entity.func_145748_c_().func_150254_d();
        if (NametagsModule.onlyRenderName.isToggled()) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        if (NametagsModule.showDistance.isToggled() && entity != mc.field_71439_g) {
            sb.append(Chat.color(ChatCommands.distance(mc.field_71439_g.func_70032_d(entity), true))).append(' ');
        }
        sb.append(name);
        if (NametagsModule.showHealth.isToggled()) {
            sb.append(' ').append(health(entity.func_110143_aJ() / entity.func_110138_aP(), health(entity)));
        }
        if (isPlayer && NametagsModule.showHitsToKill.isToggled() && entity != mc.field_71439_g) {
            sb.append(' ').append(Chat.SECTION).append('7').append('[').append(hitsToKill(entity)).append(']');
        }
        if (NametagsModule.sneakSuffix.isToggled() && entity.func_70093_af()) {
            sb.append(' ').append(Chat.SECTION).append("6[S]");
        }
        return sb.toString();
    }
}
