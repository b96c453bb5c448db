package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/*
 * Every rotation is float[]{yaw, pitch}, in degrees, from the local player's eyes.
 * The "Fixed" variants snap the rotation to the steps the mouse can make, starting from the
 * given last rotation, as Minecraft's mouse handling turns the player.
 */
public final class RotationUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private RotationUtils() {
    }

    /** A point to click on a block face and the rotation that looks at it. */
    public static class AimPoint {
        public final float yaw;
        public final float pitch;
        public final Vec3 point;

        public AimPoint(float yaw, float pitch, Vec3 point) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.point = point;
        }
    }

    private static double eyeX() {
        return mc.field_71439_g.field_70165_t;
    }

    private static double eyeY() {
        return mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e();
    }

    private static double eyeZ() {
        return mc.field_71439_g.field_70161_v;
    }

    public static float clampPitch(float pitch) {
        return Math.max(-90F, Math.min(90F, pitch));
    }

    /**
     * Yaw looking from (fromX, fromZ) towards (toX, toZ), within -180..180.
     */
    public static float yawBetween(double fromX, double fromZ, double toX, double toZ) {
        return MathHelper.func_76142_g((float) (Math.atan2(toZ - fromZ, toX - fromX) * 180D / Math.PI) - 90F);
    }

    /**
     * Yaw from the player towards (x, z).
     */
    public static float yawTo(double x, double z) {
        return yawBetween(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70161_v, x, z);
    }

    /**
     * How far the player's yaw (or, with server, the last sent yaw) is from facing the player given.
     */
    public static double absYawDifference(EntityPlayer player, boolean server) {
        float yaw = server ? RotationManager.lastYaw : mc.field_71439_g.field_70177_z;
        return Math.abs(MathHelper.func_76138_g(yawTo(player.field_70165_t, player.field_70161_v) - yaw));
    }

    /**
     * Angle of the movement keys held relative to the facing: 0 forward, -90 left, 90 right, 180 back.
     */
    public static double inputAngle() {
        return MoveUtils.moveYaw(0F);
    }

    /**
     * A small random turn, up to a degree either way.
     */
    public static float randomOffset() {
        return MathUtils.randomFloat(-1F, 1F);
    }

    public static Vec3 getVectorForRotation(float yaw, float pitch) {
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    /**
     * Rotation from the eyes to a point.
     */
    public static float[] toPosition(double x, double y, double z) {
        double dx = x - eyeX();
        double dy = y - eyeY();
        double dz = z - eyeZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = MathHelper.func_76142_g((float) (Math.atan2(dz, dx) * 180D / Math.PI) - 90F);
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180D / Math.PI);
        return new float[]{yaw, clampPitch(pitch)};
    }

    public static float[] toEntity(Entity entity) {
        return toPosition(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
    }

    /**
     * Rotation to the point of the box closest to the eyes; to the entity's eye height in the box
     * when the eyes are inside it.
     */
    public static float[] toBox(EntityLivingBase entity, AxisAlignedBB box) {
        double x = clamp(eyeX(), box.field_72340_a, box.field_72336_d);
        double y = clamp(eyeY(), box.field_72338_b, box.field_72337_e);
        double z = clamp(eyeZ(), box.field_72339_c, box.field_72334_f);
        if (x == eyeX() && z == eyeZ()) {
            x = (box.field_72340_a + box.field_72336_d) / 2D;
            y = Math.min(box.field_72338_b + entity.func_70047_e(), box.field_72337_e);
            z = (box.field_72339_c + box.field_72334_f) / 2D;
        }
        return toPosition(x, y, z);
    }

    public static float[] toEntityBox(Entity entity) {
        if (entity instanceof EntityLivingBase) {
            return toBox((EntityLivingBase) entity, entity.func_174813_aQ());
        }
        return toEntity(entity);
    }

    private static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Rotation to the centre of a block, or of one of its faces.
     */
    public static float[] toBlock(BlockPos pos, EnumFacing facing) {
        double x = pos.func_177958_n() + 0.5D;
        double y = pos.func_177956_o() + 0.5D;
        double z = pos.func_177952_p() + 0.5D;
        if (facing != null) {
            switch (facing) {
                case EAST -> x += 0.5D;
                case WEST -> x -= 0.5D;
                case UP -> y += 0.5D;
                case DOWN -> y -= 0.5D;
                case SOUTH -> z += 0.5D;
                case NORTH -> z -= 0.5D;
                default -> {}
            }
        }
        return toPosition(x, y, z);
    }

    public static float[] toBlock(BlockPos pos) {
        return toBlock(pos, null);
    }

    /**
     * A point on the given face of a block and the rotation to it; null when the face looks away
     * from the eyes, so that it cannot be clicked.
     */
    public static AimPoint aimAtFace(BlockPos pos, EnumFacing face) {
        double ex = eyeX(), ey = eyeY(), ez = eyeZ();
        boolean visible;
        switch (face) {
            case EAST -> visible = ex > pos.func_177958_n() + 1;
            case WEST -> visible = ex < pos.func_177958_n();
            case UP -> visible = ey > pos.func_177956_o() + 1;
            case DOWN -> visible = ey < pos.func_177956_o();
            case SOUTH -> visible = ez > pos.func_177952_p() + 1;
            case NORTH -> visible = ez < pos.func_177952_p();
            default -> visible = false;
        }
        if (!visible) {
            return null;
        }
        Vec3 point = BlockUtils.hitVec(pos, face);
        float[] rotation = toPosition(point.field_72450_a, point.field_72448_b, point.field_72449_c);
        return new AimPoint(rotation[0], rotation[1], point);
    }

    /**
     * Whether nothing solid lies between the eyes and the entity's eyes or middle.
     */
    public static boolean canSee(Entity entity) {
        Vec3 eyes = new Vec3(eyeX(), eyeY(), eyeZ());
        Vec3 head = new Vec3(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
        if (mc.field_71441_e.func_147447_a(eyes, head, false, true, false) == null) {
            return true;
        }
        Vec3 middle = new Vec3(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F, entity.field_70161_v);
        return mc.field_71441_e.func_147447_a(eyes, middle, false, true, false) == null;
    }

    /**
     * Snaps the turn from the last rotation to whole mouse steps for the current sensitivity.
     */
    public static float[] fixSensitivity(float yaw, float pitch, float lastYaw, float lastPitch) {
        return fixSensitivity(yaw, pitch, lastYaw, lastPitch, false);
    }

    /**
     * As above; with wrap the yaw turn is taken the short way round (-180..180), for targets
     * given within -180..180 while the last yaw runs on past them.
     */
    public static float[] fixSensitivity(float yaw, float pitch, float lastYaw, float lastPitch, boolean wrap) {
        float f = mc.field_71474_y.field_74341_c * 0.6F + 0.2F;
        float step = f * f * f * 8.0F * 0.15F;
        float deltaYaw = yaw - lastYaw;
        if (wrap) {
            deltaYaw = MathHelper.func_76142_g(deltaYaw);
        }
        float deltaPitch = pitch - lastPitch;
        deltaYaw = Math.round(deltaYaw / step) * step;
        deltaPitch = Math.round(deltaPitch / step) * step;
        return new float[]{lastYaw + deltaYaw, clampPitch(lastPitch + deltaPitch)};
    }

    public static float[] toPositionFixed(double x, double y, double z, float lastYaw, float lastPitch) {
        float[] rotation = toPosition(x, y, z);
        return fixSensitivity(rotation[0], rotation[1], lastYaw, lastPitch, true);
    }

    public static float[] toEntityFixed(Entity entity, float lastYaw, float lastPitch) {
        float[] rotation = toEntityBox(entity);
        return fixSensitivity(rotation[0], rotation[1], lastYaw, lastPitch, true);
    }

    public static float[] toBlockFixed(BlockPos pos, EnumFacing facing, float lastYaw, float lastPitch) {
        float[] rotation = toBlock(pos, facing);
        return fixSensitivity(rotation[0], rotation[1], lastYaw, lastPitch, true);
    }
}
