// Stand-in for the host (Minecraft 1.8.9): the section-sign colour and style codes.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public enum EnumChatFormatting {
    BLACK("BLACK", '0', 0),
    DARK_BLUE("DARK_BLUE", '1', 1),
    DARK_GREEN("DARK_GREEN", '2', 2),
    DARK_AQUA("DARK_AQUA", '3', 3),
    DARK_RED("DARK_RED", '4', 4),
    DARK_PURPLE("DARK_PURPLE", '5', 5),
    GOLD("GOLD", '6', 6),
    GRAY("GRAY", '7', 7),
    DARK_GRAY("DARK_GRAY", '8', 8),
    BLUE("BLUE", '9', 9),
    GREEN("GREEN", 'a', 10),
    AQUA("AQUA", 'b', 11),
    RED("RED", 'c', 12),
    LIGHT_PURPLE("LIGHT_PURPLE", 'd', 13),
    YELLOW("YELLOW", 'e', 14),
    WHITE("WHITE", 'f', 15),
    OBFUSCATED("OBFUSCATED", 'k', true),
    BOLD("BOLD", 'l', true),
    STRIKETHROUGH("STRIKETHROUGH", 'm', true),
    UNDERLINE("UNDERLINE", 'n', true),
    ITALIC("ITALIC", 'o', true),
    RESET("RESET", 'r', -1);

    private static final Pattern field_96330_y = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final String field_175748_y;
    private final char field_96329_z;
    private final boolean field_96303_A;
    private final String field_96304_B;
    private final int field_175747_C;

    EnumChatFormatting(String name, char code, int colorIndex) {
        this(name, code, false, colorIndex);
    }

    EnumChatFormatting(String name, char code, boolean fancy) {
        this(name, code, fancy, -1);
    }

    EnumChatFormatting(String name, char code, boolean fancy, int colorIndex) {
        this.field_175748_y = name;
        this.field_96329_z = code;
        this.field_96303_A = fancy;
        this.field_175747_C = colorIndex;
        this.field_96304_B = "\u00a7" + code;
    }

    public int func_175746_b() {
        return field_175747_C;
    }

    public boolean func_96301_b() {
        return field_96303_A;
    }

    public boolean func_96302_c() {
        return !field_96303_A && this != RESET;
    }

    public String func_96297_d() {
        return name().toLowerCase();
    }

    @Override
    public String toString() {
        return field_96304_B;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : field_96330_y.matcher(text).replaceAll("");
    }

    public static EnumChatFormatting func_96300_b(String name) {
        if (name == null) return null;
        for (EnumChatFormatting f : values()) {
            if (f.field_175748_y.equalsIgnoreCase(name)) return f;
        }
        return null;
    }

    public static EnumChatFormatting func_175744_a(int colorIndex) {
        if (colorIndex < 0) return RESET;
        for (EnumChatFormatting f : values()) {
            if (f.field_175747_C == colorIndex) return f;
        }
        return null;
    }

    public static Collection<String> func_96296_a(boolean colors, boolean fancy) {
        List<String> list = new ArrayList<>();
        for (EnumChatFormatting f : values()) {
            if ((!f.func_96302_c() || colors) && (!f.func_96301_b() || fancy)) {
                list.add(f.func_96297_d());
            }
        }
        return list;
    }
}
