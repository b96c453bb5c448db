package xyz.synomex.module.combat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PlayerUtils;

public class ReachModule extends Module {
   public static ReachModule instance      = null;
   public static SliderSetting min         = null;
   public static SliderSetting max         = null;
   public static ButtonSetting weaponOnly  = null;
   public static ButtonSetting movingOnly  = null;
   public static ButtonSetting sprintOnly  = null;
   public static ButtonSetting hitThroughBlocks = null;

   public ReachModule(int keyCode) {
      super("Reach", Category.combat, keyCode);
      instance = this;
   }

   @Override
   public void link() {
      min               = (SliderSetting) ModuleManager.setting(this, "Min");
      max               = (SliderSetting) ModuleManager.setting(this, "Max");
      weaponOnly        = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
      movingOnly        = (ButtonSetting) ModuleManager.setting(this, "Moving only");
      sprintOnly        = (ButtonSetting) ModuleManager.setting(this, "Sprint only");
      hitThroughBlocks  = (ButtonSetting) ModuleManager.setting(this, "Hit through blocks");
   }

   @Override
   public void guiUpdate() {
      SliderSetting.order(min, max);
   }

   @SubscribeEvent
   public void onMouse(MouseEvent e) {
      if (!e.buttonstate || e.button < 0) {
         return;
      }
      if (!Chat.inWorld()) {
         return;
      }
      if (AutoClickerModule.clickingLeft()) {
         return;
      }
      pick(true);
   }

   @Override
   public boolean overrideMouseOver() {
      return pick(false);
   }

   public static boolean pick(boolean immediate) {
      Minecraft mc = Minecraft.func_71410_x();
      if (!immediate && (instance == null || !instance.isEnabled())) {
         return false;
      }
      if (weaponOnly.enabled && !PlayerUtils.holdingWeapon()) {
         return false;
      }
      if (movingOnly.enabled && !PlayerUtils.isMoving()) {
         return false;
      }
      if (sprintOnly.enabled && !mc.field_71439_g.func_70051_ag()) {
         return false;
      }
      if (!hitThroughBlocks.enabled && mc.field_71476_x != null) {
         BlockPos p = mc.field_71476_x.func_178782_a();
         if (p != null && mc.field_71441_e.func_180495_p(p).func_177230_c() != Blocks.field_150350_a) {
            return false;
         }
      }

      Object[] hit = rayTrace(MathUtils.randomBetween(min, max));
      if (hit == null) {
         return false;
      }
      Entity entity = (Entity) hit[0];
      mc.field_71476_x = new MovingObjectPosition(entity, (Vec3) hit[1]);
      mc.field_147125_j = entity;
      return true;
   }

   // returns { entity, hit vector } or null when nothing is in range
   public static Object[] rayTrace(double reach) {
      Minecraft mc = Minecraft.func_71410_x();
      Entity viewer = mc.func_175606_aa();
      Entity found  = null;
      if (viewer == null) {
         return null;
      }
      mc.field_71424_I.func_76320_a("pick");

      Vec3 eyes = viewer.func_174824_e(1.0F);
      Vec3 look = BotCheck.look(mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A);
      Vec3 end  = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);

      Vec3 hitVec = null;
      List<Entity> list = mc.field_71441_e.func_72839_b(
         viewer,
         viewer.func_174813_aQ()
            .func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach)
            .func_72314_b(1.0, 1.0, 1.0));

      double best = reach;
      for (Entity candidate : list) {
         if (!candidate.func_70067_L()) continue;
         float expand = candidate.func_70111_Y();
         AxisAlignedBB box = candidate.func_174813_aQ().func_72314_b(expand, expand, expand);
         MovingObjectPosition mop = box.func_72327_a(eyes, end);
         if (box.func_72318_a(eyes)) {
            if (0.0 < best || best == 0.0) {
               found  = candidate;
               hitVec = (mop == null) ? eyes : mop.field_72307_f;
               best   = 0.0;
            }
            continue;
         }
         if (mop == null) continue;
         double dist = eyes.func_72438_d(mop.field_72307_f);
         if (dist < best || best == 0.0) {
            if (candidate == viewer.field_70154_o) {
               if (best == 0.0) {
                  found  = candidate;
                  hitVec = mop.field_72307_f;
               }
            } else {
               found  = candidate;
               hitVec = mop.field_72307_f;
               best   = dist;
            }
         }
      }

      if (best < reach && !(found instanceof EntityLivingBase) && !(found instanceof EntityItemFrame)) {
         found = null;
      }

      mc.field_71424_I.func_76319_b();
      if (found == null || hitVec == null) {
         return null;
      }
      return new Object[] { found, hitVec };
   }
}
