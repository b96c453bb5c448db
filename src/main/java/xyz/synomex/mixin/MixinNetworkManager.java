package xyz.synomex.mixin;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.synomex.hook.Hooks;

/** Every packet sent or received passes the hooks; the receive hook processes the packet itself. */
@Mixin(NetworkManager.class)
public class MixinNetworkManager {
   @Inject(method = "sendPacket(Lnet/minecraft/network/Packet;)V", at = @At("HEAD"), cancellable = true)
   private void clickgui$onSend(Packet<?> packet, CallbackInfo ci) {
      if (!Hooks.onSend(packet)) {
         ci.cancel();
      }
   }

   @Redirect(method = "channelRead0(Lio/netty/channel/ChannelHandlerContext;Lnet/minecraft/network/Packet;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/Packet;processPacket(Lnet/minecraft/network/INetHandler;)V"))
   private void clickgui$onReceive(Packet<?> packet, INetHandler listener) {
      Hooks.onReceive(packet, listener);
   }
}
