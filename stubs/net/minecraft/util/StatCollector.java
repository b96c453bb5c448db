// Stand-in for the host (Minecraft 1.8.9): translation of language keys; holds the English names of the potion keys, other keys come back unchanged.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector {
    private static final Map<String, String> EN_US = new HashMap<>();

    static {
        String[][] potions = {
                {"moveSpeed", "Speed"}, {"moveSlowdown", "Slowness"}, {"digSpeed", "Haste"}, {"digSlowDown", "Mining Fatigue"},
                {"damageBoost", "Strength"}, {"heal", "Instant Health"}, {"harm", "Instant Damage"}, {"jump", "Jump Boost"},
                {"confusion", "Nausea"}, {"regeneration", "Regeneration"}, {"resistance", "Resistance"},
                {"fireResistance", "Fire Resistance"}, {"waterBreathing", "Water Breathing"}, {"invisibility", "Invisibility"},
                {"blindness", "Blindness"}, {"nightVision", "Night Vision"}, {"hunger", "Hunger"}, {"weakness", "Weakness"},
                {"poison", "Poison"}, {"wither", "Wither"}, {"healthBoost", "Health Boost"}, {"absorption", "Absorption"},
                {"saturation", "Saturation"}};
        for (String[] p : potions) {
            EN_US.put("potion." + p[0], p[1]);
        }
    }

    public static String func_74838_a(String key) {
        String s = EN_US.get(key);
        return s == null ? key : s;
    }

    public static String func_74837_a(String key, Object... args) {
        try {
            return String.format(func_74838_a(key), args);
        } catch (RuntimeException e) {
            return "Format error: " + key;
        }
    }

    public static boolean func_94522_b(String key) {
        return EN_US.containsKey(key);
    }
}
