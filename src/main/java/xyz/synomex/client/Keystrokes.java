/*
 * Draws an on-screen panel of four key bindings, optionally with the two mouse buttons and their
 * click rates, and keeps its position, colour and toggles in a six-line config file. The static
 * fields hold the settings shared by load, save and the instance. onRenderTick draws through
 * render, which clamps the position to the screen, writes it back and then delegates to each Key
 * and MouseButton. Each button animates its own press shading from the time its state last
 * changed.
 */
package xyz.synomex.client;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import xyz.synomex.util.ClickUtils;

public class Keystrokes {
    public static int x = 0, y = 0, color = 0;
    public static boolean showMouseButtons = false, enabled = false, outline = false;
    public static Keystrokes instance;

    /**
     * Config folder inside the directory held in the client's field_71412_D.
     */
    private static File dir() { return new File(Minecraft.func_71410_x().field_71412_D + File.separator + "keystrokesmod"); }

    /**
     * Reads lines in the order save writes them: x, y, colour index, mouse buttons, enabled,
     * outline. Missing lines keep their current values. A missing file does nothing, and a line
     * that fails integer parsing silently stops loading at that point, keeping the values already
     * applied.
     */
    public static void load() {
        try {
            File file = new File(dir(), "config");
            if (!file.exists()) return;
            BufferedReader reader = new BufferedReader(new FileReader(file));
            int n = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                switch (++n) {
                    case 1:
                        x = Integer.parseInt(line);
                        break;
                    case 2:
                        y = Integer.parseInt(line);
                        break;
                    case 3:
                        color = Integer.parseInt(line);
                        break;
                    case 4:
                        showMouseButtons = Boolean.parseBoolean(line);
                        break;
                    case 5:
                        enabled = Boolean.parseBoolean(line);
                        break;
                    case 6:
                        outline = Boolean.parseBoolean(line);
                        break;
                }
            }
            reader.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites the whole file with the six values separated by newlines, creating parent folders
     * first when needed; any failure is ignored.
     */
    public static void save() {
        try {
            File file = new File(dir(), "config");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileWriter writer = new FileWriter(file, false);
            writer.write(
                    x + "\n" + y + "\n" + color + "\n" + showMouseButtons + "\n" + enabled + "\n" + outline);
            writer.close();
        } catch (Exception ignored) {
        }
    }

    // index 6 is rainbow, handled in color(int)
    private static final int[] COLORS = {0x00FFFFFF, 0x00FF0000, 0x0000FF00, 0x000000FF, 0x00FFFF00, 0x00AA00AA};
    private final Minecraft mc;
    private final Key[] keys = new Key[4];
    private final MouseButton[] buttons = new MouseButton[2];

    public Keystrokes() {
        this.mc = Minecraft.func_71410_x();
        // Offsets from the panel origin on a grid of 22-unit squares with 2-unit gaps: one key in
        // the top middle, three across the second row, and the mouse buttons as a third row at y
        // 50.
        this.keys[0] = new Key(this.mc.field_71474_y.field_74351_w, 26, 2);
        this.keys[1] = new Key(this.mc.field_71474_y.field_74368_y, 26, 26);
        this.keys[2] = new Key(this.mc.field_71474_y.field_74370_x, 2, 26);
        this.keys[3] = new Key(this.mc.field_71474_y.field_74366_z, 50, 26);
        this.buttons[0] = new MouseButton(0, 2, 50);
        this.buttons[1] = new MouseButton(1, 38, 50);
    }

    /**
     * n must be 0 to 6. Index 6 cycles the hue through the full spectrum every 3750 ms at full
     * saturation and brightness and returns an opaque ARGB value; other values index COLORS, whose
     * entries carry a zero alpha byte.
     */
    private int color(final int n) {
        if (n == 6) {
            return Color.getHSBColor(System.currentTimeMillis() % 3750L / 3750.0f, 1.0f, 1.0f).getRGB();
        }
        return COLORS[n];
    }

    private void drawButtons(final int x, final int y, final int c) {
        for (MouseButton b : buttons)
            b.draw(x, y, c);
    }

    private void drawKeys(final int x, final int y, final int c) {
        for (Key k : keys)
            k.draw(x, y, c);
    }

    @SubscribeEvent
    public void onRenderTick(final TickEvent.RenderTickEvent e) {
        // Drawing is skipped whenever any screen is open; when that screen is a KeystrokesGui, its
        // func_146269_k is also called on every render tick.
        if (this.mc.field_71462_r != null) {
            if (this.mc.field_71462_r instanceof KeystrokesGui) {
                try {
                    this.mc.field_71462_r.func_146269_k();
                } catch (final IOException ignored) {
                }
            }
            return;
        }
        if (this.mc.field_71415_G && !this.mc.field_71474_y.field_74330_P) {
            this.render();
        }
    }

    /**
     * The panel is 74 wide (50 + 22 + 2) and 50 tall, or 74 tall with the mouse row. Out-of-range
     * positions are clamped and stored back into x and y, so the clamped position is what save
     * writes next.
     */
    public void render() {
        if (!enabled) return;
        int px = x;
        int py = y;
        int c = this.color(color);
        boolean mouse = showMouseButtons;
        ScaledResolution sr = new ScaledResolution(this.mc);
        int h = mouse ? 74 : 50;
        if (px < 0) {
            x = 0;
            px = 0;
        } else if (px > sr.func_78326_a() - 74) {
            x = sr.func_78326_a() - 74;
            px = x;
        }
        if (py < 0) {
            y = 0;
            py = 0;
        } else if (py > sr.func_78328_b() - h) {
            y = sr.func_78328_b() - h;
            py = y;
        }
        this.drawKeys(px, py, c);
        if (mouse)
            this.drawButtons(px, py, c);
    }

    /**
     * down starts true, so the first unpressed frame registers a change and starts the release
     * fade.
     */
    static class Key {
        private final KeyBinding key;
        private final int ox, oy;
        private boolean down = true;
        private int shade = 25;
        private long changed;
        private double textFade = 1.0;

        Key(final KeyBinding key, final int ox, final int oy) {
            this.key = key;
            this.ox = ox;
            this.oy = oy;
        }

        /**
         * Shade rises by 2 per ms while pressed and falls by 2 per ms after release, so the
         * background moves between dark and bright grey within about 128 ms; for example, 50 ms
         * after a press shade is 100. The label fades to black over 20 ms on press and back to the
         * chosen colour on release. Negative key codes get an empty label.
         */
        void draw(final int x, final int y, final int c) {
            final boolean pressed = this.key.func_151470_d();
            final int code = this.key.func_151463_i();
            final String name = code >= 0 ? Keyboard.getKeyName(code) : "";
            if (pressed != this.down) {
                this.down = pressed;
                this.changed = System.currentTimeMillis();
            }
            final long l = System.currentTimeMillis() - this.changed;
            if (pressed) {
                this.shade = Math.min(255, (int) (2L * l));
                this.textFade = Math.max(0.0, 1.0 - l / 20.0);
            } else {
                this.shade = Math.max(0, 255 - (int) (2L * l));
                this.textFade = Math.min(1.0, l / 20.0);
            }
            final int r = c >> 16 & 255;
            final int g = c >> 8 & 255;
            final int b = c & 255;
            // The outline is the chosen colour made fully opaque, drawn as four one-unit edges.
            // The background keeps alpha 0x78 and adds shade equally to red, green and blue.
            final int line = 0xFF000000 | r << 16 | g << 8 | b;
            Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 22, y + this.oy + 22,
                    0x78000000 + (this.shade << 16) + (this.shade << 8) + this.shade);
            if (Keystrokes.outline) {
                Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 22, y + this.oy + 1, line);
                Gui.func_73734_a(x + this.ox, y + this.oy + 21, x + this.ox + 22, y + this.oy + 22, line);
                Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 1, y + this.oy + 22, line);
                Gui.func_73734_a(x + this.ox + 21, y + this.oy, x + this.ox + 22, y + this.oy + 22, line);
            }
            Minecraft.func_71410_x().field_71466_p.func_78276_b(name, x + this.ox + 8, y + this.oy + 8,
                    0xFF000000 + ((int) (r * this.textFade) << 16) + ((int) (g * this.textFade) << 8)
                            + (int) (b * this.textFade));

        }
    }

    /**
     * Uses the same press animation as Key on a 34-wide button. clicks gains the time of each
     * press.
     */
    static class MouseButton {
        private final int button;
        private final int ox, oy;
        private int shade = 255;
        private long changed;
        private double textFade = 1.0;
        private boolean down = true;
        private final List<Long> clicks;

        MouseButton(final int button, final int ox, final int oy) {
            this.clicks = new ArrayList<Long>();
            this.button = button;
            this.ox = ox;
            this.oy = oy;
        }

        void draw(final int x, final int y, final int c) {
            final Minecraft mc = Minecraft.func_71410_x();
            final boolean pressed = this.button == 0 ? ClickUtils.leftDown()
                    : ClickUtils.rightDown();
            final String name = MouseButton.NAMES[this.button];
            if (pressed != this.down) {
                this.down = pressed;
                this.changed = System.currentTimeMillis();
                if (pressed)
                    this.clicks.add(this.changed);
            }
            final long l = System.currentTimeMillis() - this.changed;
            if (pressed) {
                this.shade = Math.min(255, (int) (2L * l));
                this.textFade = Math.max(0.0, 1.0 - l / 20.0);
            } else {
                this.shade = Math.max(0, 255 - (int) (2L * l));
                this.textFade = Math.min(1.0, l / 20.0);
            }
            final int r = c >> 16 & 255;
            final int g = c >> 8 & 255;
            final int b = c & 255;
            final int line = 0xFF000000 | r << 16 | g << 8 | b;
            // bg
            Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 34, y + this.oy + 22,
                    0x78000000 + (this.shade << 16) + (this.shade << 8) + this.shade);
            if (Keystrokes.outline) {
                Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 34, y + this.oy + 1, line);
                Gui.func_73734_a(x + this.ox, y + this.oy + 21, x + this.ox + 34, y + this.oy + 22, line);
                Gui.func_73734_a(x + this.ox, y + this.oy, x + this.ox + 1, y + this.oy + 22, line);
                Gui.func_73734_a(x + this.ox + 33, y + this.oy, x + this.ox + 34, y + this.oy + 22, line);
            }
            // name
            mc.field_71466_p.func_78276_b(name, x + this.ox + 8, y + this.oy + 4,
                    0xFF000000 + ((int) (r * this.textFade) << 16) + ((int) (g * this.textFade) << 8)
                            + (int) (b * this.textFade));
            // cps
            final String left = ClickUtils.totalLeftCps() + " CPS";
            final String right = ClickUtils.totalRightCps() + " CPS";
            final int lw = mc.field_71466_p.func_78256_a(left);
            final int rw = mc.field_71466_p.func_78256_a(right);
            final boolean isLeft = this.button == 0;
            final int w = isLeft ? lw : rw;
            // The rate text is drawn at half scale, so its position is doubled and its width
            // halved to centre it on the button's middle at ox + 17. It is white, fading like the
            // label. Scaling by 2 afterwards undoes the 0.5 so later drawing is unaffected.
            GL11.glScalef(0.5f, 0.5f, 0.5f);
            mc.field_71466_p.func_78276_b(isLeft ? left : right, (x + this.ox + 17) * 2 - w / 2,
                    (y + this.oy + 14) * 2,
                    0xFF000000 + ((int) (255.0 * this.textFade) << 16) + ((int) (255.0 * this.textFade) << 8)
                            + (int) (255.0 * this.textFade));
            GL11.glScalef(2.0f, 2.0f, 2.0f);
        }

        private static final String[] NAMES = new String[]{"LMB", "RMB"};
    }
}
