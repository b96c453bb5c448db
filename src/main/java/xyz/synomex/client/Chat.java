package xyz.synomex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

import xyz.synomex.module.Module;

public final class Chat {

    private static final Minecraft mc = Minecraft.func_71410_x();

    public static final String COLOR = "§";

    public static final String PREFIX = "&7[&dR&7]&r ";

    public static final char SECTION = '§';

    private Chat() {
    }

    public static boolean inWorld() {
        return mc.field_71439_g != null && mc.field_71441_e != null;
    }

    public static String color(String s) {
        return s.isEmpty() ? s : s.replace("&", COLOR);
    }


    /**
     * Removes formatting and non-printable characters from a string.
     */
    public static String strip(String s) {

        if (s == null || s.isEmpty())
            return "";

        final StringBuilder sb = new StringBuilder(s.length());

        boolean skip = false;

        for (int i = 0; i < s.length(); i++) {

            char c = s.charAt(i);

            if (skip) {
                skip = false;
                continue;
            }

            if (c == SECTION) {
                skip = true;
                continue;
            }

            if (c <= 20 || c >= 127) continue;

            sb.append(c);
        }

        return sb.toString();
    }

    public static void print(String s) {
        if (!inWorld())
            return;

        mc.field_71439_g.func_145747_a(new ChatComponentText(color(Chat.PREFIX + s)));
    }

    public static void moduleMessage(Module m, String s) {
        print("&b" + m.getName() + "&7" + ": &r" + s);
    }

    public static void raw(String s) {
        if (!inWorld())
            return;

        mc.field_71439_g.func_145747_a(new ChatComponentText(color(s)));
    }
}
