package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;

/*
 * After Interval seconds without movement input the player walks a few ticks and jumps, forward
 * and back in turn so as to stay in place. The walk goes into the movement input; pressKeys()
 * holds the same keys down while the ClickGui lets the player move, since that screen sets the
 * movement keys itself each tick.
 */
public class AntiAFKModule extends Module {

    public static SliderSetting interval;

    private static final int WALK_TICKS = 4;

    private static long lastInput;
    private static int walkTicks;
    private static boolean back;

    public AntiAFKModule(int key) {
        super("AntiAFK", Category.player, key);
    }

    @Override
    public void link() {
        interval = (SliderSetting) ModuleManager.setting(this, "Interval");
    }

    @Override
    public void onEnable() {
        lastInput = System.currentTimeMillis();
        walkTicks = 0;
    }

    @Override
    public void onDisable() {
        walkTicks = 0;
    }

    @Override
    public void onPostPlayerInput() {
        long now = System.currentTimeMillis();
        if (walkTicks == 0) {
            if (PlayerUtils.isMoving() || Minecraft.func_71410_x().field_71439_g.field_71158_b.field_78901_c) {
                lastInput = now;
                return;
            }
            if (now - lastInput < interval.getInput() * 1000.0D) return;
            lastInput = now;
            walkTicks = WALK_TICKS;
            back = !back;
        }
        walkTicks--;
        PlayerUtils.setForward(back ? -1.0F : 1.0F);
        PlayerUtils.setJump(true);
    }

    public static void pressKeys() {
        if (walkTicks <= 0) return;
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        KeyBinding.func_74510_a((back ? settings.field_74368_y : settings.field_74351_w).func_151463_i(), true);
        KeyBinding.func_74510_a(settings.field_74314_A.func_151463_i(), true);
    }
}
