package xyz.synomex.module.combat;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraft.potion.Potion;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;

public class HitSelectModule extends Module {

    public HitSelectModule(int key) {
        super("Hit Select", Category.combat, key);
        instance = this;
    }

    @Override
    public void link() {
        pause = (SliderSetting) ModuleManager.setting(this, "Pause");
        onlyInCombo = (SliderSetting) ModuleManager.setting(this, "Only in combo");
        disableOnLowHealth = (ButtonSetting) ModuleManager.setting(this, "Disable on low health");
        fakeSwing = (ButtonSetting) ModuleManager.setting(this, "Fake swing");
        forceFirstHit = (ButtonSetting) ModuleManager.setting(this, "Force first hit");
        onlyCriticalHits = (ButtonSetting) ModuleManager.setting(this, "Only critical hits");
        onlyWhileJumping = (ButtonSetting) ModuleManager.setting(this, "Only while jumping");
        resetComboOnSwap = (ButtonSetting) ModuleManager.setting(this, "Reset combo on swap");
        resetOnDamage = (ButtonSetting) ModuleManager.setting(this, "Reset on damage");
        manual = (ButtonSetting) ModuleManager.setting(this, "Manual");
        autoClicker = (ButtonSetting) ModuleManager.setting(this, "AutoClicker");
        killAura = (ButtonSetting) ModuleManager.setting(this, "KillAura");
    }

    public static HitSelectModule instance;
    public static SliderSetting pause, onlyInCombo;
    public static ButtonSetting disableOnLowHealth, fakeSwing, forceFirstHit,
            onlyCriticalHits, onlyWhileJumping, resetComboOnSwap, resetOnDamage;
    public static ButtonSetting manual, autoClicker, killAura;

    private static int combo, lastTargetId, hurtLimit;
    private static long lastAttack, damagedAt;
    private static final HashMap<Integer, Long> firstHits = new HashMap<>();

    public static boolean on() {
        return instance != null && instance.isEnabled();
    }

    @Override public boolean onSendPacket(Packet<?> packet) {
        if (packet instanceof C09PacketHeldItemChange) onHeldItemChange();
        else if (packet instanceof C02PacketUseEntity) onUseEntity((C02PacketUseEntity) packet);
        return true;
    }

    /** Запоминает цель и время последней атаки для подсчёта комбо. */
    public static void onUseEntity(C02PacketUseEntity p) {
        if (onlyInCombo.isAtMin()) return;
        if (p.func_149565_c() != C02PacketUseEntity.Action.ATTACK) return;
        Entity e = p.func_149564_a(Minecraft.func_71410_x().field_71441_e);
        if (e == null) return;
        lastTargetId = e.func_145782_y();
        lastAttack = System.currentTimeMillis();
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        if (e.button != 0 || !e.buttonstate) return;
        if (!autoClicker.enabled && AutoClickerModule.clicking()) return;
        if (!manual.enabled) return;
        if (!Chat.inWorld() || mc.field_71476_x == null
                || mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;
        if (hold(mc.field_71476_x.field_72308_g)) e.setCanceled(true);
    }

    public static boolean holdForKillAura(Entity e) {
        return killAura.enabled && hold(e);
    }

    @Override public boolean onReceivePacket(Packet packet, INetHandler handler) {
        if (!(packet instanceof S19PacketEntityStatus)) return true;
        S19PacketEntityStatus p = (S19PacketEntityStatus) packet;
        if (onlyInCombo.isAtMin()) return true;
        if (p.func_149160_c() != 2) return true;
        if (Math.abs(System.currentTimeMillis() - lastAttack) >= 750L) return true;
        Entity e = p.func_149161_a(Minecraft.func_71410_x().field_71441_e);
        if (e != null && e.func_145782_y() == lastTargetId) combo++;
        return true;
    }

    public static boolean hold(Entity entity) {
        Minecraft mc = Minecraft.func_71410_x();
        if (!on() || !(entity instanceof EntityLivingBase)) return false;
        if (disableOnLowHealth.enabled && !mc.field_71439_g.field_71075_bZ.field_75098_d
                && mc.field_71439_g.func_110143_aJ() <= 4) return false;
        if (!onlyInCombo.isAtMin() && combo < (int) onlyInCombo.getInput()) return false;
        if (onlyWhileJumping.enabled && !GameSettings.func_100015_a(mc.field_71474_y.field_74314_A)) return false;
        if (damagedAt != 0 && Math.abs(System.currentTimeMillis() - damagedAt) < 170) return false;

        boolean hold = shouldHold((EntityLivingBase) entity);
        if (hold && forceFirstHit.enabled) {
            long now = System.currentTimeMillis();
            Long firstHitAt = firstHits.get(entity.func_145782_y());
            if (firstHitAt == null || now - firstHitAt > 10000) hold = false;
            firstHits.put(entity.func_145782_y(), now);
        }
        if (hold && fakeSwing.enabled) PlayerUtils.restartSwing();
        return hold;
    }

    @SubscribeEvent public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == Minecraft.func_71410_x().field_71439_g) { combo = 0; firstHits.clear(); }
    }

    @Override public void onUpdate() {
        if (combo > 0 && Math.abs(System.currentTimeMillis() - lastAttack) > 1250) combo = 0;
    }

    private static void onHeldItemChange() { if (resetComboOnSwap.enabled) combo = 0; }

    private static boolean shouldHold(EntityLivingBase e) {
        Minecraft mc = Minecraft.func_71410_x();
        if (!pause.isAtMin() && e.field_70737_aN > hurtLimit) return true;
        return onlyCriticalHits.enabled && !mc.field_71439_g.field_70122_E && mc.field_71439_g.field_70143_R == 0
                && !mc.field_71439_g.func_70090_H() && mc.field_71439_g.field_70154_o == null
                && !mc.field_71439_g.func_70644_a(Potion.field_76440_q) && !mc.field_71439_g.func_70617_f_();
    }

    @Override public void onDisable() { combo = 0; damagedAt = 0; firstHits.clear(); }

    @Override public void onKnockback(S12PacketEntityVelocity packet, long now) {
        combo = 0;
        if (!resetOnDamage.enabled) return;
        if (KillAuraModule.target != null) KillAuraModule.forceAttacks(2);
        else damagedAt = now;
    }

    @Override public void guiUpdate() { hurtLimit = 10 - (int) pause.getInput() / 50; }
}
