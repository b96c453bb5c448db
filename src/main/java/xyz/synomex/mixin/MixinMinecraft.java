package xyz.synomex.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.synomex.hook.Hooks;

/** The tick's mouse-over goes through the hooks, which call vanilla unless a module overrides it. */
@Mixin(Minecraft.class)
public class MixinMinecraft {
   @Redirect(method = "runTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/EntityRenderer;getMouseOver(F)V"))
   private void clickgui$getMouseOver(EntityRenderer renderer, float partialTicks) {
      Hooks.getMouseOver();
   }
}
