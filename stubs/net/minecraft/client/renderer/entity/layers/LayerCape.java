// Stand-in for the host (Minecraft 1.8.9): the player's cape layer; binds the cape texture and asks the model to draw it (nothing is drawn).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EnumPlayerModelParts;

public class LayerCape implements LayerRenderer<AbstractClientPlayer> {
    private final RenderPlayer field_177167_a;

    public LayerCape(RenderPlayer playerRendererIn) {
        this.field_177167_a = playerRendererIn;
    }

    public void func_177141_a(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entitylivingbaseIn.func_152122_n() && !entitylivingbaseIn.func_82150_aj() && entitylivingbaseIn.func_175148_a(EnumPlayerModelParts.CAPE) && entitylivingbaseIn.func_110303_q() != null) {
            this.field_177167_a.func_110776_a(entitylivingbaseIn.func_110303_q());
            this.field_177167_a.func_177087_b().func_178728_c(0.0625F);
        }
    }
}
