package xyz.synomex.client;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import xyz.synomex.module.SettingsModule;
import xyz.synomex.util.RotationManager;

public final class CapeLayer {

    private CapeLayer() {
    }

    public static void render(RenderPlayer renderPlayer, AbstractClientPlayer player, float partialTicks) {

        if (!player.func_152122_n() || player.func_82150_aj())
            return;

        ResourceLocation rl = null;

        if (player.func_175144_cb() && SettingsModule.cape != SettingsModule.Cape.None)
            rl = SettingsModule.cape.texture;

        if (rl == null && (!player.func_175148_a(EnumPlayerModelParts.CAPE) || (rl = player.func_110303_q()) == null))
            return;

        draw(rl, renderPlayer, player, partialTicks);
    }

    public static void draw(final ResourceLocation rl, final RenderPlayer renderPlayer, final AbstractClientPlayer p, final float partialTicks) {

        GlStateManager.func_179131_c(1.f, 1.f, 1.f, 1.f);
        renderPlayer.func_110776_a(rl);
        GlStateManager.func_179094_E();
        final boolean sneaking = p.func_70093_af();

        if (sneaking)
            GlStateManager.func_179109_b(0.f, 0.145f, 0.11f);
        else
            GlStateManager.func_179109_b(0.f, 0.f, 0.125f);
        GlStateManager.func_179140_f();

        double dx = p.field_71091_bM + (p.field_71094_bP - p.field_71091_bM) * (double) partialTicks - (p.field_70169_q + (p.field_70165_t - p.field_70169_q) * (double) partialTicks);
        double dy = p.field_71096_bN + (p.field_71095_bQ - p.field_71096_bN) * (double) partialTicks - (p.field_70167_r + (p.field_70163_u - p.field_70167_r) * (double) partialTicks);
        double dz = p.field_71097_bO + (p.field_71085_bR - p.field_71097_bO) * (double) partialTicks - (p.field_70166_s + (p.field_70161_v - p.field_70166_s) * (double) partialTicks);


        final float yaw = RotationManager.rotating
                ? p.field_70761_aq
                : p.field_70760_ar + (p.field_70761_aq - p.field_70760_ar) * partialTicks;

        // sin cos yaw
        double sinYaw = MathHelper.func_76126_a(yaw * 0.017453292F);
        double negCosYaw = -MathHelper.func_76134_b(yaw * 0.017453292F);

        float lift = (float) dy * 10.f;
        lift = MathHelper.func_76131_a(lift, -6.f, 32.f);
        float swing = (float) (dx * sinYaw + dz * negCosYaw) * 100.f;
        float sway = (float) (dx * negCosYaw - dz * sinYaw) * 100.f;
        if (swing < 0.f) {
            swing = 0.f;
        }
        else if (swing > 165.f) {
            swing = 165.f;
        }
        // interp
        float bob = p.field_71107_bF + (p.field_71109_bG - p.field_71107_bF) * partialTicks;
        lift += MathHelper.func_76126_a((p.field_70141_P + (p.field_70140_Q - p.field_70141_P) * partialTicks) * 6.f) * 32.f * bob;
        if (sneaking)
            lift += 25.f;

        GlStateManager.func_179114_b(6.f + swing / 2.f + lift, 1.f, 0.f, 0.f);
        GlStateManager.func_179114_b(sway / 2.f, 0.f, 0.f, 1.f);
        GlStateManager.func_179114_b(-sway / 2.f, 0.f, 1.f, 0.f);
        GlStateManager.func_179114_b(180.f, 0.f, 1.f, 0.f);
        renderPlayer.func_177087_b().func_178728_c(0.0625F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }
}
