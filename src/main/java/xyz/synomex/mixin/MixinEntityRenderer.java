package xyz.synomex.mixin;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.synomex.hook.Hooks;

/** Hurt camera strength and third person camera clipping from the hooks. */
@Mixin(EntityRenderer.class)
public class MixinEntityRenderer {
   @ModifyConstant(method = "hurtCameraEffect", constant = @Constant(floatValue = 14.0F))
   private float clickgui$getHurtCam(float strength) {
      return Hooks.getHurtCam();
   }

   /** No hit, no clamp: the camera keeps its distance when clipping is off. */
   @Redirect(method = "orientCamera", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/WorldClient;rayTraceBlocks(Lnet/minecraft/util/Vec3;Lnet/minecraft/util/Vec3;)Lnet/minecraft/util/MovingObjectPosition;"))
   private MovingObjectPosition clickgui$rayTraceBlocks(WorldClient world, Vec3 start, Vec3 end) {
      return Hooks.shouldCameraClip() ? world.func_72933_a(start, end) : null;
   }
}
