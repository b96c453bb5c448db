package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.render.DamageTagsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.PlayerUtils;

public class AutoBlockModule extends Module {

    public static SliderSetting maxHurtTime;
    public static SliderSetting maxHoldDuration;
    public static SliderSetting randomHoldDuration;
    public static SliderSetting cooldown;
    public static SliderSetting range;
    public static SliderSetting lagChance;
    public static SliderSetting lagDuration;
    public static ButtonSetting disableBlockOutOfRange;
    public static ButtonSetting disableWhileChasing;
    public static ButtonSetting forceBlockAnimation;
    public static ButtonSetting ignoreMobs;
    public static ButtonSetting ignoreTeammates;
    public static ButtonSetting onlyWhileLeftClicking;
    public static ButtonSetting onlyWhileRightClicking;
    public static ButtonSetting onlyWhileTargeting;
    public static ButtonSetting flushOnAttack;
    public static ButtonSetting flushOnInteractItem;

    public static boolean fakeBlocking;

    private static int holdTicks, cooldownTicks;
    private static boolean hadSword;
    private static boolean lagging;
    private static long lagUntil;
    private static boolean startLag;
    private static boolean flush;
    private static int lagAccumulator;

    private static double rangeValue;
    private static double rangeSq;

    public AutoBlockModule(int key) {
        super("AutoBlock", Category.combat, key);
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        maxHurtTime = (SliderSetting) ModuleManager.setting(this, "Max hurt time");
        maxHoldDuration = (SliderSetting) ModuleManager.setting(this, "Max hold duration");
        randomHoldDuration = (SliderSetting) ModuleManager.setting(this, "Random hold duration");
        cooldown = (SliderSetting) ModuleManager.setting(this, "Cooldown");
        range = (SliderSetting) ModuleManager.setting(this, "Range");
        disableBlockOutOfRange = (ButtonSetting) ModuleManager.setting(this, "Disable block out of range");
        disableWhileChasing = (ButtonSetting) ModuleManager.setting(this, "Disable while chasing");
        forceBlockAnimation = (ButtonSetting) ModuleManager.setting(this, "Force block animation");
        ignoreMobs = (ButtonSetting) ModuleManager.setting(this, "Ignore mobs");
        ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
        onlyWhileLeftClicking = (ButtonSetting) ModuleManager.setting(this, "Only while left clicking");
        onlyWhileRightClicking = (ButtonSetting) ModuleManager.setting(this, "Only while right clicking");
        onlyWhileTargeting = (ButtonSetting) ModuleManager.setting(this, "Only while targeting");
        lagChance = (SliderSetting) ModuleManager.setting(this, "Lag chance");
        lagDuration = (SliderSetting) ModuleManager.setting(this, "Lag duration");
        flushOnAttack = (ButtonSetting) ModuleManager.setting(this, "Flush on attack");
        flushOnInteractItem = (ButtonSetting) ModuleManager.setting(this, "Flush on interact item");
        guiUpdate();
    }

    @Override
    public boolean isFakeBlocking() {
        return fakeBlocking;
    }

    @Override
    public boolean onSendPacket(Packet<?> packet) {
        if (lagging) {
            if (packet instanceof C02PacketUseEntity) {
                if (flushOnAttack.isToggled() && ((C02PacketUseEntity) packet).func_149565_c() == C02PacketUseEntity.Action.ATTACK) flush = true;
            } else if (packet instanceof C08PacketPlayerBlockPlacement) {
                if (flushOnInteractItem.isToggled() && !ItemUtils.isSword(((C08PacketPlayerBlockPlacement) packet).func_149574_g())) flush = true;
            }
        } else if (packet instanceof C08PacketPlayerBlockPlacement) {
            C08PacketPlayerBlockPlacement place = (C08PacketPlayerBlockPlacement) packet;
            // direction 255 marks an item use rather than a block placement
            if (place.func_149568_f() == 255 && ItemUtils.isSword(place.func_149574_g()) && rollLag()) startLag = true;
        }
        return true;
    }

    private static boolean hurtTimeOk() {
        int max = (int) Math.ceil((int) maxHurtTime.getInput() / 50.0);
        return mc().field_71439_g.field_70737_aN <= max;
    }

    @Override
    public void guiUpdate() {
        rangeValue = range.getInput();
        double p = rangeValue + 1.2;
        rangeSq = p * p;
    }

    @Override
    public void onPostMotion() {
        Minecraft mc = mc();

        if (flush) {
            flush = false;
            if (lagging) stopLag();
        }

        if (startLag) {
            startLag = false;
            if (!lagging) {
                lagging = true;
                PacketQueue.open();
            }
            lagUntil = System.currentTimeMillis() + (int) lagDuration.getInput();
        }

        boolean usingMouse = Mouse.isButtonDown(1);
        boolean holdingSword = PlayerUtils.holdingSword();
        boolean skip = usingMouse && !onlyWhileRightClicking.isToggled();
        boolean hold = usingMouse && (!onlyWhileRightClicking.isToggled() || !holdingSword);

        boolean block;
        if (!forceBlockAnimation.isToggled()) {
            block = canBlock() && hurtTimeOk() && conditions();
            fakeBlocking = false;
        } else {
            fakeBlocking = canBlock() && conditions();
            block = fakeBlocking && hurtTimeOk();
        }

        if (cooldownTicks > 0) cooldownTicks--;

        if (holdTicks > 0) {
            holdTicks--;
            if (!block || holdTicks == 0) {
                holdTicks = 0;
                if (!hold) release();
            }
        } else if (block && !skip && cooldownTicks == 0) {
            int duration = (int) Math.ceil((int) maxHoldDuration.getInput() / 50.0);
            int jitter = 0;
            if (!randomHoldDuration.isAtMin()) {
                int span = (int) Math.ceil((int) randomHoldDuration.getInput() / 50.0);
                // minimum of two rolls biases the extra time towards shorter holds
                jitter = Math.min(MathUtils.RANDOM.nextInt(span + 1), MathUtils.RANDOM.nextInt(span + 1));
            }
            holdTicks = duration + jitter;
            KeyUtils.press(mc.field_71474_y.field_74313_G);
        }

        if (onlyWhileRightClicking.isToggled() && usingMouse && !holdingSword && hadSword) {
            KeyUtils.press(mc.field_71474_y.field_74313_G);
        }
        hadSword = holdingSword;
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e) {
        if (lagging && e.phase != TickEvent.Phase.START) {
            if (System.currentTimeMillis() >= lagUntil) stopLag();
        }
    }

    @Override
    public void onDisable() {
        hadSword = false;
        flush = false;
        startLag = false;
        fakeBlocking = false;

        if (lagging) stopLag();

        if (holdTicks > 0) {
            holdTicks = 0;
            KeyUtils.release(mc().field_71474_y.field_74313_G);
        }
        cooldownTicks = 0;
    }

    private static boolean conditions() {
        if (onlyWhileTargeting.isToggled() && !PlayerUtils.targetMatches(ignoreMobs.isToggled() ? 0 : 1)) return false;
        if (onlyWhileLeftClicking.isToggled() && !PlayerUtils.isClicking()) return false;
        if (onlyWhileRightClicking.isToggled() && !Mouse.isButtonDown(1)) return false;
        return enemyInRange();
    }

    @Override
    public void onKnockback(S12PacketEntityVelocity packet, long now) {
        if (holdTicks > 0) {
            holdTicks = 0;
            release();
        }
    }

    private static boolean canBlock() {
        return mc().field_71462_r == null
                && (KillAuraModule.target == null || !KillAuraModule.autoBlock.packet)
                && PlayerUtils.holdingSword();
    }

    private static boolean enemyInRange() {
        Minecraft mc = mc();
        if (range.getInput() == range.getMax()) return true;
        for (Entity e : mc.field_71441_e.field_72996_f) {
            if (!(e instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) e;
            if (living == mc.field_71439_g || living.field_70725_aQ != 0) continue;
            if (AntiBotModule.ignored(living)) continue;
            if (mc.field_71439_g.func_70068_e(living) > rangeSq) continue;
            if (living instanceof EntityPlayer) {
                if (PlayerUtils.isFriend((EntityPlayer) living) || BotCheck.isBot(living)) continue;
            } else if (ignoreMobs.isToggled() || !DamageTagsModule.isMob(living)) continue;
            if (disableWhileChasing.isToggled() && PlayerUtils.awayFromPlayer(living)) continue;
            if (!PlayerUtils.rayHits(living, rangeValue)) continue;
            if (ignoreTeammates.isToggled() && Hypixel.sameTeam(living)) continue;
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        if (e.button != 1 || !e.buttonstate || !Chat.inWorld()) return;
        if (disableBlockOutOfRange.isToggled() && canBlock() && !PlayerUtils.lookingAtInteractable() && !PlayerUtils.lookingAtBot()) e.setCanceled(true);
    }

    private static void stopLag() {
        flush = false;
        lagging = false;
        PacketQueue.close();
    }

    private static void release() {
        KeyUtils.release(mc().field_71474_y.field_74313_G);
        if (!cooldown.isAtMin()) cooldownTicks = (int) Math.ceil((int) cooldown.getInput() / 50.0);
    }

    private static boolean rollLag() {
        if (lagChance.isAtMin() || mc().func_71356_B()) return false;
        // accumulates the chance so lag triggers at a steady rate instead of randomly
        lagAccumulator += (int) lagChance.getInput();
        if (lagAccumulator >= 100) {
            lagAccumulator -= 100;
            return true;
        }
        return false;
    }
}
