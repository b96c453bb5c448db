package xyz.synomex.module;

import xyz.synomex.module.setting.SliderSetting;

public class AssistantModule extends Module {
   public AssistantModule(int key) {
      super("Assistant", Category.client, key);
   }

   public static enum Assistant {
      Daisy("&d", 2.5f), Jamal("&6", 0.8f), Simon("&3", 1f);

      public final String color;
      public final float pitch;

      private Assistant(String color, float pitch) {
         this.color = color;
         this.pitch = pitch;
      }
   }

   public static Assistant assistant = Assistant.Daisy;
   public static SliderSetting assistantSetting;

   public void link() {
      assistantSetting = (SliderSetting) ModuleManager.setting(this, "Assistant");
   }

   public void guiUpdate() {
      assistant = Assistant.values()[(int) assistantSetting.getInput()];
   }
}
