package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;

public class ReduceModule extends Module {
   public static ReduceModule instance = null;

   public static SliderSetting attackReduction = null;
   public static SliderSetting chance          = null;

   public ReduceModule(int keyCode) {
      super("Reduce", Category.combat, keyCode);
      instance = this;
   }

   @Override
   public void link() {
      attackReduction = (SliderSetting) ModuleManager.setting(this, "Attack reduction");
      chance          = (SliderSetting) ModuleManager.setting(this, "Chance");
   }

   @Override
   public void onAttackSlowdown(Entity entity) {
      Minecraft mc = Minecraft.func_71410_x();
      // on a failed roll the usual 0.6 slowdown applies
      if (chance.getInput() != 100.0 && Math.random() >= chance.getInput() / 100.0) {
         mc.field_71439_g.field_70159_w *= 0.6;
         mc.field_71439_g.field_70179_y *= 0.6;
         return;
      }
      double factor = (100.0 - (float) attackReduction.getInput()) / 100.0;
      mc.field_71439_g.field_70159_w *= factor;
      mc.field_71439_g.field_70179_y *= factor;
      mc.field_71439_g.func_70031_b(false);
   }
}
