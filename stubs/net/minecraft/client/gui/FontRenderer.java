// Stand-in for the host (Minecraft 1.8.9): draws no glyphs; records each string drawn in the current frame (x, y, text) and measures text at a fixed width per character.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Width of every character here (formatting codes take none). */
    private static final int CHAR_WIDTH = 6;
    /** The 16 colour codes 0-f as RGB. */
    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    /** FONT_HEIGHT */
    public int field_78288_b = 9;
    /** posX */
    private float field_78295_j;
    /** posY */
    private float field_78296_k;
    /** The strings drawn since the frame began, as "x,y text". */
    private final List<String> drawn = new ArrayList<String>();

    /** The host loop's call at the start of each frame: forgets the strings of the last frame. */
    public void beginFrame() {
        this.drawn.clear();
    }

    /** The strings drawn in the current (or, between frames, the last) frame, as "x,y text". */
    public List<String> drawnStrings() {
        return new ArrayList<String>(this.drawn);
    }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int color) {
        return this.func_175065_a(text, x, y, color, true);
    }

    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        return this.func_175065_a(text, (float) x, (float) y, color, false);
    }

    /** drawString: the shadow one pixel down-right first, then the text */
    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        int i;
        if (dropShadow) {
            i = this.func_180455_b(text, x + 1.0F, y + 1.0F, color, true);
            i = Math.max(i, this.func_180455_b(text, x, y, color, false));
        } else {
            i = this.func_180455_b(text, x, y, color, false);
        }
        return i;
    }

    /** renderString: records the text (not its shadow) and returns the x after it */
    private int func_180455_b(String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        this.field_78295_j = x;
        this.field_78296_k = y;
        if (!dropShadow) {
            this.drawn.add(num(x) + "," + num(y) + " " + text);
        }
        this.field_78295_j += (float) this.func_78256_a(text);
        return (int) this.field_78295_j;
    }

    /** A coordinate as written in the record: no ".0" for whole numbers. */
    private static String num(float v) {
        return v == (float) (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                ++i;
            } else {
                width += this.func_78263_a(c);
            }
        }
        return width;
    }

    /** getCharWidth: -1 for the formatting sign, as Minecraft has it */
    public int func_78263_a(char character) {
        return character == '\u00a7' ? -1 : CHAR_WIDTH;
    }

    /** trimStringToWidth */
    public String func_78269_a(String text, int width) {
        return this.func_78262_a(text, width, false);
    }

    /** trimStringToWidth: the longest start (or, reversed, end) of the text that fits in width */
    public String func_78262_a(String text, int width, boolean reverse) {
        int n = 0;
        while (n < text.length()) {
            String part = reverse ? text.substring(text.length() - n - 1) : text.substring(0, n + 1);
            if (this.func_78256_a(part) > width) {
                break;
            }
            ++n;
        }
        return reverse ? text.substring(text.length() - n) : text.substring(0, n);
    }

    /** getColorCode: the RGB of a colour code character 0-9a-f, white for others */
    public int func_175064_b(char character) {
        int i = "0123456789abcdef".indexOf(Character.toLowerCase(character));
        return i < 0 ? 0xFFFFFF : COLORS[i];
    }

    /** getFormatFromString: the formatting codes in force at the end of the text */
    public static String func_78282_e(String text) {
        String format = "";
        int i = text.indexOf('\u00a7');
        while (i != -1 && i + 1 < text.length()) {
            char c = Character.toLowerCase(text.charAt(i + 1));
            if ("0123456789abcdef".indexOf(c) != -1) {
                format = "\u00a7" + c;
            } else if ("klmno".indexOf(c) != -1) {
                format = format + "\u00a7" + c;
            } else if (c == 'r') {
                format = "";
            }
            i = text.indexOf('\u00a7', i + 2);
        }
        return format;
    }
}
