package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MovementInput;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * Holds the player's height: after each tick the vertical motion is set to Vertical speed up while
 * jump is held, down while sneak is held, else 0, and the horizontal motion to Horizontal speed
 * the way the keys point (0 with none held), for the next tick's move.
 */
public class FlyModule extends Module {

    public static SliderSetting horizontalSpeed, verticalSpeed;

    public FlyModule(int key) {
        super("Fly", Category.movement, key);
    }

    @Override
    public void link() {
        horizontalSpeed = (SliderSetting) ModuleManager.setting(this, "Horizontal speed");
        verticalSpeed = (SliderSetting) ModuleManager.setting(this, "Vertical speed");
    }

    @Override
    public void onUpdate() {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        MovementInput input = player.field_71158_b;
        double vertical = verticalSpeed.getInput();
        if (input.field_78901_c && !input.field_78899_d) {
            player.field_70181_x = vertical;
        } else if (input.field_78899_d && !input.field_78901_c) {
            player.field_70181_x = -vertical;
        } else {
            player.field_70181_x = 0.0D;
        }
        if (PlayerUtils.isMoving()) {
            MoveUtils.strafe(horizontalSpeed.getInput());
        } else {
            MoveUtils.setSpeed(0.0D);
        }
    }
}
