package xyz.synomex.mixin;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.synomex.hook.Hooks;

/** Lets the hooks perform the jump. */
@Mixin(EntityLivingBase.class)
public class MixinEntityLivingBase {
   @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
   private void clickgui$onJump(CallbackInfo ci) {
      if (Hooks.onJump((EntityLivingBase) (Object) this)) {
         ci.cancel();
      }
   }
}
