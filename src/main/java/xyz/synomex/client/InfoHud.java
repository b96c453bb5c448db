/*
 * Collects the rows of a text panel each frame and draws them at the editor's position. Plain rows
 * span the panel; two-column rows have a right-aligned right column and may carry a small item
 * icon. Callers queue rows through add, either pooled plain rows or Line objects built by line,
 * and each add widens the shared column and width maxima. render then eases the panel's size
 * toward those maxima, draws a background and the text, and clears everything, so rows must be
 * re-added before every render call and pooled rows stay valid only until the next render.
 */
package xyz.synomex.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import xyz.synomex.gui.InfoHudEditor;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.util.RenderUtils;

public final class InfoHud {
    private static final Minecraft mc = Minecraft.func_71410_x();
    
    /**
     * One panel row. A two-column row uses left, right, their widths and an optional item; a plain
     * row uses only left and width. Text goes through Chat.color before measuring so the widths
     * match what is drawn.
     */
    public static final class Line {
        boolean columns;
        String left;
        String right;
        ItemStack item;
        int leftWidth;
        int rightWidth;
        int width;
        
        /**
         * Column setter. It leaves width untouched because add sizes column rows from leftWidth
         * and rightWidth instead.
         */
        void set(String left, String right, ItemStack item) {
            this.columns = true;
            this.left = Chat.color(left);
            this.right = Chat.color(right);
            this.item = item;
            this.leftWidth = mc.field_71466_p.func_78256_a(this.left);
            this.rightWidth = mc.field_71466_p.func_78256_a(this.right);
        }
        
        void set(String text) {
            this.columns = false;
            this.left = Chat.color(text);
            this.right = null;
            this.item = null;
            this.leftWidth = mc.field_71466_p.func_78256_a(this.left);
            this.width = this.leftWidth;
        }
    }
    
    /**
     * Rows queued for the current frame, in draw order.
     */
    private static final List<Line> lines = new ArrayList<Line>();
    /**
     * Plain Line objects reused across frames. Entries below poolUsed are in use this frame, and
     * clear resets poolUsed to zero so the next frame overwrites them.
     */
    private static final List<Line> pool = new ArrayList<Line>();
    private static int poolUsed;
    
    /**
     * Frame maxima built up by add: overall width, widest left and right column, and whether any
     * column row has an item, which reserves extra width for the icon.
     */
    private static int width;
    private static int leftColumn;
    private static int rightColumn;
    private static int gap;
    private static boolean hasItems;
    
    /**
     * A targetWidth of -1 means no frame has been laid out yet, so the first animate call snaps
     * instead of easing. The cur values are what render draws, and they ease from the from values
     * toward the targets.
     */
    private static int targetWidth = -1;
    private static int targetLeft;
    private static int targetRight;
    private static float curWidth;
    private static float curLeft;
    private static float curRight;
    private static float fromWidth;
    private static float fromLeft;
    private static float fromRight;
    private static long animStart;
    
    private InfoHud() {
    }
    
    /**
     * gap is not reset because add recomputes it before using it.
     */
    private static void clear() {
        lines.clear();
        rightColumn = 0;
        leftColumn = 0;
        poolUsed = 0;
        width = 0;
        hasItems = false;
    }
    
    /**
     * Column rows grow leftColumn and rightColumn independently, so columns align across rows even
     * when the widest left and widest right come from different rows. Example: gap 8, left 40 and
     * right 30 with an item gives 40 + 8 + 30 + 8 + 10 = 96. Plain rows only raise width to their
     * own text width.
     */
    public static void add(Line line) {
        if (line == null) {
            return;
        }
        if (line.columns) {
            gap = mc.field_71466_p.func_78263_a(' ') * 2;
            leftColumn = Math.max(leftColumn, line.leftWidth);
            rightColumn = Math.max(rightColumn, line.rightWidth);
            if (line.item != null) {
                hasItems = true;
            }
            width = Math.max(width, leftColumn + gap + rightColumn + (hasItems ? gap + 10 : 0));
        }
        else if (line.width > width) {
            width = line.width;
        }
        lines.add(line);
    }
    
    /**
     * Eases the drawn size toward the requested size over 100 ms with the smoothstep curve t·t·(3
     * − 2t). For example, 25 ms in, t = 0.25 becomes 0.15625, so a width easing from 60 to 100 is
     * drawn at 66.25. When the target changes midway, the current eased values become the new
     * start so the motion continues without a jump. With animate false it snaps straight to the
     * target.
     */
    private static void animate(int w, int left, int right, boolean animate) {
        long now = System.currentTimeMillis();
        if (!animate || targetWidth == -1) {
            targetWidth = w;
            curWidth = fromWidth = targetWidth;
            targetLeft = left;
            curLeft = fromLeft = targetLeft;
            targetRight = right;
            curRight = fromRight = targetRight;
            animStart = now;
            return;
        }
        float t = Math.min(1.0f, (now - animStart) / 100.0f);
        t = t * t * (3.0f - 2.0f * t);
        curWidth = fromWidth + (targetWidth - fromWidth) * t;
        curLeft = fromLeft + (targetLeft - fromLeft) * t;
        curRight = fromRight + (targetRight - fromRight) * t;
        if (w != targetWidth || left != targetLeft || right != targetRight) {
            fromWidth = curWidth;
            fromLeft = curLeft;
            fromRight = curRight;
            targetWidth = w;
            targetLeft = left;
            targetRight = right;
            animStart = now;
        }
    }
    
    /**
     * Draws plain rows first, then left columns clipped to the animated left width, then right
     * columns right-aligned inside the animated right width, then item icons. When visible is
     * false nothing is drawn, but the queue is still cleared.
     */
    public static void render(boolean visible) {
        final int n = lines.size();
        if (n == 0) {
            return;
        }
        if (visible) {
            // Only the background styles animate and clip; with no background the size snaps and
            // the text gets a shadow instead.
            final boolean background = (SettingsModule.background != SettingsModule.Background.None);
            animate(width, leftColumn, rightColumn, background);
            final float w = curWidth;
            final float left = curLeft;
            final float right = curRight;
            final int x = InfoHudEditor.hudX;
            final int y = InfoHudEditor.defaultY();
            float x2 = x - 5;
            float y2 = y - 5;
            float x3 = x + w + 5.0f - 1.0f;
            // Rows are 12 units apart, so the bottom edge is the last row's top plus the font
            // height plus 5 of padding.
            float y3 = y + (n - 1) * 12 + mc.field_71466_p.field_78288_b + 5;
            float x4;
            boolean shadow = false;
            if (background) {
                if (SettingsModule.background == SettingsModule.Background.Rect) {
                    RenderUtils.rect(x2, y2, x3 - 0.5f, y3 - 1.5f, 0x7D000000);
                }
                else {
                    // In the rounded style, an edge at or beyond the left or right screen border
                    // is moved 3 units past it.
                    if (x2 <= 0.0f) {
                        x2 = -3.0f;
                    }
                    if (x3 > RenderUtils.scaledWidth) {
                        x3 = RenderUtils.scaledWidth + 3;
                    }
                    RenderUtils.roundedRect(x2, y2, x3 - 0.5f, y3 - 1.5f, 8.0f, 0x7D000000);
                }
                scissor(x2, y2, x3 - 0.5f, y3 - 1.5f);
            }
            else {
                shadow = true;
            }
            for (int i = 0; i < n; ++i) {
                final Line line = lines.get(i);
                if (!line.columns) {
                    mc.field_71466_p.func_175065_a(line.left, (float)x, (float)(y + i * 12), -1, shadow);
                }
            }
            // Narrows the clip to the animated left column so left text wider than it is cut off
            // while the panel grows.
            if (background) {
                scissor(x, y2, x + left, y3 - 1.5f);
            }
            for (int i = 0; i < n; ++i) {
                final Line line = lines.get(i);
                if (line.columns) {
                    mc.field_71466_p.func_175065_a(line.left, (float)x, (float)(y + i * 12), -1, shadow);
                }
            }
            if (background) {
                scissor(x2, y2, x3 - 0.5f, y3 - 1.5f);
            }
            // The right column starts after the animated left column and the gap; each right
            // string ends at x4 + right.
            x4 = x + left + gap;
            for (int i = 0; i < n; ++i) {
                final Line line = lines.get(i);
                if (line.columns) {
                    mc.field_71466_p.func_175065_a(line.right, (x4 + right - line.rightWidth), (float)(y + i * 12), -1, shadow);
                }
            }
            if (hasItems) {
                // Coordinates are multiplied by 1.6 because the icons are drawn under a 0.625
                // scale, and 0.625 × 1.6 = 1, so ix and iy land on panel coordinates.
                final float ix = (x4 + right + gap) * 1.6f;
                GlStateManager.func_179094_E();
                GlStateManager.func_179152_a(0.625f, 0.625f, 0.625f);
                for (int j = 0; j < n; ++j) {
                    final Line line2 = lines.get(j);
                    if (line2.columns && line2.item != null) {
                        final float iy = (y + j * 12 - 0.5f) * 1.6f;
                        // The depth test is set to always so icons draw over what is already
                        // there; it is restored to LEQUAL after the loop.
                        GL11.glDepthFunc(GL11.GL_ALWAYS);
                        RenderUtils.drawItem(line2.item, ix, iy);
                    }
                }
                GL11.glDepthFunc(GL11.GL_LEQUAL);
                GlStateManager.func_179121_F();
            }
            if (background) {
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
            }
            RenderUtils.resetColor();
        }
        clear();
    }
    
    /**
     * Converts a rectangle in scaled GUI units to window pixels for glScissor, whose origin is
     * bottom-left, so y is flipped against the display height. Example: scale 2, height 480, y1 10
     * and y2 50 give bottom 380, top 460 and a height of 80. Edges are clamped to the window, and
     * sizes never go negative.
     */
    private static void scissor(float x1, float y1, float x2, float y2) {
        final int scale = RenderUtils.scaleFactor;
        final int left = Math.max(0, (int)Math.floor(x1 * scale));
        final int right = Math.min(mc.field_71443_c, (int)Math.ceil(x2 * scale));
        final int bottom = Math.max(0, (int)Math.floor(mc.field_71440_d - y2 * scale));
        final int top = Math.min(mc.field_71440_d, (int)Math.ceil(mc.field_71440_d - y1 * scale));
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(left, bottom, Math.max(0, right - left), Math.max(0, top - bottom));
    }
    
    /**
     * Hands out the next unused pooled Line. The pool grows only when a frame needs more rows than
     * any frame before it.
     */
    private static Line pooled() {
        final Line line;
        if (poolUsed < pool.size()) {
            line = pool.get(poolUsed);
        }
        else {
            line = new Line();
            pool.add(line);
        }
        ++poolUsed;
        return line;
    }
    
    public static void add(final String text) {
        final Line l = pooled();
        l.set(text);
        add(l);
    }
    
    /**
     * Builds a fresh, unpooled column row, which the caller then passes to add.
     */
    public static Line line(final String left, final String right, final ItemStack item) {
        final Line l = new Line();
        l.set(left, right, item);
        return l;
    }
}
