package xyz.synomex.gui;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import xyz.synomex.client.ClientConfig;
import xyz.synomex.module.Category;
import xyz.synomex.module.CommandLineModule;
import xyz.synomex.module.GuiModule;
import xyz.synomex.util.Blur;
import xyz.synomex.util.RenderUtils;

public class ClickGui extends GuiScreen {
   public static ClickGui instance;
   public static ArrayList<CategoryComponent> categories;
   /** When the GUI was last opened; the watermark's reveal animation runs from here. */
   public static long openedAt;

   /** Builds one panel per category, in the enum's order, each registered as its manager. */
   public ClickGui() {
      categories = new ArrayList<>();
      for (Category category : Category.values()) {
         CategoryComponent c = new CategoryComponent(category);
         categories.add(c);
         category.setManager(c);
      }
      GuiModule.resetPositions();
   }

   /** Called each time the GUI module opens the screen. */
   public void initMain() {
      openedAt = System.currentTimeMillis();
      for (CategoryComponent c : categories) {
         c.mouseReleased();
      }
   }

   public void func_73876_c() {
      super.func_73876_c();

      // A new Scale setting takes effect at once: back to the player's scale, then to the new one.
      if (field_146297_k.field_71474_y.field_74335_Z != GuiModule.guiScale.guiScale) {
         GuiModule.restoreScale();
         GuiModule.applyScale();
         func_146280_a(field_146297_k, RenderUtils.scaledWidth, RenderUtils.scaledHeight);
      }
   }

   public void func_73863_a(int mx, int my, float partialTicks) {
      if (GuiModule.blurStrength > 0) {
         Blur.get().startStencil();
         RenderUtils.rect(0, 0, field_146294_l, field_146295_m, -1);
         Blur.get().render(2, GuiModule.blurStrength);
      }

      if (!GuiModule.hidePlayerModel.isToggled() && field_146297_k.field_71439_g != null) {
         int px = field_146294_l - 30, py = field_146295_m - 10;
         GuiInventory.func_147046_a(px, py, 40, px - mx, py - 60 - my, field_146297_k.field_71439_g);
      }

      if (!GuiModule.hideWatermark.isToggled()) {
         Watermark.render(5, field_146295_m - 12, true);
      }

      for (CategoryComponent c : categories) {
         c.mousePosition(mx, my);
         c.render(field_146297_k.field_71466_p, mx, my);
      }

      if (CommandLineModule.open) {
         Console.render(field_146294_l, field_146295_m);
      }

      super.func_73863_a(mx, my, partialTicks);
   }

   /** The visible part of an opened panel's body: the body is capped, and rows past it are clipped. */
   private static boolean overBody(CategoryComponent c, int x, int y) {
      float top = c.getY() + c.titleHeight + 3;
      float visible = Math.min(c.bigSettingsHeight, RenderUtils.scaledHeight * c.maxHeightRatio);
      return x >= c.getX() && x <= c.getX() + c.getWidth() && y >= top && y <= top + visible;
   }

   protected void func_73864_a(int mx, int my, int button) throws IOException {
      super.func_73864_a(mx, my, button);

      boolean lite = GuiModule.liteMode.isToggled();

      // The last panel is drawn on top, so it is asked first.
      for (int i = categories.size() - 1; i >= 0; i--) {
         CategoryComponent c = categories.get(i);

         if (c.overTitle(mx, my)) {
            if (button == 1 || (button == 0 && c.overCategoryIcon(mx, my))) {
               c.setOpened(!c.opened);
            } else if (button == 0) {
               c.xOffset = mx - c.getX();
               c.dragY = my - c.getY();
               c.setDragging(true);
            }
            return;
         }

         // A bind waiting for a mouse button takes the click wherever it is.
         if (c.opened && (BindComponent.binding || overBody(c, mx, my))) {
            for (Component m : c.modules) {
               // Rows that lite mode hides keep stale offsets, so they take no clicks.
               if (lite && !((ModuleComponent) m).mod.lite) continue;
               if (m.mouseClicked(mx, my, button)) {
                  return;
               }
            }
         }
      }
   }

   protected void func_146286_b(int mx, int my, int state) {
      super.func_146286_b(mx, my, state);
      for (CategoryComponent c : categories) {
         c.mouseReleased();
      }
   }

   public void func_146274_d() throws IOException {
      super.func_146274_d();

      int wheel = Mouse.getEventDWheel();
      if (wheel != 0) {
         int mx = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
         int my = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
         for (CategoryComponent c : categories) {
            if (c.opened) {
               c.onScroll(mx, my, wheel);
            }
         }
      }
   }

   protected void func_73869_a(char t, int key) throws IOException {
      // While a bind is being set every key goes to it, Escape included (it clears the bind).
      if (BindComponent.binding) {
         for (CategoryComponent c : categories) {
            for (Component m : c.modules) {
               m.keyTyped(t, key);
            }
         }
         return;
      }

      if (CommandLineModule.open && !CommandLineModule.closing && key != Keyboard.KEY_ESCAPE) {
         Console.keyTyped(t, key);
         return;
      }

      super.func_73869_a(t, key);
   }

   public void func_146281_b() {
      for (CategoryComponent c : categories) {
         c.mouseReleased();
      }
      if (GuiModule.saveCategoryPositions.isToggled()) {
         ClientConfig.save();
      }
      GuiModule.restoreScale();
   }

   /** The game goes on behind the GUI, so the player can move and look as GuiModule allows. */
   public boolean func_73868_f() {
      return false;
   }
}
