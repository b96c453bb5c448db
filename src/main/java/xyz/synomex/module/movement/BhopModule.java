package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * Jumps whenever the player walks on the ground and carries the speed through the air: the
 * take-off is pushed up to Speed times the sprinting speed (more with a speed effect), and in the
 * air the speed is kept and turned to follow the keys.
 */
public class BhopModule extends Module {

    public static BhopModule instance;
    public static SliderSetting speed;

    // sprinting ground speed, blocks a tick
    private static final double SPRINT_SPEED = 0.2873D;

    public BhopModule(int key) {
        super("Bhop", Category.movement, key);
        instance = this;
    }

    @Override
    public void link() {
        speed = (SliderSetting) ModuleManager.setting(this, "Speed");
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    private static boolean canHop() {
        EntityPlayerSP player = mc().field_71439_g;
        return PlayerUtils.isMoving() && !player.field_71075_bZ.field_75100_b && !PlayerUtils.inLiquid()
                && !player.func_70617_f_() && !ScaffoldModule.active;
    }

    @Override
    public void onPostPlayerInput() {
        EntityPlayerSP player = mc().field_71439_g;
        if (player.field_70122_E && canHop()) {
            PlayerUtils.setJump(true);
            PlayerUtils.bhopJumpTick = player.field_70173_aa;
        }
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        if (!canHop() || mc().field_71439_g.field_70122_E) return;
        if (PlayerUtils.airTicks == 1) {
            // took off this tick
            double takeOff = SPRINT_SPEED * (1.0D + 0.2D * PlayerUtils.speedLevel()) * speed.getInput();
            MoveUtils.strafe(Math.max(MoveUtils.speed(), takeOff));
        } else {
            MoveUtils.strafe(MoveUtils.speed());
        }
    }
}
