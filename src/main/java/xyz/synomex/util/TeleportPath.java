package xyz.synomex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

/*
 * Teleports by sending position packets along the straight line to a block: the points where the
 * player fits (in air), at most MAX_STEP blocks apart where the air allows it.
 */
public final class TeleportPath {
    private static final Minecraft mc = Minecraft.func_71410_x();

    /** longest step between two position packets, in blocks */
    private static final double MAX_STEP = 4.0D;
    /** spacing of the points tried along the line */
    private static final double SAMPLE = 0.25D;

    private TeleportPath() {
    }

    private static boolean fits(EntityPlayerSP player, double x, double y, double z) {
        AxisAlignedBB box = player.func_174813_aQ().func_72317_d(x - player.field_70165_t, y - player.field_70163_u, z - player.field_70161_v);
        return mc.field_71441_e.func_72945_a(player, box).isEmpty();
    }

    private static boolean grounded(EntityPlayerSP player, double x, double y, double z) {
        return !fits(player, x, y - 0.01D, z);
    }

    /**
     * The points from the player to the target (the target last), not the start.
     */
    private static List<Vec3> path(Vec3 from, Vec3 to) {
        EntityPlayerSP player = mc.field_71439_g;
        List<Vec3> points = new ArrayList<>();
        double distance = from.func_72438_d(to);
        int samples = (int) Math.ceil(distance / SAMPLE);
        Vec3 last = from;
        Vec3 free = null;
        for (int i = 1; i < samples; i++) {
            double t = (double) i / samples;
            Vec3 point = new Vec3(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t,
                    from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t,
                    from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t);
            if (!fits(player, point.field_72450_a, point.field_72448_b, point.field_72449_c)) {
                continue;
            }
            if (free != null && last.func_72438_d(point) > MAX_STEP) {
                points.add(free);
                last = free;
            }
            free = point;
        }
        if (free != null && last.func_72438_d(to) > MAX_STEP) {
            points.add(free);
        }
        points.add(to);
        return points;
    }

    /**
     * Sends the path to the middle of the block's floor; with back, also the way back to where the
     * player stands and the player stays, else the player is moved there.
     */
    public static void teleport(BlockPos target, boolean back) {
        EntityPlayerSP player = mc.field_71439_g;
        Vec3 from = new Vec3(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        Vec3 to = new Vec3(target.func_177958_n() + 0.5D, target.func_177956_o(), target.func_177952_p() + 0.5D);
        List<Vec3> there = path(from, to);
        for (Vec3 p : there) {
            send(player, p, p == to);
        }
        if (back) {
            List<Vec3> home = path(to, from);
            for (Vec3 p : home) {
                send(player, p, p == from);
            }
        } else {
            player.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        }
    }

    private static void send(EntityPlayerSP player, Vec3 p, boolean end) {
        boolean ground = end && grounded(player, p.field_72450_a, p.field_72448_b, p.field_72449_c);
        PacketUtils.send(new C03PacketPlayer.C04PacketPlayerPosition(p.field_72450_a, p.field_72448_b, p.field_72449_c, ground));
    }
}
