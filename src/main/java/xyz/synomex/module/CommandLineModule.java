package xyz.synomex.module;

import xyz.synomex.gui.Console;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.Animation;

public class CommandLineModule extends Module {
   public CommandLineModule(int key) {
      super("Command Line", Category.client, key);
   }

   public static boolean open, closing;
   public static ButtonSetting animate;
   public static Animation animation;

   public void link() {
      animate = (ButtonSetting) ModuleManager.setting(this, "Animate");
   }

   public void onEnable() {
      Console.pickBackground();

      open = true;
      closing = false;
      if (animate.isToggled()) { animation = new Animation(500); animation.start(); }
   }

   public void onDisable() {
      closing = true;
      if (animation != null) animation.start();
   }
}
