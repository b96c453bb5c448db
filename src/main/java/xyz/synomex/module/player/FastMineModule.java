package xyz.synomex.module.player;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.input.Mouse;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;

public class FastMineModule extends Module {
   public static SliderSetting breakDelay;
   public static SliderSetting breakSpeed;
   public static SliderSetting visualMode;
   public static ButtonSetting disableInCreative;
   public static ButtonSetting ignoreShears;

   public static enum Visual {
      PRE,
      POST,
      INCREMENT;
   }

   public static Visual visual;
   private float lastDamage;
   private Field curBlockDamage;
   private Field blockHitDelay;

   public FastMineModule(int keyCode) {
      super("FastMine", Category.player, keyCode);

      try {
         this.curBlockDamage = ReflectionHelper.findField(PlayerControllerMP.class, new String[]{"curBlockDamageMP", "field_78770_f"});
         this.blockHitDelay = ReflectionHelper.findField(PlayerControllerMP.class, new String[]{"blockHitDelay", "field_78781_i"});
      } catch (Exception e) {
      }

   }

   public void link() {
      breakDelay = (SliderSetting)ModuleManager.setting(this, "Break delay");
      breakSpeed = (SliderSetting)ModuleManager.setting(this, "Break speed");
      visualMode = (SliderSetting)ModuleManager.setting(this, "Visual mode");
      disableInCreative = (ButtonSetting)ModuleManager.setting(this, "Disable in creative");
      ignoreShears = (ButtonSetting)ModuleManager.setting(this, "Ignore shears");
   }

   public void onUpdate() {
      Minecraft mc = Minecraft.func_71410_x();
      if (!disableInCreative.enabled || !mc.field_71439_g.field_71075_bZ.field_75098_d) {
         if (!ignoreShears.enabled || mc.field_71439_g.func_70694_bm() == null || mc.field_71439_g.func_70694_bm().func_77973_b() != Items.field_151097_aZ) {
            double delay = breakDelay.getInput();
            if (delay < 5.0) {
               try {
                  if (delay == 0.0) {
                     this.blockHitDelay.set(mc.field_71442_b, 0);
                  } else {
                     int hitDelay = this.blockHitDelay.getInt(mc.field_71442_b);
                     if (hitDelay > delay) {
                        this.blockHitDelay.set(mc.field_71442_b, (int)delay);
                     }
                  }
               } catch (IllegalAccessException e) {
               } catch (IndexOutOfBoundsException e) {
               }
            }

            double speed = breakSpeed.getInput();
            if (speed > 1.0) {
               if (!mc.field_71439_g.field_71075_bZ.field_75098_d && Mouse.isButtonDown(0)) {
                  try {
                     float damage = this.curBlockDamage.getFloat(mc.field_71442_b);
                     switch (visual) {
                        case PRE:
                           double limit = 1.0 - 1.0 / speed;
                           if (damage > 0.0F && damage < limit) {
                              this.curBlockDamage.set(mc.field_71442_b, (float)limit);
                           }
                           break;
                        case POST:
                           limit = 1.0 / speed;
                           if (damage < 1.0F && damage >= limit) {
                              this.curBlockDamage.set(mc.field_71442_b, 1.0F);
                           }
                           break;
                        case INCREMENT:
                           float next = -1.0F;
                           if (damage < 1.0F) {
                              if (damage > this.lastDamage && mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                                 float damagePerTick = BlockUtils.breakSpeed(mc.field_71441_e.func_180495_p(mc.field_71476_x.func_178782_a()).func_177230_c(), mc.field_71439_g.field_71071_by.func_70301_a(mc.field_71439_g.field_71071_by.field_70461_c), false);
                                 next = (float)((double)this.lastDamage + (double)damagePerTick * (speed - 0.2152857 * (speed - 1.0)));
                              }

                              if (next != -1.0F && damage > 0.0F) {
                                 this.curBlockDamage.set(mc.field_71442_b, next);
                              }
                           }

                           this.lastDamage = damage;
                     }
                  } catch (IllegalAccessException e) {
                  } catch (IndexOutOfBoundsException e) {
                  }
               } else if (visual == Visual.INCREMENT) {
                  this.lastDamage = 0.0F;
               }

            }
         }
      }
   }

   public void guiUpdate() {
      visual = Visual.values()[(int)visualMode.getInput()];
   }

   public void onEnable() {
      this.lastDamage = 0.0F;
   }

   static {
      visual = Visual.PRE;
   }
}
