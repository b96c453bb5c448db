package xyz.synomex.module.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C0FPacketConfirmTransaction;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Theme;

public class FreecamModule extends Module {
   public static SliderSetting modeSetting;
   public static SliderSetting speed;
   public static ButtonSetting allowChatting;
   public static ButtonSetting allowDigging;
   public static ButtonSetting allowInteracting;
   public static ButtonSetting allowPlacing;
   public static ButtonSetting disableOnDamage;
   public static ButtonSetting showArm;
   public static Mode mode = Mode.Spoof;
   public static EntityOtherPlayerMP camera;
   public static EntityOtherPlayerMP body;
   private static final List<C00PacketKeepAlive> keepAlives;
   private static final List<C0FPacketConfirmTransaction> transactions;
   private boolean wasInvisible;
   private final double[] lastChunk = new double[2];

   public FreecamModule(int keyCode) {
      super("Freecam", Category.player, keyCode);
   }

   private static Minecraft mc() {
      return Minecraft.func_71410_x();
   }

   public void link() {
      modeSetting = (SliderSetting)ModuleManager.setting(this, "Mode");
      speed = (SliderSetting)ModuleManager.setting(this, "Speed");
      allowChatting = (ButtonSetting)ModuleManager.setting(this, "Allow chatting");
      allowDigging = (ButtonSetting)ModuleManager.setting(this, "Allow digging");
      allowInteracting = (ButtonSetting)ModuleManager.setting(this, "Allow interacting");
      allowPlacing = (ButtonSetting)ModuleManager.setting(this, "Allow placing");
      disableOnDamage = (ButtonSetting)ModuleManager.setting(this, "Disable on damage");
      showArm = (ButtonSetting)ModuleManager.setting(this, "Show arm");
   }

   public void onEnable() {
      Minecraft mc = mc();
      this.wasInvisible = mc.field_71439_g.func_82150_aj();
      mc.field_71439_g.func_82142_c(true);
      camera = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
      camera.func_82149_j(mc.field_71439_g);
      camera.func_82142_c(true);
      body = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
      body.func_82149_j(mc.field_71439_g);
      body.field_70759_as = mc.field_71439_g.field_70759_as;
      mc.field_71441_e.func_73027_a(camera.func_145782_y(), camera);
      mc.field_71441_e.func_73027_a(body.func_145782_y(), body);
      mc.func_175607_a(camera);
   }

   public void onDisable() {
      Minecraft mc = mc();
      if (mc.field_71439_g != null) {
         mc.field_71439_g.func_82142_c(this.wasInvisible);
      }

      int i;
      int j;
      int x;
      int z;
      if (camera != null) {
         mc.func_175607_a(mc.field_71439_g);
         if (mc.field_71441_e != null) {
            mc.field_71441_e.func_72900_e(camera);

            for(i = -1; i <= 1; ++i) {
               for(j = -1; j <= 1; ++j) {
                  x = mc.field_71439_g.field_70176_ah + i;
                  z = mc.field_71439_g.field_70164_aj + j;
                  mc.field_71441_e.func_147458_c(x * 16, 0, z * 16, x * 16 + 15, 256, z * 16 + 15);
               }
            }
         }

         camera = null;
      }

      if (body != null) {
         if (mc.field_71439_g != null) {
            mc.field_71439_g.field_70177_z = body.field_70177_z;
            mc.field_71439_g.field_70125_A = body.field_70125_A;
         }

         if (mc.field_71441_e != null) {
            mc.field_71441_e.func_72900_e(body);
         }

         body = null;
      }

      if (Chat.inWorld() && mode == Mode.Freeze) {
         for (C00PacketKeepAlive p : keepAlives) {
            PacketUtils.sendThroughLag(p);
         }

         for (C0FPacketConfirmTransaction p : transactions) {
            PacketUtils.sendThroughLag(p);
         }
      }

      keepAlives.clear();
      transactions.clear();
   }

   public void guiUpdate() {
      mode = Mode.values()[(int)modeSetting.getInput()];
   }

   public boolean isFreecamActive() {
      return body != null && mode == Mode.Spoof;
   }

   public float[] getRotations(float yaw, float pitch) {
      return !this.isFreecamActive() ? null : new float[]{body.field_70177_z, body.field_70125_A};
   }

   public void onPostPlayerInput() {
      if (mode == Mode.Freeze) {
         mc().field_71439_g.field_71158_b.field_78899_d = false;
      }

   }

   public void onPreMotion(MotionEvent e) {
      if (mode == Mode.Spoof) {
         e.sprinting = false;
         e.sneaking = false;
      }

   }

   @SubscribeEvent
   public void onClientTick(TickEvent.ClientTickEvent e) {
      Minecraft mc = mc();
      if (e.phase == TickEvent.Phase.END && camera != null) {
         if (mc.field_71441_e != null && !(mc.field_71462_r instanceof GuiGameOver)) {
            if (disableOnDamage.isToggled() && mc.field_71439_g.field_70737_aN > 0) {
               this.disable();
            } else {
               mc.field_71439_g.func_82142_c(true);
               mc.field_71439_g.field_70702_br = 0.0F;
               mc.field_71439_g.field_70701_bs = 0.0F;
               double step = 0.215 * speed.getInput();
               double yaw;
               if (!(mc.field_71462_r instanceof GuiChat)) {
                  if (GameSettings.func_100015_a(mc.field_71474_y.field_74351_w)) {
                     yaw = camera.field_70177_z * 0.017453292F;
                     camera.field_70165_t += -1.0 * Math.sin(yaw) * step;
                     camera.field_70161_v += Math.cos(yaw) * step;
                  }

                  if (GameSettings.func_100015_a(mc.field_71474_y.field_74368_y)) {
                     yaw = camera.field_70177_z * 0.017453292F;
                     camera.field_70165_t -= -1.0 * Math.sin(yaw) * step;
                     camera.field_70161_v -= Math.cos(yaw) * step;
                  }

                  if (GameSettings.func_100015_a(mc.field_71474_y.field_74370_x)) {
                     yaw = (camera.field_70177_z - 90.0F) * 0.017453292F;
                     camera.field_70165_t += -1.0 * Math.sin(yaw) * step;
                     camera.field_70161_v += Math.cos(yaw) * step;
                  }

                  if (GameSettings.func_100015_a(mc.field_71474_y.field_74366_z)) {
                     yaw = (camera.field_70177_z + 90.0F) * 0.017453292F;
                     camera.field_70165_t += -1.0 * Math.sin(yaw) * step;
                     camera.field_70161_v += Math.cos(yaw) * step;
                  }

                  if (PlayerUtils.jumpKeyDown()) {
                     camera.field_70163_u += 0.8 * step;
                  }

                  if (GameSettings.func_100015_a(mc.field_71474_y.field_74311_E)) {
                     camera.field_70163_u -= 0.8 * step;
                  }
               }

               // Re-render the chunk the camera moved into
               int x = camera.field_70176_ah;
               int z = camera.field_70164_aj;
               if (this.lastChunk[0] != x || this.lastChunk[1] != z) {
                  mc.field_71441_e.func_147458_c(x * 16, 0, z * 16, x * 16 + 15, 256, z * 16 + 15);
               }

               this.lastChunk[0] = x;
               this.lastChunk[1] = z;
            }
         } else {
            this.disable();
         }
      }
   }

   public boolean onSendPacket(Packet<?> packet) {
      if (mode == Mode.Freeze) {
         if (!(packet instanceof C0BPacketEntityAction) && !(packet instanceof C09PacketHeldItemChange) && !(packet instanceof C16PacketClientStatus) && !(packet instanceof C0EPacketClickWindow) && !(packet instanceof C0DPacketCloseWindow)) {
            if (packet instanceof C00PacketKeepAlive) {
               keepAlives.add((C00PacketKeepAlive)packet);
               return false;
            }

            if (packet instanceof C0FPacketConfirmTransaction) {
               transactions.add((C0FPacketConfirmTransaction)packet);
               return false;
            }
         } else {
            return false;
         }
      }

      if (packet instanceof C01PacketChatMessage && !allowChatting.isToggled()) {
         Chat.print("&cCannot send messages while using freecam!");
         return false;
      } else if (packet instanceof C07PacketPlayerDigging && !allowDigging.isToggled()) {
         return false;
      } else if (packet instanceof C02PacketUseEntity && !allowInteracting.isToggled()) {
         return false;
      } else if (packet instanceof C08PacketPlayerBlockPlacement && !allowPlacing.isToggled()) {
         return false;
      } else {
         return !(packet instanceof C0APacketAnimation) || allowDigging.isToggled() || allowInteracting.isToggled();
      }
   }

   @SubscribeEvent
   public void onRenderWorld(RenderWorldLastEvent e) {
      Minecraft mc = mc();
      if (Chat.inWorld()) {
         if (camera != null) {
            camera.field_70177_z = mc.field_71439_g.field_70177_z;
            camera.field_70126_B = mc.field_71439_g.field_70126_B;
            camera.field_70127_C = mc.field_71439_g.field_70127_C;
            camera.field_70125_A = mc.field_71439_g.field_70125_A;
            if (showArm.isToggled()) {
               mc.field_71439_g.field_71163_h = camera.field_70177_z;
               mc.field_71439_g.field_71154_f = mc.field_71439_g.field_71163_h;
            } else {
               mc.field_71439_g.field_71164_i = 700.0F;
               mc.field_71439_g.field_71155_g = 700.0F;
            }
         }

         if (body != null) {
            Render3D.entityBox(body, 2, Theme.defaultTheme.getRGB(0.0), e.partialTicks);
         }
      }

   }

   static {
      keepAlives = new ArrayList<>();
      transactions = new ArrayList<>();
   }

   public static enum Mode {
      Spoof,
      Freeze;
   }
}
