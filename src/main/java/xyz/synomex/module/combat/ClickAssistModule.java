package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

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

/** Adds an extra click, on the next tick, to some of the player's own clicks. */
public class ClickAssistModule extends Module {

    public static SliderSetting chance;
    public static ButtonSetting leftClick, rightClick;

    private static boolean extraLeft, extraRight;

    public ClickAssistModule(int key) {
        super("ClickAssist", Category.combat, key);
    }

    @Override
    public void link() {
        chance = (SliderSetting) ModuleManager.setting(this, "Chance");
        leftClick = (ButtonSetting) ModuleManager.setting(this, "Left click");
        rightClick = (ButtonSetting) ModuleManager.setting(this, "Right click");
    }

    private static boolean roll() {
        return chance.getInput() >= 100 || MathUtils.RANDOM.nextDouble() * 100 < chance.getInput();
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        // only the player's own presses; simulated clicks (ours, AutoClicker's) are left alone
        if (!e.buttonstate || KeyUtils.simulatingMouse || !Chat.inWorld() || AutoClickerModule.clicking()) return;
        if (e.button == 0 && leftClick.isToggled() && roll()) extraLeft = true;
        else if (e.button == 1 && rightClick.isToggled() && roll()) extraRight = true;
    }

    @Override
    public void onUpdate() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) {
            extraLeft = extraRight = false;
            return;
        }
        if (extraLeft) {
            extraLeft = false;
            click(0);
        }
        if (extraRight) {
            extraRight = false;
            click(1);
        }
    }

    private static void click(int button) {
        boolean held = Mouse.isButtonDown(button);
        // the MouseEvent goes first; a cancelled one is not clicked
        if (KeyUtils.simulateMouse(button, true)) {
            if (button == 0) PlayerUtils.clickMouse();
            else PlayerUtils.rightClickMouse();
        }
        // a released button is let go again, as after a real click
        if (!held) KeyUtils.simulateMouse(button, false);
    }

    @Override
    public void onDisable() {
        extraLeft = extraRight = false;
    }
}
