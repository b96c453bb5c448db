/*
 * Static helpers for drawing 2D GUI shapes, colours, text and items with legacy OpenGL and the
 * game's renderer, plus small functions that blend, tint or clamp packed ARGB ints. Colour ints
 * are split into 0..1 float channels before each draw. The four sine/cosine tables are built once
 * when the class loads, and every rounded-rectangle method walks them corner by corner, 31 points
 * per quarter circle. Those methods double their coordinates, draw under a half scale and undo it
 * with a double scale afterwards. screenQuad reads the size fields that updateResolution fills,
 * and rect is the single-call form of the beginRect, rawRect, endRect sequence.
 */
package xyz.synomex.util;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

public final class RenderUtils {
    /**
     * Game client instance fetched once when the class loads; updateResolution and drawItem both
     * read it.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Only scaleFactor starts at 1; the other four fields stay 0 until updateResolution runs, so
     * screenQuad covers no area before that first call.
     */
    public static int scaledWidth, scaledWidthD, scaledHeight, scaledHeightD, scaleFactor = 1;

    /**
     * Entry i holds the value for 3*i degrees, i from 0 to 30, so index 30 is 90 degrees; 31
     * entries give each quarter circle 31 vertices.
     */
    public static final double[] SIN_0_90 = new double[31];
    public static final double[] COS_0_90 = new double[31];
    /**
     * Entry i holds the value for 90 + 3*i degrees, so index 0 is 90 and index 30 is 180; the
     * corner loops pair these with the 0-90 tables, flipping signs, to reach all four quadrants.
     */
    public static final double[] SIN_90_180 = new double[31];
    public static final double[] COS_90_180 = new double[31];

    static {
        // Steps of 3 degrees from 0 to 90 fill exactly indices 0..30 through deg/3, e.g. 45
        // degrees lands at index 15.
        for (int deg = 0; deg <= 90; deg += 3) {
            // The product is computed in float and only then widened to double, so the table
            // values carry float-level angle precision.
            double rad = deg * 0.017453292F;
            SIN_0_90[deg/3] = Math.sin(rad);
            COS_0_90[deg/3] = Math.cos(rad);
        }
        for (int deg = 90; deg <= 180; deg += 3) {
            double rad = deg * 0.017453292F;
            // Subtracting 90 shifts the second range onto indices 0..30, e.g. 135 degrees lands at
            // (135 - 90) / 3 = 15.
            SIN_90_180[(deg-90)/3] = Math.sin(rad);
            COS_90_180[(deg-90)/3] = Math.cos(rad);
        }
    }

    private RenderUtils() { }

    /**
     * Must be run again after the window or GUI scale changes; screenQuad and any caller reading
     * these static fields see stale sizes until it is.
     */
    public static void updateResolution() {
        ScaledResolution sr = new ScaledResolution(mc);
        scaledWidth = sr.func_78326_a();
        // The D fields hold the double-valued sizes truncated by the int cast, e.g. 426.67 is
        // stored as 426.
        scaledWidthD = (int) sr.func_78327_c();
        scaledHeight = sr.func_78328_b();
        scaledHeightD = (int) sr.func_78324_d();
        scaleFactor = sr.func_78325_e();
    }

    /**
     * rainbow color cycling over time
     */
    public static int rainbow(long speed, long... offset) {
        // Only the first offset is used and a missing one counts as 0, so calls with different
        // offsets show different hues at the same moment.
        long time = System.currentTimeMillis() + (offset.length > 0 ? offset[0] : 0);
        // The cycle lasts 15000 / speed milliseconds in integer division, and the hue is the
        // position within it as a fraction in [0, 1); speed 3 gives a 5000 ms cycle, and 2500 ms
        // into it gives hue 0.5. Saturation is fixed at 0.75, brightness at 1, and getRGB returns
        // an opaque colour.
        return Color.getHSBColor(time % (15000L / speed) / (15000F / speed), 0.75F, 1.0F).getRGB();
    }

    /**
     * blending colors
     * @param ratio blend ratio between 0 and 1, 0 weights towards color2, 1 weights towards color
     */
    public static int blend(Color color, Color color2, double ratio) {
        // The ratio is truncated to a weight of 0..255; a ratio outside 0..1 gives weights outside
        // that range and channel sums that spill past 8 bits into the neighbouring channel.
        int blend = (int) (ratio * 255);
        int invBlend = 255 - blend;
        
        // The weights sum to 255 but the shift divides by 256, so results come out slightly dark;
        // ratio 0.5 with red 255 against 0 gives blend 127 and (255 * 127) >> 8 = 126.
        int r = (color.getRed() * blend + color2.getRed() * invBlend) >> 8;
        int g = (color.getGreen() * blend + color2.getGreen() * invBlend) >> 8;
        int b = (color.getBlue() * blend + color2.getBlue() * invBlend) >> 8;
    
        // Alpha is always forced to 255, whatever alpha the two input colours have.
        int argb = 0xff000000;
        argb |= r << 16;
        argb |= g << 8;
        argb |= b;
        
        return argb;
    }

    public static int withAlpha(int rgb, int alpha) {
        // Keeps the low 24 RGB bits and puts alpha in the top byte; alpha must be 0..255 because
        // higher bits shift out, e.g. withAlpha(0x00123456, 0x80) gives 0x80123456.
        return (rgb & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Keeps alpha within 4..255, so 300 becomes 255 and 0 becomes 4; the result is never fully
     * transparent.
     */
    public static int clampAlpha(int alpha) {
        if (alpha > 255) {
            return 255;
        } 
        else if (alpha < 4) {
            return 4;
        }
        return alpha;
    }

    public static String dots(long period) {
        StringBuilder sb = new StringBuilder();
        // The count is (now / period) mod 4, so the string holds 0 to 3 dots, gains one each
        // period and wraps to empty; a period of 0 throws ArithmeticException.
        for (int i = 0, max = (int)((System.currentTimeMillis() / period) % 4); i < max; i++) {
            sb.append('.');
        }
        return sb.toString();
    }

    public static void resetColor() {
        // Opaque white is the neutral GL colour, so draws after this are not tinted by a colour
        // left behind.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Unpacks an ARGB int into 0..1 floats, e.g. 0x80FF0000 gives a about 0.502, r 1, g and b 0;
     * an alpha byte of 0 yields a fully transparent colour.
     */
    public static void setColor(int color) {
        float a = (color >> 24 & 0xFF) / 255F;
        float r = (color >> 16 & 0xFF) / 255F;
        float g = (color >> 8 & 0xFF) / 255F;
        float b = (color & 0xFF) / 255F;
        GlStateManager.func_179131_c(r, g, b, a);
    }

    /**
     * Fills a rounded rectangle with fill, then traces the same outline as a 2-wide line loop with
     * c2 on the two left corners and c3 on the two right ones; a null c2 or c3 keeps whichever
     * colour was current, the fill or c2.
     */
    public static void roundedRectOutlined(float x, float y, float x2, float y2, float r, GuiColor fill, GuiColor c2,  GuiColor c3) {
        // Doubling here and the half scale below leave positions unchanged on screen while
        // vertices land on a finer grid; r is not doubled, so the visible radius is r / 2.
        x = x * 2.0F;
        y = y * 2.0F;
        x2 = x2 * 2.0F;
        y2 = y2 * 2.0F;
        // Saves the current GL colour so the pop at the end restores it for the caller.
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
        // The matrix is scaled in place rather than pushed, so the glScaled(2) near the end is the
        // only thing that restores it.
        GL11.glScaled(0.5D, 0.5D, 0.5D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBegin(GL11.GL_POLYGON);
        GuiColor.apply(fill);
        
        // Corner circle centres sit r inside each edge; the loops go top point to left, left to
        // bottom, bottom to right and right back to top, e.g. the top-left arc starts at
        // (leftCenter, topCenter - r) and ends at (leftCenter - r, topCenter), 124 vertices in one
        // convex outline.
        float leftCenter = x + r;
        float topCenter = y + r;
        float rightCenter = x2 - r;
        float bottomCenter = y2 - r;
    
        // Top-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -r, topCenter + COS_0_90[i] * -r);
        }
        
        // Bottom-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -r, bottomCenter + COS_90_180[i] * -r);
        }
        
        // Bottom-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * r, bottomCenter + COS_0_90[i] * r);
        }
        
        // Top-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * r, topCenter + COS_90_180[i] * r);
        }
        
        GL11.glEnd();
        GL11.glPushMatrix();
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glLineWidth(2.0F);
        // With smooth shading, the two segments where the colour switches, the bottom edge and the
        // closing top edge, blend between c2 and c3.
        GL11.glBegin(GL11.GL_LINE_LOOP);
        
        if (c2 != null) {
            GuiColor.apply(c2);
        }
        
        // Top-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -r, topCenter + COS_0_90[i] * -r);
        }
        
        // Bottom-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -r, bottomCenter + COS_90_180[i] * -r);
        }
        
        if (c3 != null) {
            GuiColor.apply(c3);
        }
        
        // Bottom-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * r, bottomCenter + COS_0_90[i] * r);
        }
        
        // Top-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * r, topCenter + COS_90_180[i] * r);
        }
        
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Undoes the half scale applied before drawing, restoring the caller's matrix.
        GL11.glScaled(2.0D, 2.0D, 2.0D);
        GL11.glPopAttrib();
        // Line width and shade model are not part of the saved attribute set, so they are reset by
        // hand to 1 and GL_FLAT.
        GL11.glLineWidth(1.0F);
        GL11.glShadeModel(GL11.GL_FLAT);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Fills one rounded rectangle in a packed ARGB colour, clamping the radius so opposite corners
     * never cross.
     */
    public static void roundedRect(float x, float y, float x2, float y2, float r, int color) {
        x = x * 2.0F;
        y = y * 2.0F;
        x2 = x2 * 2.0F;
        y2 = y2 * 2.0F;
        // Radius can't exceed half the width or height
        r = Math.min(r, Math.min((x2 - x) / 2.0F, (y2 - y) / 2.0F));
        // With x = 10 and x2 = 20 doubled to 20 and 40, r = 15 is clamped to 10, and x and x2 both
        // become 30, so the two side arcs meet in a semicircle.
        x += r;
        y += r;
        x2 -= r;
        y2 -= r;
        GL11.glPushAttrib(0);
        GL11.glScaled(0.5D, 0.5D, 0.5D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBegin(GL11.GL_POLYGON);
        // The colour is set inside glBegin so it applies to every vertex that follows.
        setColor(color);
        float leftCenter = x;
        float topCenter = y;
        float rightCenter = x2;
        float bottomCenter = y2;
        int i;

        // Top-left corner
        for (i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -r, topCenter + COS_0_90[i] * -r);
        }
        
        // Bottom-left corner
        for (i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -r, bottomCenter + COS_90_180[i] * -r);
        }
        
        // Bottom-right corner
        for (i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * r, bottomCenter + COS_0_90[i] * r);
        }
        
        // Top-right corner
        for (i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * r, topCenter + COS_90_180[i] * r);
        }

        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Undoes the half scale, as no matrix was pushed around the draw.
        GL11.glScaled(2.0D, 2.0D, 2.0D);
        GL11.glPopAttrib();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * For many rectangles, calling beginRect once, rawRect per rectangle and endRect once avoids
     * repeating the state changes for each.
     */
    public static void rect(float x, float y, float x2, float y2, int color) {
        beginRect();
        rawRect(x, y, x2, y2, color);
        endRect();
    }

    /**
     * Lets several rawRect calls share one setup: GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA for
     * colour, and GL_ONE and GL_ZERO for alpha.
     */
    public static void beginRect() {
        GlStateManager.func_179147_l(); // Enable transparency
        GlStateManager.func_179090_x(); // Disable textures
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // Blend function
    }

    public static void rawRect(float x, float y, float x2, float y2, int color) {
        // Orders the corners so x >= x2 and y >= y2 whichever way the caller passed them, keeping
        // the four vertices below in one fixed winding.
        if (x < x2) {
            float i = x;
            x = x2;
            x2 = i;
        }
        if (y < y2) {
            float j = y;
            y = y2;
            y2 = j;
        }
        // The unsigned shift keeps alpha within 0..255 even when the top bit is set, e.g.
        // 0x80000000 >>> 24 is 128; the other channels are masked instead.
        float a = (color >>> 24) / 255.0F;
        float r = (color >> 16 & 0xFF) / 255.0F;
        float g = (color >> 8 & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;
        // The alpha here only shows through when blending is on, which is what beginRect arranges
        // before this call.
        GlStateManager.func_179131_c(r, g, b, a); // Apply color
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer wr = tessellator.func_178180_c();
        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(x, y2, 0.0D).func_181675_d();
        wr.func_181662_b(x2, y2, 0.0D).func_181675_d();
        wr.func_181662_b(x2, y, 0.0D).func_181675_d();
        wr.func_181662_b(x, y, 0.0D).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Must follow the last rawRect of a batch; resets the colour to white and disables blending,
     * the call shadowText marks as disabling transparency.
     */
    public static void endRect() {
        resetColor();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /**
     * Sets no GL state and binds nothing, so it draws with whatever texture and colour are
     * current; texture row v = 0 lands on the y + h edge and v = 1 on the y edge, flipping the
     * image against screen y.
     */
    public static void quad(double x, double y, double w, double h) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F); // Top-left
        GL11.glVertex2d(x, y + h); // Bottom-left
        GL11.glTexCoord2f(1.0F, 0.0F); // Top-right
        GL11.glVertex2d(x + w, y + h); // Bottom-right
        GL11.glTexCoord2f(1.0F, 1.0F); // Bottom-right
        GL11.glVertex2d(x + w, y); // Top-right
        GL11.glTexCoord2f(0.0F, 1.0F); // Bottom-left
        GL11.glVertex2d(x, y); // Top-left
        GL11.glEnd();
    }

    /**
     * screenQuad - covers entire screen
     */
    public static void screenQuad() {
        // Uses the size from the last updateResolution call; before any such call width and height
        // are 0 and the quad covers nothing.
        quad(0, 0, scaledWidth, scaledHeight);
    }

    public static void drawItem(ItemStack stack, float x, float y) {
        // Nothing is drawn and no state is touched for a null stack or a stack whose item is null.
        if (stack == null || stack.func_77973_b() == null) return;
        RenderHelper.func_74520_c(); // enable lighting
        RenderItem renderItem = mc.func_175599_af();
        // With this value the z translation below comes to 100 + (-100) = 0; the field is set back
        // to 0 at the end.
        renderItem.field_77023_b = -100.0F;
        IBakedModel model = renderItem.func_175037_a().func_178089_a(stack);
        GlStateManager.func_179094_E();
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174936_b(false, false);
        GlStateManager.func_179091_B();
        GlStateManager.func_179147_l(); // enable transparency
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); // blend function
        resetColor();
        GlStateManager.func_179109_b(x, y, 100 + renderItem.field_77023_b); // set position
        GlStateManager.func_179109_b(8.0F, 8.0F, 0.0F); // offset for scale
        GlStateManager.func_179152_a(1.0F, 1.0F, -1.0F); // flip inventory item
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F); // scale the item
        // Picks scale and rotation by model kind: combined with the 0.5 above, the true branch
        // scales by 20 and the other by 32.
        if (model.func_177556_c()) {
            GlStateManager.func_179152_a(40.0F, 40.0F, 40.0F); // scale block items
            GlStateManager.func_179114_b(210.0F, 1.0F, 0.0F, 0.0F); // rotate item
            GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F); // rotate item
            GlStateManager.func_179145_e(); // enable lighting
        } 
        else {
            GlStateManager.func_179152_a(64.0F, 64.0F, 64.0F); // scale items
            GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F); // rotate item
            GlStateManager.func_179140_f(); // disable lighting
        }
        // Forge applies the model's GUI display transform on top of the manual ones, and the model
        // it returns is the one rendered.
        model = ForgeHooksClient.handleCameraTransforms(model, ItemCameraTransforms.TransformType.GUI);
        renderItem.func_180454_a(stack, model); // render item
        GlStateManager.func_179084_k();
        GlStateManager.func_179101_C();
        GlStateManager.func_179140_f(); // disable lighting
        GlStateManager.func_179121_F();
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.func_110434_K().func_110581_b(TextureMap.field_110575_b).func_174935_a();
        // Restores this shared renderer field so later item renders elsewhere do not inherit the
        // -100 set above.
        renderItem.field_77023_b = 0.0F;
        RenderHelper.func_74518_a(); // disable light
    }

    /**
     * Like blend but on packed ints and including alpha, so the result can be translucent; ratio 1
     * weights color and 0 weights color2, with the same >> 8 darkening, e.g. two alphas of 255 at
     * ratio 1 give (255 * 255) >> 8 = 254.
     */
    public static int blendInt(int color, int color2, double ratio) {
        int blend = (int) (ratio * 255D);
        int invBlend = 255 - blend;
        int a = ((color >> 24 & 0xFF) * blend + (color2 >> 24 & 0xFF) * invBlend) >> 8;
        int r = ((color >> 16 & 0xFF) * blend + (color2 >> 16 & 0xFF) * invBlend) >> 8;
        int g = ((color >> 8 & 0xFF) * blend + (color2 >> 8 & 0xFF) * invBlend) >> 8;
        int b = ((color & 0xFF) * blend + (color2 & 0xFF) * invBlend) >> 8;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * gradientRect - vertical gradient
     */
    public static void gradientRect(float x, float y, float x2, float y2, int color, int color2) {
        // After the swaps y >= y2: color goes on the vertices at y and color2 on those at y2, so
        // gradientRect(0, 0, 10, 20, A, B) puts A at y = 20 and B at y = 0 whichever order the
        // corners came in.
        if (x < x2) {
            float i = x; x = x2; x2 = i;
        }
        if (y < y2) {
            float j = y; y = y2; y2 = j;
        }
        float a = (color >> 24 & 0xFF) / 255F;
        float r = (color >> 16 & 0xFF) / 255F;
        float g = (color >> 8 & 0xFF) / 255F;
        float b = (color & 0xFF) / 255F;
        float a2 = (color2 >> 24 & 0xFF) / 255F;
        float r2 = (color2 >> 16 & 0xFF) / 255F;
        float g2 = (color2 >> 8 & 0xFF) / 255F;
        float b2 = (color2 & 0xFF) / 255F;
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // GL_SMOOTH so the two edge colours interpolate; GL_FLAT is restored afterwards.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        Tessellator tesselator = Tessellator.func_178181_a();
        WorldRenderer wr = tesselator.func_178180_c();
        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        wr.func_181662_b(x2, y, 0).func_181666_a(r, g, b, a).func_181675_d();
        wr.func_181662_b(x, y, 0).func_181666_a(r, g, b, a).func_181675_d();
        wr.func_181662_b(x, y2, 0).func_181666_a(r2, g2, b2, a2).func_181675_d();
        wr.func_181662_b(x2, y2, 0).func_181666_a(r2, g2, b2, a2).func_181675_d();
        tesselator.func_78381_a();
        // The four calls from here undo the state set before drawing, in reverse order.
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
    }

    /**
     * Same shape as roundedRectOutlined but with packed ARGB ints; a 0 for color2 or color3 keeps
     * the previous colour, so fully transparent black cannot be chosen for either half of the
     * border.
     */
    public static void roundedRectBorder(float x, float y, float x2, float y2, float radius, int color, int color2,  int color3) {
        x = x * 2.0F;
        y = y * 2.0F;
        x2 = x2 * 2.0F;
        y2 = y2 * 2.0F;
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
        GL11.glScaled(0.5D, 0.5D, 0.5D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBegin(GL11.GL_POLYGON);
        // Called inside glBegin so the fill colour applies to the vertices that follow.
        setColor(color);
        
        float leftCenter = x + radius;
        float topCenter = y + radius;
        float rightCenter = x2 - radius;
        float bottomCenter = y2 - radius;

        // Top-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -radius, topCenter + COS_0_90[i] * -radius);
        }
        
        // Bottom-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -radius, bottomCenter + COS_90_180[i] * -radius);
        }
        
        // Bottom-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * radius, bottomCenter + COS_0_90[i] * radius);
        }
        
        // Top-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * radius, topCenter + COS_90_180[i] * radius);
        }
        
        GL11.glEnd();
        GL11.glPushMatrix();
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glLineWidth(2.0F);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        
        if (color2 != 0) {
            setColor(color2);
        }
        
        // Top-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -radius, topCenter + COS_0_90[i] * -radius);
        }
        
        // Bottom-left corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -radius, bottomCenter + COS_90_180[i] * -radius);
        }
        
        if (color3 != 0) {
            setColor(color3);
        }
        
        // Bottom-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * radius, bottomCenter + COS_0_90[i] * radius);
        }
        
        // Top-right corner
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * radius, topCenter + COS_90_180[i] * radius);
        }
        
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glScaled(2.0D, 2.0D, 2.0D);
        GL11.glPopAttrib();
        GL11.glLineWidth(1.0F);
        GL11.glShadeModel(GL11.GL_FLAT);
        resetColor();
    }

    /**
     * Each corner's 31 vertices share one colour and smooth shading blends across the straight
     * edges, e.g. color top-left and color2 bottom-left give a vertical blend down the left edge.
     */
    public static void roundedRectGradient(float x, float y, float x2, float y2, float radius, int color, int color2, int color3, int color4) {
        x *= 2.0F;
        y *= 2.0F;
        x2 *= 2.0F;
        y2 *= 2.0F;
        // Clamped in doubled units like roundedRect, but here the centres are derived from the
        // clamped radius instead of by shifting x and y.
        radius = Math.min(radius, Math.min((x2 - x) / 2.0F, (y2 - y) / 2.0F));
        
        float leftCenter = x + radius;
        float topCenter = y + radius;
        float rightCenter = x2 - radius;
        float bottomCenter = y2 - radius;
        
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // This method sets its own blend function; the other rounded-rectangle methods draw with
        // whatever blend function was already current.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glPushAttrib(0);
        GL11.glScaled(0.5, 0.5, 0.5);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_POLYGON);
        
        // Top-left
        setColor(color);
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_0_90[i] * -radius, topCenter + COS_0_90[i] * -radius);
        }
        
        // Bottom-left
        setColor(color2);
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(leftCenter + SIN_90_180[i] * -radius, bottomCenter + COS_90_180[i] * -radius);
        }
        
        // Bottom-right
        setColor(color3);
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_0_90[i] * radius, bottomCenter + COS_0_90[i] * radius);
        }
        
        // Top-right
        setColor(color4);
        for (int i = 0; i <= 30; i++) {
            GL11.glVertex2d(rightCenter + SIN_90_180[i] * radius, topCenter + COS_90_180[i] * radius);
        }
        
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glScaled(2.0, 2.0, 2.0);
        GL11.glPopAttrib();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        // Ends with flat shading, white colour, and blending and line smoothing disabled, however
        // the caller had them set.
        GL11.glShadeModel(GL11.GL_FLAT);
        resetColor();
    }

    /**
     * Wraps the font renderer call in a blending enable and disable, then resets the colour to
     * white so later draws are not tinted.
     */
    public static void shadowText(String s, float x, float y, int color) {
        GlStateManager.func_179147_l(); // enable transparency
        mc.field_71466_p.func_175065_a(s, x, y, color, true);
        GlStateManager.func_179084_k(); // disable transparency
        resetColor();
    }
}
