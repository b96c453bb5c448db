package xyz.synomex.mixin;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.synomex.hook.Hooks;

/** The first-person item and its equip progress from the hooks (spoofed slots). */
@Mixin(ItemRenderer.class)
public class MixinItemRenderer {
   @Shadow
   private float field_78454_c;

   @Redirect(method = "updateEquippedItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/InventoryPlayer;getCurrentItem()Lnet/minecraft/item/ItemStack;"))
   private ItemStack clickgui$getItemToRender(InventoryPlayer inventory) {
      return Hooks.getItemToRender(inventory.func_70448_g());
   }

   @Redirect(method = "updateEquippedItem", at = @At(value = "FIELD", target = "Lnet/minecraft/client/renderer/ItemRenderer;equippedProgress:F", opcode = Opcodes.PUTFIELD))
   private void clickgui$setAnimationProgress(ItemRenderer renderer, float equippedProgress) {
      this.field_78454_c = Hooks.setAnimationProgress(equippedProgress);
   }
}
