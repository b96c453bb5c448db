package xyz.synomex.module;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.DescriptionSetting;
import xyz.synomex.module.setting.SliderSetting;

public class ChatCommandsModule extends Module {
   public ChatCommandsModule(int key) {
      super("Chat Commands", Category.client, key);
   }

   public static enum Prefix {
      Period("."), Comma(","), Semicolon(";");

      public final String str;

      private Prefix(String str) {
         this.str = str;
      }
   }

   public static Prefix prefixEnum = Prefix.Period;
   public static String prefix = Prefix.Period.str;
   public static int prefixIndex = 0;

   public static DescriptionSetting desc;
   public static SliderSetting prefixSetting;
   public static ButtonSetting lowercase;

   public void link() {
      desc = (DescriptionSetting) getSettings().get(0);
      prefixSetting = (SliderSetting) ModuleManager.setting(this, "Prefix");
      lowercase = (ButtonSetting) ModuleManager.setting(this, "Lowercase");
   }

   public void guiUpdate() {
      if (prefixIndex != (int) prefixSetting.getInput()) {
         prefixIndex = (int) prefixSetting.getInput();
         prefixEnum = Prefix.values()[prefixIndex];
         prefix = prefixEnum.str;

         desc.setDesc(Chat.color("Use &e" + prefix + "help&r for help."));
      }
   }

   public void onDisable() {
      ChatCommands.pingSentAt = 0;
      ChatCommands.tracking = null;
   }
}
