package xyz.synomex.module.combat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Friends;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.WorldUtils;

public class HitboxModule extends Module {
   public static SliderSetting multiplier      = null;
   public static ButtonSetting playersOnly     = null;
   public static ButtonSetting showModifiedHitbox = null;
   public static ButtonSetting weaponOnly      = null;

   public static EntityLivingBase target = null;
   public static boolean          pending = false;

   public HitboxModule(int keyCode) {
      super("Hitbox", Category.combat, keyCode);
   }

   @Override
   public void link() {
      multiplier         = (SliderSetting) ModuleManager.setting(this, "Multiplier");
      playersOnly        = (ButtonSetting) ModuleManager.setting(this, "Players only");
      showModifiedHitbox = (ButtonSetting) ModuleManager.setting(this, "Show modified hitbox");
      weaponOnly         = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
   }

   @SubscribeEvent(priority = EventPriority.LOW)
   public void onMouse(MouseEvent e) {
      Minecraft mc = Minecraft.func_71410_x();
      if (!e.buttonstate || e.button != 0) {
         return;
      }
      if (!Chat.inWorld() || multiplier.isAtMin() || mc.field_71462_r != null || PlayerUtils.isBlocking()) {
         return;
      }
      // only step in when the vanilla pick did not already hit an entity
      if (mc.field_71476_x != null
         && mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) {
         if (weaponOnly.enabled && !PlayerUtils.holdingWeapon()) {
            return;
         }
         EntityLivingBase picked = pick();
         if (picked == null) {
            return;
         }
         if (picked instanceof EntityPlayer) {
            if (Friends.isFriend(picked.func_70005_c_())) {
               return;
            }
         } else if (playersOnly.enabled) {
            return;
         }
         // the attack itself is sent on the next pre-update
         e.setCanceled(true);
         target = picked;
         pending = true;
      }
   }

   @Override
   public void onPreUpdateAlways() {
      if (pending) {
         attackPending();
      }
   }

   private static void attackPending() {
      Minecraft mc = Minecraft.func_71410_x();
      pending = false;
      if (!PacketUtils.noAttackPlaceOrDig() || target == null) {
         return;
      }
      if (mc.field_71441_e.func_73045_a(target.func_145782_y()) == null) {
         return;
      }
      if (mc.field_71462_r != null || PlayerUtils.isBlocking()) {
         return;
      }
      PlayerUtils.attack(target, false);
   }

   @Override
   public void onDisable() {
      pending = false;
      target  = null;
   }

   private void drawBox(Entity entity) {
      Minecraft mc = Minecraft.func_71410_x();
      Timer timer;
      try {
         timer = ReflectionHelper.getPrivateValue(Minecraft.class, mc, new String[] { "timer", "field_71428_T" });
      } catch (Exception ex) {
         return;
      }
      if (timer == null) {
         return;
      }
      float pt = timer.field_74281_c;
      RenderManager rm = mc.func_175598_ae();
      // interpolated position relative to the camera
      double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * pt - rm.field_78730_l;
      double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * pt - rm.field_78731_m;
      double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * pt - rm.field_78728_n;

      float expand = (float) (entity.func_70111_Y() * multiplier.getInput());
      AxisAlignedBB bb = entity.func_174813_aQ().func_72314_b(expand, expand, expand);
      AxisAlignedBB box = new AxisAlignedBB(
         bb.field_72340_a - entity.field_70165_t + x, bb.field_72338_b - entity.field_70163_u + y, bb.field_72339_c - entity.field_70161_v + z,
         bb.field_72336_d - entity.field_70165_t + x, bb.field_72337_e - entity.field_70163_u + y, bb.field_72334_f - entity.field_70161_v + z);

      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(false);
      GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glEnable(GL11.GL_LINE_SMOOTH);
      GL11.glLineWidth(2.0F);
      RenderGlobal.func_181561_a(box);
      GL11.glDisable(GL11.GL_LINE_SMOOTH);
      GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(true);
      GL11.glDisable(GL11.GL_BLEND);
   }

   @SubscribeEvent
   public void onRenderWorld(RenderWorldLastEvent e) {
      Minecraft mc = Minecraft.func_71410_x();
      if (!showModifiedHitbox.enabled || !Chat.inWorld()) {
         return;
      }
      for (Entity entity : mc.field_71441_e.field_72996_f) {
         if (!(entity instanceof EntityLivingBase)) continue;
         if (entity == mc.field_71439_g) continue;
         if (entity instanceof EntityArmorStand) continue;
         if (entity.func_82150_aj()) continue;
         if (((EntityLivingBase) entity).field_70725_aQ != 0) continue;
         drawBox(entity);
      }
   }

   private EntityLivingBase pick() {
      Minecraft mc = Minecraft.func_71410_x();
      double reach = PlayerUtils.attackReach();

      Vec3 eyes = mc.field_71439_g.func_174824_e(1.0F);
      Vec3 look = BotCheck.look(mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A);
      Vec3 end  = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);

      List<Entity> list = mc.field_71441_e.func_72839_b(
         mc.func_175606_aa(),
         mc.func_175606_aa().func_174813_aQ()
            .func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach)
            .func_72314_b(1.0, 1.0, 1.0));

      EntityLivingBase best = null;
      double bestDist = Double.MAX_VALUE;
      for (Entity entity : list) {
         if (!(entity instanceof EntityLivingBase)) continue;
         if (!entity.func_70067_L()) continue;
         if (((EntityLivingBase) entity).field_70725_aQ != 0) continue;
         float expand = (float) (entity.func_70111_Y() * multiplier.getInput());
         AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(expand, expand, expand);
         MovingObjectPosition mop = box.func_72327_a(eyes, end);
         if (mop == null) continue;
         if (!WorldUtils.clearLine(eyes, mop.field_72307_f)) continue;
         double dist = eyes.func_72438_d(mop.field_72307_f);
         if (dist < bestDist) {
            bestDist = dist;
            best = (EntityLivingBase) entity;
         }
      }
      return best;
   }
}
