package xyz.synomex.mixin;

import net.minecraft.entity.Entity;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.synomex.hook.Hooks;

/** Sneak edge stop and movement yaw from the hooks. */
@Mixin(Entity.class)
public class MixinEntity {
   /** The sneak edge stop {@code onGround && isSneaking() && this instanceof EntityPlayer}: the hook decides it whole. */
   @Redirect(method = "moveEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;isSneaking()Z", ordinal = 0))
   private boolean clickgui$stopOnEdge(Entity entity) {
      return Hooks.stopOnEdge(entity);
   }

   @Redirect(method = "moveFlying", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/Entity;rotationYaw:F", opcode = Opcodes.GETFIELD))
   private float clickgui$getMovementYaw(Entity entity) {
      return Hooks.getMovementYaw(entity);
   }
}
