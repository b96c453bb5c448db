package xyz.synomex.module.render;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.player.BedAuraModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;

public class BreakProgressModule extends Module {

    public enum Mode {
        Percentage, Seconds, Raw;
    }

    public static Mode mode = Mode.Percentage;

    public static SliderSetting modeSetting;
    public static ButtonSetting showManual;
    public static ButtonSetting showBedAura;
    public static ButtonSetting fadeIn;

    private String text;
    private float progress;
    private BlockPos pos;

    private final Field curBlockDamage;

    private final DecimalFormat format = new DecimalFormat("0.00");

    public BreakProgressModule(int bind) {
        super("BreakProgress", Category.render, bind);

        curBlockDamage = ReflectionHelper.findField(PlayerControllerMP.class, "curBlockDamageMP", "field_78770_f");
    }

    @Override
    public void link() {
        modeSetting = (SliderSetting) ModuleManager.setting(this, "Mode");
        showManual = (ButtonSetting) ModuleManager.setting(this, "Show Manual");
        showBedAura = (ButtonSetting) ModuleManager.setting(this, "Show BedAura");
        fadeIn = (ButtonSetting) ModuleManager.setting(this, "Fade in");
    }

    @Override
    public void guiUpdate() {
        mode = Mode.values()[(int) modeSetting.getInput()];
    }

    private void updateText() {
        switch (mode) {
            case Percentage:
                text = ((int) (progress * 100.0)) + "%";
                break;
            case Seconds:
                float speed = BlockUtils.breakSpeed(mc.field_71441_e.func_180495_p(pos).func_177230_c(), mc.field_71439_g.func_70694_bm(), false);
                double seconds = (1 - progress) / speed / 20.0;

                text = Strings.round(seconds, 1) + "s";
                break;
            case Raw:
                text = format.format(progress);
                break;
        }
    }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g.field_71075_bZ.field_75098_d || !mc.field_71439_g.field_71075_bZ.field_75099_e) {
            reset();
            return;
        }

        if (showBedAura.isToggled() && BedAuraModule.progress != 0 && BedAuraModule.target != null) {
            progress = Math.min(1, BedAuraModule.progress);
            pos = BedAuraModule.target;

            updateText();
            return;
        }

        if (showManual.isToggled() && mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && Mouse.isButtonDown(0)) {
            try {
                progress = curBlockDamage.getFloat(mc.field_71442_b);
                if (progress == 0) {
                    reset();
                    return;
                }

                pos = mc.field_71476_x.func_178782_a();
                updateText();
            } catch (IllegalAccessException ignored) {}
        } else {
            reset();
        }
    }

    @Override
    public void onDisable() {
        reset();
    }

    private void reset() {
        progress = 0;
        pos = null;
        text = "";
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (progress == 0 || pos == null || !Chat.inWorld()) return;

        RenderManager rm = mc.func_175598_ae();
        double dx = pos.func_177958_n() + 0.5D - rm.field_78730_l;
        double dy = pos.func_177956_o() + 0.5D - rm.field_78731_m;
        double dz = pos.func_177952_p() + 0.5D - rm.field_78728_n;

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) dx, (float) dy, (float) dz);
        GlStateManager.func_179114_b(-rm.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(rm.field_78732_j, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(-0.02266667F, -0.02266667F, -0.02266667F);
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();
        int x = mc.field_71466_p.func_78256_a(text) / -2;
        GlStateManager.func_179118_c();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        if (fadeIn.isToggled()) {
            int alpha = 0x1A + (int) (0xD6 * progress);
            mc.field_71466_p.func_175065_a(text, x, -3, RenderUtils.withAlpha(-1, alpha), true);
        } else {
            mc.field_71466_p.func_175065_a(text, x, -3, RenderUtils.withAlpha(-1, 0xF0), true);
        }

        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179121_F();
    }

}
