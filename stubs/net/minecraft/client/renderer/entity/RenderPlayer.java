// Stand-in for the host (Minecraft 1.8.9): renders a player: Forge's RenderPlayerEvent Pre/Post around the living render, model pose, cape layer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {
    private final ModelPlayer field_77045_g;

    public RenderPlayer(RenderManager renderManager) {
        super(renderManager);
        this.field_77045_g = new ModelPlayer();
        this.func_177094_a(new LayerCape(this));
    }

    /** getMainModel */
    public ModelPlayer func_177087_b() {
        return this.field_77045_g;
    }

    @Override
    public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks, x, y, z))) {
            return;
        }
        double d0 = y;
        if (entity.func_70093_af()) {
            d0 = y - 0.125D;
        }
        this.func_177137_d(entity);
        super.func_76986_a(entity, x, d0, z, entityYaw, partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks, x, y, z));
    }

    /** setModelVisibilities: sets the held-item pose: 0 empty, 1 holding, 3 using. */
    private void func_177137_d(AbstractClientPlayer clientPlayer) {
        ModelPlayer modelplayer = this.func_177087_b();
        ItemStack itemstack = clientPlayer.field_71071_by.func_70448_g();
        if (itemstack == null) {
            modelplayer.field_78120_m = 0;
        } else {
            modelplayer.field_78120_m = clientPlayer.func_71052_bv() > 0 ? 3 : 1;
        }
    }
}
