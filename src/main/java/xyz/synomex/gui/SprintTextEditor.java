package xyz.synomex.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.client.config.GuiButtonExt;

import org.lwjgl.input.Keyboard;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Profiles;
import xyz.synomex.module.movement.SprintModule;
import xyz.synomex.util.RenderUtils;

/** In-Game editor for the Sprint text: drag it to place it, type to change it (& for colours). */
public class SprintTextEditor extends HudEditor {
   private static final String HELP = "Drag the text to move it, type to edit it.";

   private String text = "";
   private String openText = "";

   private GuiButtonExt resetButton;

   public void func_146281_b() {
      closed(SprintModule.posX, SprintModule.posY);

      if (!text.equals(openText)) {
         Profiles.markModified();
      }
   }

   protected boolean over(int mx, int my) {
      int w = field_146297_k.field_71466_p.func_78256_a(SprintModule.text);
      return mx > SprintModule.posX - 2 && mx < SprintModule.posX + w + 2
            && my > SprintModule.posY - 2 && my < SprintModule.posY + field_146297_k.field_71466_p.field_78288_b + 2;
   }

   protected int posX() {
      return SprintModule.posX;
   }

   protected int posY() {
      return SprintModule.posY;
   }

   protected void move(int x, int y) {
      SprintModule.posX = x;
      SprintModule.posY = y;
   }

   public void func_73866_w_() {
      super.func_73866_w_();

      resetButton = new GuiButtonExt(1, field_146294_l - 90, field_146295_m - 25, 85, 20, "Reset position");
      this.field_146292_n.add(resetButton);

      text = openText = SprintModule.storedText();
      initPos(SprintModule.posX, SprintModule.posY);
   }

   protected void func_146284_a(GuiButton b) {
      if (b == resetButton) {
         SprintModule.posX = 5;
         SprintModule.posY = 5;
      }
   }

   protected void func_73869_a(char c, int key) throws IOException {
      if (key == Keyboard.KEY_BACK) { // backspace
         if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
            SprintModule.setText(text);
         }
      } else if (c >= ' ' && c != 127 && c != Chat.SECTION) {
         text += c;
         SprintModule.setText(text);
      } else {
         super.func_73869_a(c, key);
      }
   }

   public void func_73863_a(int mx, int my, float partialTicks) {
      super.func_73863_a(mx, my, partialTicks);

      field_146297_k.field_71466_p.func_175063_a(SprintModule.text, SprintModule.posX, SprintModule.posY,
            SprintModule.rainbow.enabled ? RenderUtils.rainbow(2, 0) : -1);

      int tx = field_146294_l / 2 - field_146297_k.field_71466_p.func_78256_a(HELP) / 2, ty = field_146295_m / 2 - 20;
      InfoHudEditor.rainbowText(HELP, '-', tx, ty, 2, 0, true, field_146297_k.field_71466_p);

      String field = text + ((System.currentTimeMillis() / 500) % 2 == 0 ? "_" : "");
      int w = Math.max(160, field_146297_k.field_71466_p.func_78256_a(field) + 8);
      RenderUtils.rect(field_146294_l / 2f - w / 2f, ty + 14, field_146294_l / 2f + w / 2f, ty + 28, 0x78000000);
      field_146297_k.field_71466_p.func_175065_a(field, field_146294_l / 2f - w / 2f + 4, ty + 17, -1, false);
   }
}
