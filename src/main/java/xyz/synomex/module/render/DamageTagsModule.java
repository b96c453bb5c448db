package xyz.synomex.module.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

public class DamageTagsModule extends Module {

    private static final Random RANDOM = new Random();

    public static SliderSetting length;
    public static SliderSetting scale;
    public static SliderSetting themeSetting;

    public static ButtonSetting showHeal;
    public static ButtonSetting showHurt;
    public static ButtonSetting showInvis;
    public static ButtonSetting showMobs;
    public static ButtonSetting traditionalHealthColor;

    public static Theme theme = Theme.DEFAULT;

    private long lifetime = 1000;
    private final long fadeTime = 200;

    private final Map<Integer, Float> lastHealth = new HashMap<>();
    private final List<Tag> tags = new ArrayList<>();

    public DamageTagsModule(int bind) {
        super("Damage Tags", Category.render, bind);
    }

    @Override
    public void link() {
        length = (SliderSetting) ModuleManager.setting(this, "Length");
        scale = (SliderSetting) ModuleManager.setting(this, "Scale");
        themeSetting = (SliderSetting) ModuleManager.setting(this, "Theme");

        showHeal = (ButtonSetting) ModuleManager.setting(this, "Show heal");
        showHurt = (ButtonSetting) ModuleManager.setting(this, "Show hurt");

        showInvis = (ButtonSetting) ModuleManager.setting(this, "Show invis");
        showMobs = (ButtonSetting) ModuleManager.setting(this, "Show mobs");

        traditionalHealthColor = (ButtonSetting) ModuleManager.setting(this, "Traditional health color");
        guiUpdate();
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!Chat.inWorld()) return;

        long now = System.currentTimeMillis();

        for (Tag t : tags) {
            if (!t.visible()) continue;

            long age = now - t.createdAt;
            if (age < 0 || age > lifetime) continue;

            double p = Math.max(0, Math.min(1, age / (double) lifetime));
            double rise = t.rise * (1.0D - Math.pow(1.0D - p, 2.0D));

            RenderManager rm = mc.func_175598_ae();
            double dx = t.x - rm.field_78730_l;
            double dy = t.y + rise - rm.field_78731_m;
            double dz = t.z - rm.field_78728_n;

            int alpha = 255;
            if (age > lifetime - fadeTime && fadeTime > 0) {
                double fadeProgress = Math.max(0, Math.min(1, (age - (lifetime - fadeTime)) / (double) fadeTime));
                alpha = (int) (255 * (1.0D - fadeProgress));
            }

            if (alpha <= 4) continue;

            float sc = (float) scale.getInput();

            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b((float) dx, (float) dy, (float) dz);
            GlStateManager.func_179114_b(-rm.field_78735_i, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179114_b(rm.field_78732_j, 1.0F, 0.0F, 0.0F);
            float negScale = -0.02266667F * sc;
            GlStateManager.func_179152_a(negScale, negScale, negScale);
            GlStateManager.func_179132_a(false);
            GlStateManager.func_179097_i();
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            int x = mc.field_71466_p.func_78256_a(t.text) / -2;
            int color = (t.color() & 0x00FFFFFF) | (alpha << 24);
            mc.field_71466_p.func_175065_a(t.text, x, -3, color, true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179126_j();
            GlStateManager.func_179132_a(true);
            RenderUtils.resetColor();
            GlStateManager.func_179121_F();
        }
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc.field_71439_g) {
            onDisable();
        }
    }

    @Override
    public void onDisable() {
        lastHealth.clear();
        tags.clear();
    }

    @Override
    public void onUpdate() {
        long now = System.currentTimeMillis();

        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (!(entity instanceof EntityLivingBase)) continue;

            EntityLivingBase e = (EntityLivingBase) entity;
            if (e == mc.field_71439_g) continue;
            if (!showInvis.isToggled() && e.func_82150_aj()) continue;
            if (BotCheck.aboveSpawn(e)) continue;
            if (mc.field_71439_g.func_70068_e(e) > 50 * 50) continue;

            if (e instanceof EntityPlayer) {
                if (BotCheck.isBot(e)) continue;
            } else {
                if (!showMobs.isToggled() || !isMob(e) || Hypixel.sameTeam(e)) continue;
            }

            float hp = e.func_110143_aJ() + e.func_110139_bj();
            float last = lastHealth.getOrDefault(e.func_145782_y(), hp);

            if (hp != last) {
                float delta = hp - last;
                tags.add(new Tag(delta, e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v, delta < 0 && e.field_70725_aQ != 0, now));
            }

            if (e.field_70725_aQ <= 0) {
                lastHealth.put(e.func_145782_y(), hp);
            } else {
                lastHealth.remove(e.func_145782_y());
            }
        }

        if (!tags.isEmpty()) {
            tags.removeIf(t -> now - t.createdAt > lifetime);
        }
    }

    public static boolean isMob(Entity e) {
        return e instanceof EntityMob || e instanceof EntityGolem || e instanceof EntitySlime;
    }

    @Override
    public void guiUpdate() {
        lifetime = (long) (length.getInput() * 1000);

        theme = Theme.values()[(int) themeSetting.getInput()];
    }

    private static double range(double min, double max) {
        return min + (max - min) * Math.random();
    }

    private static int sign() {
        return RANDOM.nextBoolean() ? 1 : -1;
    }

    private static final class Tag {

        final long createdAt;
        final boolean fatal;

        final String text;
        final double delta;
        final double rise;
        final double x;
        final double y;
        final double z;

        Tag(double change, double x, double y, double z, boolean fatal, long now) {
            this.delta = change;

            double spread = 1;

            double ox = sign() * range(0.15D, 0.65D) * spread;
            double oy = -range(0.10D, 0.45D);
            double oz = sign() * range(0.15D, 0.65D) * spread;

            this.x = x + ox;
            this.y = y + oy;
            this.z = z + oz;

            this.fatal = fatal;
            this.createdAt = now;
            this.rise = range(0.35D, 0.70D);

            if (SettingsModule.healthAsHearts.isToggled()) {
                change /= 2.0;
            }

            StringBuilder sb = new StringBuilder();

            sb.append(SliderSetting.formatNumber(Strings.round(Math.abs(change), 1)));

            if (SettingsModule.heartSymbol.isToggled()) {
                Strings.heart(sb);
            }

            text = sb.toString();
        }

        boolean visible() {
            return (delta > 0 ? showHeal : showHurt).isToggled();
        }

        int color() {
            if (traditionalHealthColor.isToggled()) {
                if (delta > 0) return 0xFF26FF26;

                if (delta < -6 || fatal) return 0xFFFF2626;
                if (delta < -3) return 0xFFFFD026;

                return 0xFFFFFF26;
            }

            return theme.getRGB(0);
        }

    }

}
