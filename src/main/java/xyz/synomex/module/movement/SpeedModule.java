package xyz.synomex.module.movement;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.player.NoRotateModule;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveDirection;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PlayerUtils;

public class SpeedModule extends Module {
   public static SpeedModule instance;
   public static SliderSetting mode;
   public static SliderSetting multiplier;
   public static ButtonSetting disableInInventory;
   public static ButtonSetting onlyForward;
   public static ButtonSetting onlyStrafe;
   public static ButtonSetting setbackRecovery;
   public static SpeedModule.Mode current = SpeedModule.Mode.VANILLA;
   private static boolean waiting;

   public SpeedModule(int key) {
      super("Speed", Category.movement, key);
      instance = this;
   }

   @Override
   public void link() {
      mode = (SliderSetting)ModuleManager.setting(this, "Speed");
      multiplier = (SliderSetting)ModuleManager.setting(this, "Multiplier");
      disableInInventory = (ButtonSetting)ModuleManager.setting(this, "Disable in inventory");
      onlyForward = (ButtonSetting)ModuleManager.setting(this, "Only forward");
      onlyStrafe = (ButtonSetting)ModuleManager.setting(this, "Only strafe");
      setbackRecovery = (ButtonSetting)ModuleManager.setting(this, "Setback recovery");
   }

   @Override
   public void onEnable() {
      waiting = true;
   }

   @Override
   public void guiUpdate() {
      current = SpeedModule.Mode.values()[(int)mode.getInput()];
   }

   private static void boost(MotionEvent e) {
      Minecraft mc = Minecraft.func_71410_x();
      if (mc.field_71439_g.field_70122_E && !mc.field_71439_g.func_70093_af() && !mc.field_71439_g.field_71075_bZ.field_75100_b) {
         if (PlayerUtils.isMoving() && !GameSettings.func_100015_a(mc.field_71474_y.field_74314_A)) {
            if (disableInInventory.enabled && Overlay.screenOpen()) {
               return;
            }

            if (setbackRecovery.enabled && NoRotateModule.sinceSetback(3000L)) {
               return;
            }

            double currentSpeed = MoveUtils.speed();
            if (currentSpeed == 0.0D) {
               return;
            }

            MoveDirection dir = PlayerUtils.direction(e.yaw);
            if (onlyForward.enabled && !dir.forward) {
               return;
            }

            if (onlyStrafe.enabled && !dir.diagonal) {
               return;
            }

            double boostSpeed = 0.153D * multiplier.getInput() + (double)PlayerUtils.speedLevel() * 0.04D;
            MoveUtils.strafe(Math.max(boostSpeed, currentSpeed));
         }
      }
   }

   private static boolean edgeStairs(BlockPos pos) {
      Minecraft mc = Minecraft.func_71410_x();
      IBlockState st = mc.field_71441_e.func_180495_p(pos);
      if (st.func_177230_c() instanceof BlockStairs) {
         if (st.func_177229_b(BlockStairs.field_176308_b) == BlockStairs.EnumHalf.TOP) {
            return false;
         }

         for(int i = -1; i <= 1; i += 2) {
            if (mc.field_71441_e.func_180495_p(pos.func_177982_a(i, 0, 0)).func_177230_c() == Blocks.field_150350_a) {
               return true;
            }

            if (mc.field_71441_e.func_180495_p(pos.func_177982_a(0, 0, i)).func_177230_c() == Blocks.field_150350_a) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void onPreMotion(MotionEvent e) {
      Minecraft mc = Minecraft.func_71410_x();
      if (current == SpeedModule.Mode.VANILLA) {
         boost(e);
      } else if (current == SpeedModule.Mode.FLOAT) {
         if (ScaffoldModule.active) {
            waiting = true;
            return;
         }

         BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u - 0.5D, mc.field_71439_g.field_70161_v);
         Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
         if (!edgeStairs(pos) && (!(block instanceof BlockSlab) || !block.getClass().getSimpleName().contains("Half"))) {
            if (waiting && PlayerUtils.airTicks >= 3L) {
               waiting = false;
            }

            if (!waiting && mc.field_71439_g.field_70122_E && e.y % 1.0D == 0.0D) {
               if (Hypixel.onHypixel()) {
                  e.y += 1.0E-13D;
               }

               boost(e);
            }
         } else {
            waiting = true;
         }
      }

   }

   public static enum Mode {
      VANILLA,
      FLOAT;
   }
}
