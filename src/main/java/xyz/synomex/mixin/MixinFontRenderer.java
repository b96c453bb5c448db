package xyz.synomex.mixin;

import net.minecraft.client.gui.FontRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import xyz.synomex.hook.Hooks;

/** Drawn text passes the hooks (Name Hider, AntiShuffle). */
@Mixin(FontRenderer.class)
public class MixinFontRenderer {
   @ModifyVariable(method = "renderString", at = @At("HEAD"), argsOnly = true)
   private String clickgui$renderString(String text) {
      return Hooks.renderString(text);
   }
}
