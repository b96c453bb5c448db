package xyz.synomex.util;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import xyz.synomex.module.setting.SliderSetting;

/**
 * Two-colour gradients that sweep back and forth over time, and a rainbow. The order is the order
 * of the "Theme" sliders; DEFAULT comes first and draws as whatever Settings picks as the default
 * theme, so SELECTABLE (the "Default theme" options) is every constant after it.
 */
public enum Theme {
    DEFAULT("Default", null, null),
    RAINBOW("Rainbow", Color.getHSBColor(0f, 0.75f, 1f), Color.getHSBColor(0.5f, 0.75f, 1f)),
    CHERRY("Cherry", new Color(255, 51, 102), new Color(255, 170, 204)),
    SKY("Sky", new Color(0, 153, 255), new Color(140, 220, 255)),
    FLARE("Flare", new Color(255, 60, 20), new Color(255, 170, 30)),
    FROST("Frost", new Color(120, 200, 255), new Color(235, 250, 255)),
    GOLD("Gold", new Color(255, 190, 0), new Color(255, 235, 130)),
    VINE("Vine", new Color(30, 200, 60), new Color(170, 255, 100));

    /** one full sweep first -> second -> first, in milliseconds at time multiplier 1 */
    public static final long PERIOD = 3000L;
    /** one full turn of the rainbow, in milliseconds at time multiplier 1 */
    public static final long RAINBOW_PERIOD = 6000L;
    /**
     * A gradient counts its offset in steps of this many milliseconds; the rainbow takes its offset
     * in plain milliseconds (HudModule scales it by 240 for the rainbow).
     */
    public static final double OFFSET_MS = 240D;

    public static final Map<String, Theme> BY_NAME = new HashMap<>();
    public static final Theme[] SELECTABLE = Arrays.copyOfRange(values(), 1, values().length);

    /** what DEFAULT draws as; Settings' "Default theme" sets it */
    public static Theme defaultTheme = SKY;
    /** Settings' "Time multiplier": the animation speed */
    public static SliderSetting timeMultiplier;

    static {
        for (Theme theme : values()) {
            BY_NAME.put(theme.label, theme);
        }
    }

    /** the name the theme sliders show, also its key in BY_NAME */
    public final String label;
    public final Color first, second;

    Theme(String label, Color first, Color second) {
        this.label = label;
        this.first = first;
        this.second = second;
    }

    private static double time() {
        double multiplier = timeMultiplier == null ? 1D : timeMultiplier.getInput();
        return System.currentTimeMillis() * multiplier;
    }

    private static double cycle(double value, double period) {
        double d = value % period;
        return (d < 0 ? d + period : d) / period;
    }

    /**
     * The colour at this moment, shifted along the animation by offset; opaque ARGB.
     */
    public int getRGB(double offset) {
        if (this == DEFAULT) {
            return defaultTheme.getRGB(offset);
        }
        if (this == RAINBOW) {
            return Color.HSBtoRGB((float) cycle(time() + offset, RAINBOW_PERIOD), 0.75F, 1.0F);
        }
        double t = cycle(time() + offset * OFFSET_MS, PERIOD);
        double ratio = t < 0.5 ? t * 2D : (1D - t) * 2D;
        int r = (int) Math.round(first.getRed() + (second.getRed() - first.getRed()) * ratio);
        int g = (int) Math.round(first.getGreen() + (second.getGreen() - first.getGreen()) * ratio);
        int b = (int) Math.round(first.getBlue() + (second.getBlue() - first.getBlue()) * ratio);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Two colours of the animation half a sweep apart, for gradients drawn between them.
     */
    public int[] getRGBArr() {
        if (this == DEFAULT) {
            return defaultTheme.getRGBArr();
        }
        double half = this == RAINBOW ? RAINBOW_PERIOD / 2D : PERIOD / 2D / OFFSET_MS;
        return new int[]{getRGB(0), getRGB(half)};
    }
}
