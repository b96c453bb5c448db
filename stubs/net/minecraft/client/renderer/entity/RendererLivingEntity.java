// Stand-in for the host (Minecraft 1.8.9): renders a living entity: pose values, its layers, then the name plate step (Forge's Specials events); no GL.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class RendererLivingEntity<T extends EntityLivingBase> extends Render<T> {
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

    public RendererLivingEntity(RenderManager renderManager) {
        super(renderManager);
    }

    /** addLayer */
    protected boolean func_177094_a(LayerRenderer<T> layer) {
        return this.field_177097_h.add(layer);
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p();
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float netHeadYaw = entity.field_70759_as - bodyYaw;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        float ageInTicks = (float) entity.field_70173_aa + partialTicks;
        GlStateManager.func_179114_b(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179091_B();
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        GlStateManager.func_179109_b(0.0F, -1.5078125F, 0.0F);
        this.func_177093_a(entity, 0.0F, 0.0F, partialTicks, ageInTicks, netHeadYaw, headPitch, 0.0625F);
        GlStateManager.func_179101_C();
        GlStateManager.func_179089_o();
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /** renderLayers */
    protected void func_177093_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (LayerRenderer<T> layer : this.field_177097_h) {
            layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    /** renderName: the name plate step; a cancelled Pre skips it. The label itself is GL work and draws nothing. */
    @Override
    protected void func_177067_a(T entity, double x, double y, double z) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<T>(entity, this, x, y, z))) {
            return;
        }
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post<T>(entity, this, x, y, z));
    }
}
