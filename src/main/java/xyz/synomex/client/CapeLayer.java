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

    public static void draw(final ResourceLocation rl, final RenderPlayer renderPlayer, final AbstractClientPlayer p, final float f) {

        GlStateManager.func_179131_c(1.f, 1.f, 1.f, 1.f);
        renderPlayer.func_110776_a(rl);
        GlStateManager.func_179094_E();
        final boolean sneaking = p.func_70093_af();

        if (sneaking)
            GlStateManager.func_179109_b(0.f, 0.145f, 0.11f);
        else
            GlStateManager.func_179109_b(0.f, 0.f, 0.125f);
        GlStateManager.func_179140_f();

        double d = p.field_71091_bM + (p.field_71094_bP - p.field_71091_bM) * (double) f - (p.field_70169_q + (p.field_70165_t - p.field_70169_q) * (double) f);
        double d2 = p.field_71096_bN + (p.field_71095_bQ - p.field_71096_bN) * (double) f - (p.field_70167_r + (p.field_70163_u - p.field_70167_r) * (double) f);
        double d3 = p.field_71097_bO + (p.field_71085_bR - p.field_71097_bO) * (double) f - (p.field_70166_s + (p.field_70161_v - p.field_70166_s) * (double) f);


        final float yaw = RotationManager.rotating
                ? p.field_70761_aq
                : p.field_70760_ar + (p.field_70761_aq - p.field_70760_ar) * f;

        // sin cos yaw
        double d4 = MathHelper.func_76126_a(yaw * 0.017453292F);
        double d5 = -MathHelper.func_76134_b(yaw * 0.017453292F);

        float f3 = (float) d2 * 10.f;
        f3 = MathHelper.func_76131_a(f3, -6.f, 32.f);
        float f4 = (float) (d * d4 + d3 * d5) * 100.f;
        float f5 = (float) (d * d5 - d3 * d4) * 100.f;
        if (f4 < 0.f) {
            f4 = 0.f;
        }
        else if (f4 > 165.f) {
            f4 = 165.f;
        }
        // interp
        float f6 = p.field_71107_bF + (p.field_71109_bG - p.field_71107_bF) * f;
        f3 += MathHelper.func_76126_a((p.field_70141_P + (p.field_70140_Q - p.field_70141_P) * f) * 6.f) * 32.f * f6;
        if (sneaking)
            f3 += 25.f;

        GlStateManager.func_179114_b(6.f + f4 / 2.f + f3, 1.f, 0.f, 0.f);
        GlStateManager.func_179114_b(f5 / 2.f, 0.f, 0.f, 1.f);
        GlStateManager.func_179114_b(-f5 / 2.f, 0.f, 1.f, 0.f);
        GlStateManager.func_179114_b(180.f, 0.f, 1.f, 0.f);
        renderPlayer.func_177087_b().func_178728_c(0.0625F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }
}
