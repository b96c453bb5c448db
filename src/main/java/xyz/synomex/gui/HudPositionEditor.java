package xyz.synomex.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.client.config.GuiButtonExt;

import xyz.synomex.module.HudModule;
import xyz.synomex.module.Module;
import xyz.synomex.util.RenderUtils;

/** In-Game HUD editor for the module list (HUD "Edit position"). */
public class HudPositionEditor extends HudEditor {
   private static final String HELP = "Edit the HUD position by dragging.";

   private GuiButtonExt resetButton;

   public void func_146281_b() {
      closed(HudModule.posX, HudModule.posY);
   }

   /** The list's box on screen: its widest enabled name by its rows, at least one row wide. */
   private int[] box() {
      int w = 50, rows = 0;
      for (Module m : HudModule.listed()) {
         if (!m.isEnabled())
            continue;
         w = Math.max(w, field_146297_k.field_71466_p.func_78256_a(m.getDisplayName()));
         rows++;
      }
      float sc = (float) HudModule.scale.getInput();
      int width = (int) (w * sc), height = (int) (Math.max(rows, 1) * HudModule.lineHeight * sc);
      int x = HudModule.alignRight.isToggled() ? HudModule.posX - width : HudModule.posX;
      return new int[] {x - 2, HudModule.posY - 2, x + width + 2, HudModule.posY + height + 2};
   }

   protected boolean over(int mx, int my) {
      int[] b = box();
      return mx > b[0] && mx < b[2] && my > b[1] && my < b[3];
   }

   protected int posX() {
      return HudModule.posX;
   }

   protected int posY() {
      return HudModule.posY;
   }

   protected void move(int x, int y) {
      HudModule.posX = x;
      HudModule.posY = y;
   }

   public void func_73866_w_() {
      super.func_73866_w_();

      resetButton = new GuiButtonExt(1, field_146294_l - 90, field_146295_m - 25, 85, 20, "Reset position");
      this.field_146292_n.add(resetButton);

      initPos(HudModule.posX, HudModule.posY);
   }

   protected void func_146284_a(GuiButton b) {
      if (b == resetButton) {
         HudModule.posX = 5;
         HudModule.posY = 70;
      }
   }

   public void func_73863_a(int mx, int my, float partialTicks) {
      super.func_73863_a(mx, my, partialTicks);

      int[] b = box();
      RenderUtils.rect(b[0], b[1], b[2], b[3], 0x30FFFFFF);
      HudModule.render();

      int tx = field_146294_l / 2 - 84, ty = field_146295_m / 2 - 20;
      InfoHudEditor.rainbowText(HELP, '-', tx, ty, 2, 0, true, field_146297_k.field_71466_p);
   }
}
