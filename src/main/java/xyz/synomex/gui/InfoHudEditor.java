package xyz.synomex.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.client.config.GuiButtonExt;

import xyz.synomex.client.InfoHud;
import xyz.synomex.util.RenderUtils;

/** In-Game HUD editor for the info HUD (Settings "Edit position"). */
public class InfoHudEditor extends HudEditor {
   private static final String HELP = "Edit the HUD position by dragging.";

   /** Top-left of the info HUD; a negative hudY means the default height. */
   public static int hudX = 5, hudY = -1;

   private GuiButtonExt resetButton;

   /** The y the info HUD is drawn at: hudY, or the middle of the screen while unset. */
   public static int defaultY() {
      return hudY < 0 ? RenderUtils.scaledHeight / 2 : hudY;
   }

   /**
    * Draws s one character at a time in a rainbow that moves along the text. speed and offset are
    * RenderUtils.rainbow's; each character but skip shifts the colour on by 90 ms.
    */
   public static void rainbowText(String s, char skip, int x, int y, int speed, int offset, boolean shadow, FontRenderer fr) {
      long o = offset;
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         fr.func_175065_a(String.valueOf(c), x, y, RenderUtils.rainbow(speed, o), shadow);
         x += fr.func_78263_a(c);
         if (c != skip) o -= 90;
      }
      RenderUtils.resetColor();
   }

   public void func_146281_b() {
      closed(hudX, defaultY());
   }

   private String[] preview() {
      return new String[] {"&6Info HUD", "&7Position: &b" + hudX + "&7, &b" + defaultY()};
   }

   protected boolean over(int mx, int my) {
      int w = 0;
      for (String s : preview()) {
         w = Math.max(w, field_146297_k.field_71466_p.func_78256_a(s.replace("&", "\u00a7")));
      }
      int y = defaultY();
      return mx > hudX - 5 && mx < hudX + w + 5 && my > y - 5 && my < y + 12 + field_146297_k.field_71466_p.field_78288_b + 5;
   }

   protected int posX() {
      return hudX;
   }

   protected int posY() {
      return defaultY();
   }

   protected void move(int x, int y) {
      hudX = x;
      hudY = Math.max(0, y);
   }

   public void func_73866_w_() {
      super.func_73866_w_();

      resetButton = new GuiButtonExt(1, field_146294_l - 90, field_146295_m - 25, 85, 20, "Reset position");
      this.field_146292_n.add(resetButton);

      initPos(hudX, defaultY());
   }

   protected void func_146284_a(GuiButton b) {
      if (b == resetButton) {
         hudX = 5;
         hudY = -1;
      }
   }

   public void func_73863_a(int mx, int my, float partialTicks) {
      super.func_73863_a(mx, my, partialTicks);

      for (String s : preview()) {
         InfoHud.add(s);
      }
      InfoHud.render(true);

      int tx = field_146294_l / 2 - 84, ty = field_146295_m / 2 - 20;
      rainbowText(HELP, '-', tx, ty, 2, 0, true, field_146297_k.field_71466_p);
   }
}
