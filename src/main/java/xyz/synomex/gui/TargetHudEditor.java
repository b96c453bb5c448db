package xyz.synomex.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.client.config.GuiButtonExt;

import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.render.TargetHudModule;
import xyz.synomex.util.RenderUtils;

/** In-Game HUD editor for TargetHUD. */
public class TargetHudEditor extends HudEditor {
   private static final String HELP = "Edit the HUD position by dragging.";

   private String text = "";
   private double ratio;

   private boolean dragging;
   private int dragStartX, dragStartY, dragFromX, dragFromY;

   private GuiButtonExt resetButton;

   public void func_146281_b() {
      closed(TargetHudModule.offsetX, TargetHudModule.offsetY);
   }

   protected void func_146286_b(int mx, int my, int button) {
      super.func_146286_b(mx, my, button);

      if (button == 0) {
         dragging = false;
      }
   }

   protected void func_146273_a(int mx, int my, int button, long time) {
      super.func_146273_a(mx, my, button, time);

      if (button != 0)
         return;

      int width = field_146297_k.field_71466_p.func_78256_a(text) + 8;
      int x = RenderUtils.scaledWidth / 2 - width / 2 + TargetHudModule.offsetX;
      int y = RenderUtils.scaledHeight / 2 + TargetHudModule.offsetY;
      int x1 = x - 8, y1 = y - 8;
      int x2 = x + width;
      int y2 = y + field_146297_k.field_71466_p.field_78288_b + 12 + 8;

      if (dragging) {
         TargetHudModule.offsetX = dragFromX + (mx - dragStartX);
         TargetHudModule.offsetY = dragFromY + (my - dragStartY);
      } else if (mx > x1 && mx < x2 && my > y1 && my < y2) {
         dragging = true;
         dragStartX = mx;
         dragStartY = my;
         dragFromX = TargetHudModule.offsetX;
         dragFromY = TargetHudModule.offsetY;
      }
   }

   public void func_73866_w_() {
      super.func_73866_w_();

      resetButton = new GuiButtonExt(1, field_146294_l - 90, field_146295_m - 25, 85, 20, "Reset position");
      this.field_146292_n.add(resetButton);

      initPos(TargetHudModule.offsetX, TargetHudModule.offsetY);
   }

   protected void func_146284_a(GuiButton b) {
      if (b == resetButton) {
         TargetHudModule.offsetX = 70;
         TargetHudModule.offsetY = 40;
      }
   }

   public void func_73876_c() {
      // Fuente del dato: el objetivo de KillAura si existe y es un ser vivo;
      // si no, el propio jugador (vista previa).
      EntityLivingBase e = (KillAuraModule.hasTarget() && KillAuraModule.target.living)
            ? (EntityLivingBase) KillAuraModule.target.entity : field_146297_k.field_71439_g;

      ratio = Math.min(e.func_110143_aJ() / e.func_110138_aP(), 1);
      text = TargetHudModule.text(e.func_145748_c_().func_150260_c(), e.func_110143_aJ(), ratio);

      super.func_73876_c();
   }

   public void func_73863_a(int mx, int my, float partialTicks) {
      super.func_73863_a(mx, my, partialTicks);

      TargetHudModule.mode.render(text, ratio);

      int tx = RenderUtils.scaledWidth / 2 - 84, ty = RenderUtils.scaledHeight / 2 - 20;
      InfoHudEditor.rainbowText(HELP, '-', tx, ty, 2, 0, true, field_146297_k.field_71466_p);
   }
}
