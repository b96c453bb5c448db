package xyz.synomex.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.synomex.hook.Hooks;

/** Blocking state, item use count and the local player's attack slowdown from the hooks. */
@Mixin(EntityPlayer.class)
public class MixinEntityPlayer {
   @Inject(method = "isBlocking", at = @At("HEAD"), cancellable = true)
   private void clickgui$isBlocking(CallbackInfoReturnable<Boolean> cir) {
      cir.setReturnValue(Hooks.isBlocking((EntityPlayer) (Object) this));
   }

   @Inject(method = "getItemInUseCount", at = @At("RETURN"), cancellable = true)
   private void clickgui$getItemInUseCount(CallbackInfoReturnable<Integer> cir) {
      cir.setReturnValue(Hooks.getItemInUseCount((EntityPlayer) (Object) this, cir.getReturnValue()));
   }

   /** The knockback slowdown: for the local player the hook applies it when it sets sprinting. */
   @Redirect(method = "attackTargetEntityWithCurrentItem", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/player/EntityPlayer;motionX:D", opcode = Opcodes.PUTFIELD))
   private void clickgui$setMotionX(EntityPlayer player, double motionX) {
      if (player != Minecraft.func_71410_x().field_71439_g) {
         player.field_70159_w = motionX;
      }
   }

   @Redirect(method = "attackTargetEntityWithCurrentItem", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/player/EntityPlayer;motionZ:D", opcode = Opcodes.PUTFIELD))
   private void clickgui$setMotionZ(EntityPlayer player, double motionZ) {
      if (player != Minecraft.func_71410_x().field_71439_g) {
         player.field_70179_y = motionZ;
      }
   }

   @Redirect(method = "attackTargetEntityWithCurrentItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/EntityPlayer;setSprinting(Z)V"))
   private void clickgui$onAttackSlowdown(EntityPlayer player, boolean sprinting, Entity target) {
      if (player == Minecraft.func_71410_x().field_71439_g) {
         Hooks.onAttackSlowdown(target);
      } else {
         player.func_70031_b(sprinting);
      }
   }
}
