package xyz.synomex.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.MathHelper;

import xyz.synomex.module.GuiModule;
import xyz.synomex.util.RenderUtils;

public final class Watermark {
   private static final Minecraft mc = Minecraft.func_71410_x();

   /** User name of the current session. */
   public static String username() {
      return mc.func_110432_I().func_111285_a();
   }

   public static String userId = "1";

   private Watermark() {}

   /**
    * Render the header watermark at the panel's top-left ({@code x}, {@code y}).
    */
   public static void render(int x, int y, boolean animate) {
      FontRenderer fr = mc.field_71466_p;
      int cx = x;
      int color = GuiModule.watermarkColor.rgb;
      String user = username();

      // Line 1 (small): "welcome, [name animated] #ID"
      fr.func_175063_a("welcome, ", cx, y - 20, color);
      cx += 45;
      cx = rainbowText(user, cx, y - 20, fr);
      fr.func_175063_a(" #" + userId, cx, y - 20, color);

      // Line 2 (small version)
      fr.func_175063_a("raven premium-20", x, y - 10, color);

      // Line 3: animated scramble
      scramble("dev. ", "maker", x, y, animate, fr);
   }

   private static int rainbowText(String s, int x, int y, FontRenderer fr) {
      if (s.isEmpty()) return x;
      long offset = 0;
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         fr.func_175065_a(String.valueOf(c), x, y,
               RenderUtils.rainbow(3, offset), true);
         x += fr.func_78263_a(c);
         if (c != ' ') offset -= 90;
      }
      RenderUtils.resetColor();
      return x;
   }

   // Per-character scramble reveal + travelling highlight + bobbing.
   private static void scramble(String prefix, String name, float x, float y,
                                boolean animate, FontRenderer fr) {
      long now = System.currentTimeMillis();
      int base = GuiModule.watermarkColor.rgb;

      // Prefix part — static.
      fr.func_175063_a(prefix, x, y, base);
      float cx = x + fr.func_78256_a(prefix);

      long since = now - ClickGui.openedAt;
      for (int i = 0; i < name.length(); i++) {
         char c = name.charAt(i);
         // 0 = clear/transparent, 1 = completely visible
         float reveal = animate
               ? MathHelper.func_76131_a((since - i * 110f) / 400f, 0, 1) : 1;
         if (reveal <= 0) {
            continue;
         }

         char shown = c;
         if (reveal < 0.75f && (now / 45 + i) % 3 != 0) {
            shown = (char) ('a' + Math.abs((int) (now / 35 + i * 13)) % 26);
         }

         // Vertical bob
         float bob = (float) Math.sin(now / 220.0 + i * 0.7) * 0.6f * reveal;

         // Travelling highlight
         double wave = (now % 1800) / 1800.0 * (name.length() + 4) - 2;
         double dist = Math.abs(i - wave);
         float glow = (float) Math.max(0, 1.0 - dist / 1.5);

         int r = (base >> 16) & 0xFF, g = (base >> 8) & 0xFF, b = base & 0xFF;
         r = Math.min(255, (int) (r + (255 - r) * glow * 0.8f));
         g = Math.min(255, (int) (g + (255 - g) * glow * 0.8f));
         b = Math.min(255, (int) (b + (255 - b) * glow * 0.8f));
         int alpha = (int) (255 * reveal);

         fr.func_175063_a(String.valueOf(shown), cx, y + bob,
               (alpha << 24) | (r << 16) | (g << 8) | b);
         cx += fr.func_78263_a(c);
      }
      RenderUtils.resetColor();
   }
}
