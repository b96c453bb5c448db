package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

import xyz.synomex.mixin.IMinecraft;

public final class MoveUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private MoveUtils() {
    }

    public static float moveYaw(float yaw, float forward, float strafe) {
        float factor = 1;
        if (forward < 0) {
            yaw += 180;
            factor = -0.5f;
        } else if (forward > 0) {
            factor = 0.5f;
        }
        if (strafe > 0) {
            yaw -= 90 * factor;
        } else if (strafe < 0) {
            yaw += 90 * factor;
        }
        return yaw;
    }

    public static float moveYaw(float yaw) {
        return moveYaw(yaw, mc.field_71439_g.field_71158_b.field_78900_b, mc.field_71439_g.field_71158_b.field_78902_a);
    }

    public static void setSpeed(double speed, float yaw) {
        if (speed == 0) {
            mc.field_71439_g.field_70179_y = mc.field_71439_g.field_70159_w = 0;
            return;
        }
        mc.field_71439_g.field_70159_w = -Math.sin((yaw *= 0.017453292F)) * speed;
        mc.field_71439_g.field_70179_y = Math.cos(yaw) * speed;
    }

    public static void setSpeed(double speed) {
        float yaw = mc.field_71439_g.field_70177_z;
        if (mc.field_71439_g.field_71158_b.field_78900_b < 0) {
            yaw += 180;
        }
        setSpeed(speed, yaw);
    }

    public static void strafe(double speed) {
        setSpeed(speed, moveYaw(RotationManager.movementYaw()));
    }

    public static double speed() {
        return Math.sqrt(mc.field_71439_g.field_70159_w * mc.field_71439_g.field_70159_w + mc.field_71439_g.field_70179_y * mc.field_71439_g.field_70179_y);
    }

    public static Timer timer() {
        return ((IMinecraft) mc).getTimer();
    }

    public static void setTimer(float speed) {
        Timer timer = timer();
        if (timer != null) {
            timer.field_74278_d = speed;
        }
    }

    public static void resetTimer() {
        setTimer(1f);
    }

}
