package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * A short burst of speed: for Ticks ticks after it is enabled the player is pushed along at Speed,
 * the way the keys point (straight ahead with none held), then it turns itself off.
 */
public class BoostModule extends Module {

    public static SliderSetting speed, ticks;

    private static int elapsed;

    public BoostModule(int key) {
        super("Boost", Category.movement, key);
    }

    @Override
    public void link() {
        speed = (SliderSetting) ModuleManager.setting(this, "Speed");
        ticks = (SliderSetting) ModuleManager.setting(this, "Ticks");
    }

    @Override
    public void onEnable() {
        elapsed = 0;
    }

    @Override
    public void onUpdate() {
        if (++elapsed > ticks.getInput()) {
            disable();
            return;
        }
        if (PlayerUtils.isMoving()) {
            MoveUtils.strafe(speed.getInput());
        } else {
            MoveUtils.setSpeed(speed.getInput(), Minecraft.func_71410_x().field_71439_g.field_70177_z);
        }
    }
}
