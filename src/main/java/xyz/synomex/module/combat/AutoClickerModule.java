package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S12PacketEntityVelocity;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * Clicks while the mouse button is held, at a random rate between Min CPS and Max CPS. Each click
 * is posted as a MouseEvent first (so Hit Select, Displace and the rest can see or cancel it) and
 * then run as the game's own click. Clicks happen in the player's tick, after the tick's mouse-over,
 * which Reach extends while the left button is being auto-clicked.
 */
public class AutoClickerModule extends Module {

    public static AutoClickerModule instance;

    public static SliderSetting minCps, maxCps;
    public static ButtonSetting leftClick, rightClick, weaponOnly;

    private static boolean leftClicking, rightClicking;
    private static long nextLeft, nextRight;

    public AutoClickerModule(int key) {
        super("AutoClicker", Category.combat, key);
        instance = this;
    }

    @Override
    public void link() {
        minCps = (SliderSetting) ModuleManager.setting(this, "Min CPS");
        maxCps = (SliderSetting) ModuleManager.setting(this, "Max CPS");
        leftClick = (ButtonSetting) ModuleManager.setting(this, "Left click");
        rightClick = (ButtonSetting) ModuleManager.setting(this, "Right click");
        weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
    }

    @Override
    public void guiUpdate() {
        SliderSetting.order(minCps, maxCps);
    }

    /** True while the AutoClicker is clicking the left button. */
    public static boolean clicking() {
        return instance != null && instance.isEnabled() && leftClicking;
    }

    /** True while the left click being handled is one of the AutoClicker's own. */
    public static boolean clickingLeft() {
        return clicking() && KeyUtils.simulatingMouse;
    }

    @Override
    public boolean isClickingForReach() {
        return clicking();
    }

    private static long delay() {
        return (long) (1000.0 / MathUtils.randomBetween(minCps, maxCps));
    }

    @Override
    public void onPreUpdate() {
        Minecraft mc = Minecraft.func_71410_x();
        long now = System.currentTimeMillis();
        boolean canClick = Chat.inWorld() && mc.field_71462_r == null && mc.field_71415_G;

        boolean left = canClick && leftClick.isToggled() && Mouse.isButtonDown(0)
                && (!weaponOnly.isToggled() || PlayerUtils.holdingWeapon());
        if (left && !leftClicking) nextLeft = now + delay(); // the press itself was the first click
        leftClicking = left;
        if (left && now >= nextLeft) {
            // from when the click was due (unless a tick or more late), so the 50 ms ticks do not slow the rate
            nextLeft = (now - nextLeft < 50 ? nextLeft : now) + delay();
            // the MouseEvent goes first; a cancelled one is not clicked
            if (KeyUtils.simulateMouse(0, true)) PlayerUtils.clickMouse();
        }

        boolean right = canClick && rightClick.isToggled() && Mouse.isButtonDown(1);
        if (right && !rightClicking) nextRight = now + delay();
        rightClicking = right;
        if (right && now >= nextRight) {
            nextRight = (now - nextRight < 50 ? nextRight : now) + delay();
            if (KeyUtils.simulateMouse(1, true)) PlayerUtils.rightClickMouse();
        }
    }

    @Override
    public void onKnockback(S12PacketEntityVelocity packet, long now) {
        // answer a hit at once instead of waiting out the current interval
        if (leftClicking) nextLeft = 0;
    }

    @Override
    public void onDisable() {
        leftClicking = rightClicking = false;
    }
}
