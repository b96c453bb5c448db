package xyz.synomex.module.player;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.SwapSlot;

public class FastPlaceModule extends Module {
   public static FastPlaceModule instance;
   public static SliderSetting delay;
   public static SliderSetting minimumHoldTime;
   public static ButtonSetting allowLadders;
   public static ButtonSetting autoSwapBlocks;
   public static ButtonSetting blocksOnly;
   public static ButtonSetting pitchCheck;
   public static ButtonSetting showBlockCount;
   private static Field rightClickDelay;
   private static boolean active;
   private static long fadeInStart;
   private static long fadeOutStart;
   private static long holdStart;
   private static String countText;
   private static int lastSlot = -1;
   private static boolean lastHeldBlocks;

   public FastPlaceModule(int keyCode) {
      super("FastPlace", Category.player, keyCode);
      instance = this;

      try {
         rightClickDelay = ReflectionHelper.findField(Minecraft.class, new String[]{"rightClickDelayTimer", "field_71467_ac"});
      } catch (Exception e) {
      }

   }

   public void link() {
      delay = (SliderSetting)ModuleManager.setting(this, "Delay");
      minimumHoldTime = (SliderSetting)ModuleManager.setting(this, "Minimum hold time");
      allowLadders = (ButtonSetting)ModuleManager.setting(this, "Allow ladders");
      autoSwapBlocks = (ButtonSetting)ModuleManager.setting(this, "Auto swap blocks");
      blocksOnly = (ButtonSetting)ModuleManager.setting(this, "Blocks only");
      pitchCheck = (ButtonSetting)ModuleManager.setting(this, "Pitch check");
      showBlockCount = (ButtonSetting)ModuleManager.setting(this, "Show block count");
   }

   public static String countText() {
      return countText;
   }

   public static Field rightClickDelayField() {
      return rightClickDelay;
   }

   public boolean onSendPacket(Packet<?> packet) {
      if (!(packet instanceof C08PacketPlayerBlockPlacement)) {
         return true;
      } else {
         // Randomly drops part of the block placements sent without a target face
         C08PacketPlayerBlockPlacement p = (C08PacketPlayerBlockPlacement)packet;
         return p.func_149568_f() != 255 || p.func_149574_g() == null || !(p.func_149574_g().func_77973_b() instanceof ItemBlock) || !(Math.random() > 0.4);
      }
   }

   private static void setActive(boolean state) {
      if (state) {
         if (!active) {
            active = true;
            fadeInStart = System.currentTimeMillis();
         }
      } else if (active) {
         active = false;
         fadeOutStart = System.currentTimeMillis();
      }

   }

   private static void updateCount() {
      Minecraft mc = Minecraft.func_71410_x();
      int count = autoSwapBlocks.enabled ? AutoSwapModule.countBlocks() : mc.field_71439_g.func_70694_bm().field_77994_a;
      String color = null;
      if (count <= 5) {
         color = "§c";
      } else if (count <= 15) {
         color = "§6";
      } else if (count <= 25) {
         color = "§e";
      }

      if (color == null) {
         countText = count + " blocks";
      } else {
         countText = color + count + "§f blocks";
      }

   }

   public static void renderCount() {
      if (showBlockCount != null && showBlockCount.enabled && countText != null && AutoBlockinModule.percentText == null && ScaffoldModule.countText == null && !SafeWalkModule.scaffoldActive) {
         Minecraft mc = Minecraft.func_71410_x();
         long now = System.currentTimeMillis();
         int alpha;
         if (active) {
            long elapsed = now - fadeInStart;
            alpha = elapsed < 125L ? (int)((float)elapsed / 125.0F * 240.0F) : 240;
         } else {
            long elapsed = now - fadeOutStart;
            if (elapsed < 125L) {
               alpha = (int)(240.0F - (float)elapsed / 125.0F * 240.0F);
            } else {
               alpha = 0;
               countText = null;
            }
         }

         if (alpha > 0) {
            float x = RenderUtils.scaledWidth / 2.0F + 11.0F;
            float y = RenderUtils.scaledHeight / 2.0F - 3.0F;
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            mc.field_71466_p.func_175065_a(countText, x, y, RenderUtils.withAlpha(-1, RenderUtils.clampAlpha(alpha)), true);
            GlStateManager.func_179084_k();
         }

      }
   }

   public void onDisable() {
      setActive(false);
      lastHeldBlocks = false;
      holdStart = 0L;
   }

   public void onUpdate() {
      Minecraft mc = Minecraft.func_71410_x();
      if (pitchCheck.enabled && mc.field_71439_g.field_70125_A < 65.0F) {
         setActive(false);
      } else {
         int slot = mc.field_71439_g.field_71071_by.field_70461_c;
         boolean blocks = PlayerUtils.holdingScaffoldBlock();
         if (autoSwapBlocks.enabled && (!blocks || mc.field_71439_g.func_70694_bm().field_77994_a <= AutoSwapModule.switchAt.getInput()) && lastHeldBlocks && slot == lastSlot) {
            AutoSwapModule.swap(SwapSlot.FastPlace);
            blocks = PlayerUtils.holdingScaffoldBlock();
         }

         lastSlot = slot;
         lastHeldBlocks = blocks;
         if (blocks) {
            if (showBlockCount.enabled) {
               updateCount();
            }
         } else {
            ItemStack held = mc.field_71439_g.func_70694_bm();
            boolean ladder = held != null && held.func_77973_b() instanceof ItemBlock && ((ItemBlock)held.func_77973_b()).func_179223_d() == Blocks.field_150468_ap;
            if (blocksOnly.enabled && (!allowLadders.enabled || !ladder)) {
               setActive(false);
               return;
            }

            countText = null;
         }

         if (minimumHoldTime.isNotDefault()) {
            long now = System.currentTimeMillis();
            if (!Mouse.isButtonDown(1)) {
               holdStart = 0L;
               setActive(false);
               return;
            }

            if (holdStart == 0L) {
               holdStart = now;
            }

            if ((double)(now - holdStart) < minimumHoldTime.getInput() - 10.0) {
               setActive(false);
               return;
            }
         }

         setActive(true);

         try {
            int ticks = (int)delay.getInput();
            if (ticks > 1) {
               if (rightClickDelay.getInt(mc) == 4) {
                  rightClickDelay.set(mc, ticks);
               }
            } else {
               rightClickDelay.set(mc, 1);
            }
         } catch (IllegalAccessException e) {
         } catch (IndexOutOfBoundsException e) {
         }

      }
   }
}
