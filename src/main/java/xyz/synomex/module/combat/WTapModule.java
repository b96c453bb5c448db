package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.event.MotionEvent;
import xyz.synomex.mixin.IEntityPlayerSP;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * After a sprint hit the server stops the player's sprint, so the next hit loses the sprint
 * knockback until sprint is sent again. WTap drops sprint for one tick after a hit so a
 * stop and a start reach the server. Silent only changes what the server is told.
 */
public class WTapModule extends Module {

    public static SliderSetting chance;
    public static ButtonSetting silent;

    // a sprint reset is pending; Sprint consumes it when not silent
    public static boolean reset;

    private static boolean serverSprinting;
    private static boolean released;

    public WTapModule(int key) {
        super("WTap", Category.combat, key);
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        chance = (SliderSetting) ModuleManager.setting(this, "Chance");
        silent = (ButtonSetting) ModuleManager.setting(this, "Silent");
    }

    @Override
    public void onEnable() {
        reset = false;
        released = false;
        serverSprinting = mc().field_71439_g != null && ((IEntityPlayerSP) mc().field_71439_g).getServerSprintState();
    }

    @Override
    public void onDisable() {
        reset = false;
        restoreSprintKey();
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent e) {
        Minecraft mc = mc();
        if (e.entityPlayer != mc.field_71439_g || !(e.target instanceof EntityLivingBase)) return;
        // only a hit the server counted as a sprint hit needs a reset
        if (!serverSprinting) return;
        if (chance.getInput() < 100 && MathUtils.RANDOM.nextDouble() * 100 >= chance.getInput()) return;
        reset = true;
    }

    @Override
    public void onPreUpdate() {
        restoreSprintKey();
        // Sprint releases the key itself when it is on; otherwise WTap does it here
        if (reset && !silent.enabled && ModuleManager.enabled("Sprint") == null) {
            reset = false;
            Minecraft mc = mc();
            KeyBinding.func_74510_a(mc.field_71474_y.field_151444_V.func_151463_i(), false);
            PlayerUtils.resetSprintToggleTimer();
            mc.field_71439_g.func_70031_b(false);
            released = true;
        }
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        if (reset && silent.enabled) {
            // the server sees a stop now and a start on the next tick
            reset = false;
            e.sprinting = false;
        }
    }

    @Override
    public boolean onSendPacket(Packet<?> packet) {
        C0BPacketEntityAction.Action action = ((C0BPacketEntityAction) packet).func_180764_b();
        if (action == C0BPacketEntityAction.Action.START_SPRINTING) serverSprinting = true;
        else if (action == C0BPacketEntityAction.Action.STOP_SPRINTING) serverSprinting = false;
        return true;
    }

    private static void restoreSprintKey() {
        if (!released) return;
        released = false;
        Minecraft mc = mc();
        if (GameSettings.func_100015_a(mc.field_71474_y.field_151444_V))
            KeyBinding.func_74510_a(mc.field_71474_y.field_151444_V.func_151463_i(), true);
    }
}
