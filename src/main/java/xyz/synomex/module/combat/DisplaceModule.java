package xyz.synomex.module.combat;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.WorldUtils;

public class DisplaceModule extends Module {

    public DisplaceModule(int key) {
        super("Displace", Category.combat, key);
        instance = this;
        lite = true;
    }

    private static Minecraft mc() { return Minecraft.func_71410_x(); }

    @Override
    public void link() {
        modeSetting = (SliderSetting) ModuleManager.setting(this, "Mode");
        angle = (SliderSetting) ModuleManager.setting(this, "Angle");
        cooldown = (SliderSetting) ModuleManager.setting(this, "Cooldown");
        hideRotations = (ButtonSetting) ModuleManager.setting(this, "Hide rotations");
        onlyKnockbackItems = (ButtonSetting) ModuleManager.setting(this, "Only knockback items");
        overrideAttacks = (ButtonSetting) ModuleManager.setting(this, "Override attacks");
        playersOnly = (ButtonSetting) ModuleManager.setting(this, "Players only");
        renderArrow = (ButtonSetting) ModuleManager.setting(this, "Render arrow");
        manual = (ButtonSetting) ModuleManager.setting(this, "Manual");
        autoClicker = (ButtonSetting) ModuleManager.setting(this, "AutoClicker");
        killAura = (ButtonSetting) ModuleManager.setting(this, "KillAura");
    }

    public enum Mode {
        Left, Right, Random, Void
    }

    public static Mode mode = Mode.Left;
    public static DisplaceModule instance;

    public static SliderSetting modeSetting, angle, cooldown;
    public static ButtonSetting hideRotations, onlyKnockbackItems, overrideAttacks, playersOnly, renderArrow;
    public static ButtonSetting manual, autoClicker, killAura;

    /** Запрос на поворот с displace-смещением в следующем getRotations. */
    public static boolean rotate;
    /** true, если текущий displace пришёл из AimAssistModule (а не из ручного хита). */
    private static boolean fromAimAssist;
    /** Displace по ударам KillAura. */
    public static boolean queued;
    /** Системное время последнего применения — для кулдауна. */
    public static long lastAt;
    public static boolean holding;
    private static int holdTicks, blinkTicks;
    public static int lastSide = -1;
    private static int side = -1;

    /** Последняя сущность, прошедшая canDisplace. */
    private static EntityLivingBase lastTarget;

    // arrow render (world-space)
    private static boolean arrow;
    private static long arrowAt;
    private static double arrowX, arrowY, arrowZ, dirX, dirZ;

    private static final Random RANDOM = new Random();

    /** Сброс кулдауна. */
    public static void clear() { lastAt = 0; }

    /**
     * Возвращает yaw-offset с учётом mode/side/angle.
     */
    public static float offset() {
        float o = (float) angle.getInput();
        if (side != -1) { if (side == 0) o = -o; side = -1; }
        else if (mode == Mode.Left || (mode == Mode.Random && RANDOM.nextBoolean())) o = -o;
        o += MathUtils.randomFloat(-5.0F, 5.0F);

        if (renderArrow.isToggled() && lastTarget != null) {
            setArrow(lastTarget, o);
        }
        return o;
    }

    public static void startBlink() {
        if (hideRotations.isToggled()) {
            blinkTicks = 2;
            PacketQueue.open();
        }
    }

    @Override public void onDisable() {
        if (blinkTicks > 0) { blinkTicks = 0; PacketQueue.close(); }
        holding = false;
        arrow = false;
        rotate = false;
        fromAimAssist = false;
        queued = false;
        holdTicks = 0;
        lastSide = -1;
        side = -1;
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) { if (e.entity == mc().field_71439_g) onDisable(); }

    @Override
    public void onPreUpdate() {
        // hide-rotations countdown
        if (blinkTicks > 0 && --blinkTicks == 0) PacketQueue.close();

        // KillAura → displace на тех же кадрах
        if (killAura.isToggled() && KillAuraModule.target != null &&
                canDisplace(KillAuraModule.target.entity, true, true)) {
            trigger(2);
        }

        if (holdTicks > 0) holding = --holdTicks > 0;
    }

    @Override
    public void onPostMotion() {
        // rotate/queued одноразовые — сброс в конце кадра
        rotate = false;
        queued = false;
    }

    @Override
    public void guiUpdate() {
        mode = Mode.values()[(int) modeSetting.getInput()];
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        Minecraft mc = mc();
        if (e.button != 0 || !e.buttonstate || !Chat.inWorld()) return;
        if (!autoClicker.isToggled() && AutoClickerModule.clicking()) return;
        if (!manual.isToggled()) return;

        Entity entity = null;
        boolean aim = false;
        if (AimAssistModule.target != null && AimAssistModule.silentAim.isToggled()) {
            entity = AimAssistModule.target;
            aim = true;
        } else if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
            entity = mc.field_71476_x.field_72308_g;
        }

        if (entity == null) return;

        if (canDisplace(entity, true, true)) {
            e.setCanceled(true);
            trigger(aim ? 1 : 0);
        } else if (overrideAttacks.isToggled() && canDisplace(entity, false, false)) {
            // Без ручного замаха → просто отменяем удар (override).
            e.setCanceled(true);
        }
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (!rotate) return null;
        rotate = false;
        if (fromAimAssist) { fromAimAssist = false; AimAssistModule.snap = true; }
        startBlink();
        KeyUtils.click(mc().field_71474_y.field_74312_F);
        return new float[]{mc().field_71439_g.field_70177_z + offset(), mc().field_71439_g.field_70125_A};
    }

    public static void rearm() { holdTicks = 3; }

    /** Единый гейт для всех источников displace (manual / killAura / aimAssist). */
    public static boolean canDisplace(Entity entity, boolean checkHurtTime, boolean checkCooldown) {
        Minecraft mc = mc();
        if (!(entity instanceof EntityLivingBase)) return false;
        if (checkHurtTime && ((EntityLivingBase) entity).field_70737_aN > SettingsModule.hittableHurtTime.getInput()) return false;
        if (playersOnly.isToggled() && !(entity instanceof EntityPlayer)) return false;

        int enchantLevel = EnchantmentHelper.func_77501_a(mc.field_71439_g);
        if (!mc.field_71439_g.func_70051_ag() && enchantLevel == 0) return false;
        if (onlyKnockbackItems.isToggled() && enchantLevel == 0) return false;

        if (checkCooldown && Math.abs(System.currentTimeMillis() - lastAt) < cooldown.getInput() * 1000.0 - 20.0) return false;

        if (mode == Mode.Void) {
            int dropSide = WorldUtils.dropSide(entity, lastSide);
            lastSide = dropSide;
            side = dropSide;
            if (dropSide == -1) return false;
        }

        lastTarget = (EntityLivingBase) entity;
        return true;
    }

    public static void trigger(int source) {
        if (source == 0) rotate = true;
        else if (source == 1) { fromAimAssist = true; rotate = true; }
        else if (source == 2) queued = true;
        lastAt = System.currentTimeMillis();
    }

    // --- arrow render ---

    private static void setArrow(EntityLivingBase entity, float offset) {
        double rad = Math.toRadians(mc().field_71439_g.field_70177_z + offset);
        dirX = -Math.sin(rad);
        dirZ = Math.cos(rad);
        final double dst = 0.8;
        arrowX = entity.field_70165_t + dirX * dst;
        arrowY = entity.field_70163_u + 1.2;
        arrowZ = entity.field_70161_v + dirZ * dst;
        arrowAt = System.currentTimeMillis();
        arrow = true;
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        Minecraft mc = mc();
        if (!arrow || !renderArrow.isToggled()) return;
        if (!Chat.inWorld()) return;

        long elapsed = System.currentTimeMillis() - arrowAt;
        if (elapsed > 600) { arrow = false; return; }

        double alpha = 1.0;
        double t0 = (double) elapsed / 100;
        t0 = t0 < 0 ? 0 : Math.min(t0, 1);
        double s0 = t0 * t0 * (3 - 2 * t0);
        alpha *= 0.08 + 0.92 * s0;
        if (elapsed > 500) {
            t0 = (double) (elapsed - 500) / 100;
            t0 = t0 < 0 ? 0 : Math.min(t0, 1);
            s0 = t0 * t0 * (3 - 2 * t0);
            alpha *= 1 - 0.92 * s0;
        }
        double t = (double) elapsed / 450;
        t = t < 0 ? 0 : Math.min(t, 1);
        t = 1 - t; t = t * t * t; t = 1 - t;
        double yOff = Math.sin(elapsed * 0.015) * 0.02 * (0.4 + 0.6 * alpha);
        double flyOff = 0.8 * t;

        // Координаты относительно позиции рендера (RenderManager).
        double viewX = mc.func_175598_ae().field_78730_l;
        double viewY = mc.func_175598_ae().field_78731_m;
        double viewZ = mc.func_175598_ae().field_78728_n;
        double x = arrowX - viewX + dirX * flyOff;
        double y = arrowY - viewY + yOff;
        double z = arrowZ - viewZ + dirZ * flyOff;
        double yaw = Math.toDegrees(Math.atan2(-dirZ, dirX));

        int fill = (((int) (225 * alpha)) << 24) | 0xFFFFFF;
        int border = (((int) (255 * alpha)) << 24) | 0xF6F6F6;
        int shadow = (((int) (140 * alpha)) << 24) | 0x05081A;

        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179129_p();
        GlStateManager.func_179132_a(false);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GlStateManager.func_179137_b(x, y, z);
        GlStateManager.func_179114_b((float) yaw, 0, 1, 0);

        // shadow
        GL11.glPushMatrix();
        GL11.glTranslated(0.0384, -0.0192, -0.02);
        color(shadow);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(-0.281184, -0.082416, 0.0);
        GL11.glVertex3d(0.0, -0.029088, 0.0);
        GL11.glVertex3d(0.0, 0.029088, 0.0);
        GL11.glVertex3d(-0.281184, 0.082416, 0.0);
        GL11.glEnd();
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(0.0, -0.14543999999999999, 0.0);
        GL11.glVertex3d(0.29087999999999997, 0.0, 0.0);
        GL11.glVertex3d(0.0, 0.14543999999999999, 0.0);
        GL11.glEnd();
        GL11.glPopMatrix();

        // fill
        color(fill);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(-0.2784, -0.0816, 0.0);
        GL11.glVertex3d(0.0, -0.0288, 0.0);
        GL11.glVertex3d(0.0, 0.0288, 0.0);
        GL11.glVertex3d(-0.2784, 0.0816, 0.0);
        GL11.glEnd();
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glVertex3d(0.0, -0.144, 0.0);
        GL11.glVertex3d(0.288, 0.0, 0.0);
        GL11.glVertex3d(0.0, 0.144, 0.0);
        GL11.glEnd();

        // border
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glLineWidth(2.0f);
        color(border);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex3d(-0.2784, -0.0816, 0.0);
        GL11.glVertex3d(0.0, -0.0288, 0.0);
        GL11.glVertex3d(0.0, 0.0288, 0.0);
        GL11.glVertex3d(-0.2784, 0.0816, 0.0);
        GL11.glEnd();
        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex3d(0.0, -0.144, 0.0);
        GL11.glVertex3d(0.288, 0.0, 0.0);
        GL11.glVertex3d(0.0, 0.144, 0.0);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_LINE_SMOOTH);

        GlStateManager.func_179131_c(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }

    private static void color(int c) {
        GlStateManager.func_179131_c((c >> 16 & 255) / 255.0f, (c >> 8 & 255) / 255.0f, (c & 255) / 255.0f, (c >> 24 & 255) / 255.0f);
    }

    @Override
    public String getInfo() {
        return mode.name();
    }
}
