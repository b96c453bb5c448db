package xyz.synomex.mixin;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MovementInput;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.synomex.hook.Hooks;

/** Hands the local player's update, movement packets, input and item-use slowdown to the hooks. */
@Mixin(EntityPlayerSP.class)
public class MixinEntityPlayerSP {
   @Inject(method = "onUpdate", at = @At("HEAD"))
   private void clickgui$onUpdate(CallbackInfo ci) {
      Hooks.onUpdate();
   }

   @Inject(method = "onUpdateWalkingPlayer", at = @At("HEAD"), cancellable = true)
   private void clickgui$onUpdateWalkingPlayer(CallbackInfo ci) {
      Hooks.onUpdateWalkingPlayer();
      ci.cancel();
   }

   @Inject(method = "onLivingUpdate", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/MovementInput;updatePlayerMoveState()V", shift = At.Shift.AFTER))
   private void clickgui$postPlayerInput(CallbackInfo ci) {
      Hooks.postPlayerInput();
   }

   /** The item-use slowdown: the hook does both multiplications, or not at all. */
   @Redirect(method = "onLivingUpdate", at = @At(value = "FIELD", target = "Lnet/minecraft/util/MovementInput;moveStrafe:F", opcode = Opcodes.PUTFIELD, ordinal = 0))
   private void clickgui$onPlayerSlowdown(MovementInput input, float moveStrafe) {
      Hooks.onPlayerSlowdown();
   }

   @Redirect(method = "onLivingUpdate", at = @At(value = "FIELD", target = "Lnet/minecraft/util/MovementInput;moveForward:F", opcode = Opcodes.PUTFIELD, ordinal = 0))
   private void clickgui$skipForwardSlowdown(MovementInput input, float moveForward) {
   }

   @Inject(method = "updateEntityActionState", at = @At("RETURN"))
   private void clickgui$onUpdateEntityActionState(CallbackInfo ci) {
      Hooks.onUpdateEntityActionState();
   }
}
