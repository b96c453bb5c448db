// Stand-in for the host (Minecraft 1.8.9): the camera's orientation of the current frame, as plain values.
package net.minecraft.client.renderer;

import net.minecraft.entity.player.EntityPlayer;

public class ActiveRenderInfo {
    private static float rotationX;
    private static float rotationXZ;
    private static float rotationXY;

    /** updateRenderInfo: from the viewer's yaw and pitch; thirdPersonFront turns the camera round. */
    public static void func_74583_a(EntityPlayer entityplayerIn, boolean thirdPersonFront) {
        float yaw = entityplayerIn.field_70177_z * (float) Math.PI / 180.0F;
        float pitch = entityplayerIn.field_70125_A * (float) Math.PI / 180.0F;
        int flip = thirdPersonFront ? -1 : 1;
        rotationX = (float) Math.cos(yaw) * flip;
        rotationXY = (float) Math.sin(yaw) * flip;
        rotationXZ = (float) Math.cos(pitch);
    }

    public static float func_178808_b() {
        return rotationX;
    }

    public static float func_178809_c() {
        return rotationXZ;
    }

    public static float func_178807_f() {
        return rotationXY;
    }
}
