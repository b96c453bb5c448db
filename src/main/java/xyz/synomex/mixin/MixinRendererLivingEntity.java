package xyz.synomex.mixin;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.synomex.hook.Hooks;

/** Head pitch and layer rendering through the hooks. */
@Mixin(RendererLivingEntity.class)
public class MixinRendererLivingEntity<T extends EntityLivingBase> {
   @ModifyVariable(method = "doRender", at = @At(value = "STORE", ordinal = 0), ordinal = 4)
   private float clickgui$getRotationPitchHead(float headPitch, T entity, double x, double y, double z, float entityYaw, float partialTicks) {
      return Hooks.getRotationPitchHead(entity, partialTicks);
   }

   @SuppressWarnings("unchecked")
   @Redirect(method = "renderLayers", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/layers/LayerRenderer;doRenderLayer(Lnet/minecraft/entity/EntityLivingBase;FFFFFFF)V"))
   private void clickgui$doRenderLayer(LayerRenderer<T> layer, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      Hooks.doRenderLayer((RendererLivingEntity<T>) (Object) this, layer, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
