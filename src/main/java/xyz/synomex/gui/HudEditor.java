package xyz.synomex.gui;

import net.minecraft.client.gui.GuiScreen;

import xyz.synomex.client.Profiles;

/**
 * Base of the screens that place a HUD element by dragging. An editor that gives its element's box
 * (over) and position (posX, posY, move) is dragged here; one that drags on its own leaves them.
 */
public class HudEditor extends GuiScreen {
   private int openX, openY;

   private boolean dragging;
   private int dragStartX, dragStartY, dragFromX, dragFromY;

   /** Remembers the position the editor opened with. */
   protected void initPos(int x, int y) {
      openX = x;
      openY = y;
   }

   /** A position that differs from the one the editor opened with is a change to the profile. */
   protected void closed(int x, int y) {
      if (x != openX || y != openY) {
         Profiles.markModified();
      }
   }

   protected boolean over(int mx, int my) {
      return false;
   }

   protected int posX() {
      return 0;
   }

   protected int posY() {
      return 0;
   }

   protected void move(int x, int y) {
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

      if (dragging) {
         move(dragFromX + (mx - dragStartX), dragFromY + (my - dragStartY));
      } else if (over(mx, my)) {
         dragging = true;
         dragStartX = mx;
         dragStartY = my;
         dragFromX = posX();
         dragFromY = posY();
      }
   }
}
