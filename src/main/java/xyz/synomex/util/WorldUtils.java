/*
 * Static helpers over the client world: block lookups, a cell-by-cell ray walk returning the first
 * block surface a segment hits, an eye ray from yaw and pitch, a scoring of which side of an
 * entity has open drops, and two distance measures. clearLine builds on rayTrace, and every
 * rayTrace call rewrites the one shared scratch position, so calls must not overlap.
 */
package xyz.synomex.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class WorldUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();
    private static final BlockPos.MutableBlockPos scratch = new BlockPos.MutableBlockPos();

    private WorldUtils() {
    }

    public static IBlockState getState(BlockPos pos) {
        return mc.field_71441_e.func_180495_p(pos);
    }

    public static Block getBlock(BlockPos pos) {
        return getState(pos).func_177230_c();
    }

    /**
     * True when the walk meets no block; a non-null hit of another type also counts as clear.
     */
    public static boolean clearLine(Vec3 a, Vec3 b) {
        MovingObjectPosition hit = rayTrace(a, b);
        return hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK;
    }

    /**
     * Visits each cell the segment passes through, testing the start cell first, and returns the
     * first hit a block reports. It returns null once it stands in the cell holding to, which was
     * already tested on entry.
     */
    public static MovingObjectPosition rayTrace(Vec3 from, Vec3 to) {
        int x = MathHelper.func_76128_c(from.field_72450_a);
        int y = MathHelper.func_76128_c(from.field_72448_b);
        int z = MathHelper.func_76128_c(from.field_72449_c);
        scratch.func_181079_c(x, y, z);

        IBlockState firstState = mc.field_71441_e.func_180495_p(scratch);
        Block firstBlock = firstState.func_177230_c();
        if (firstBlock.func_176209_a(firstState, false)) {
            MovingObjectPosition firstHit = firstBlock.func_180636_a(mc.field_71441_e, scratch, from, to);
            if (firstHit != null) return firstHit;
        }

        int finalX = MathHelper.func_76128_c(to.field_72450_a);
        int finalY = MathHelper.func_76128_c(to.field_72448_b);
        int finalZ = MathHelper.func_76128_c(to.field_72449_c);

        double ix = from.field_72450_a;
        double iy = from.field_72448_b;
        double iz = from.field_72449_c;
        double dx = to.field_72450_a - ix;
        double dy = to.field_72448_b - iy;
        double dz = to.field_72449_c - iz;

        // The check happens before the decrement, so at most 201 cells are entered before the
        // method gives up with null.
        int guard = 200;
        while (guard-- >= 0) {
            if (x == finalX && y == finalY && z == finalZ) return null;

            boolean crossesX = true, crossesY = true, crossesZ = true;
            double stepX = 999d, stepY = 999d, stepZ = 999d;
            if (finalX > x) {
                stepX = (double) x + 1;
            } else if (finalX < x) {
                stepX = x;
            } else {
                crossesX = false;
            }
            if (finalY > y) {
                stepY = (double) y + 1;
            } else if (finalY < y) {
                stepY = y;
            } else {
                crossesY = false;
            }
            if (finalZ > z) {
                stepZ = (double) z + 1;
            } else if (finalZ < z) {
                stepZ = z;
            } else {
                crossesZ = false;
            }
            // 999 marks an axis the segment never crosses, larger than any real fraction.
            double tX = 999d, tY = 999d, tZ = 999d;
            // Each t is the share of the whole from-to segment left to reach that axis's next
            // boundary: ix 5.25, boundary 6 and dx 3 give tX 0.25.
            if (crossesX) tX = (stepX - ix) / dx;
            if (crossesY) tY = (stepY - iy) / dy;
            if (crossesZ) tZ = (stepZ - iz) / dz;
            // 0.0 also equals -0.0 in Java, so a point already on a boundary gets a slightly
            // negative t and that crossing is taken first.
            if (tX == -0d) tX = -0.0001d;
            if (tY == -0d) tY = -0.0001d;
            if (tZ == -0d) tZ = -0.0001d;

            EnumFacing side;
            // The smallest t is crossed first, and ties go to Y over X and to Z over both. The
            // face names the side entered, so moving toward larger x enters through WEST. The
            // point then slides along the other axes and snaps onto the boundary.
            if (tX < tY && tX < tZ) {
                side = finalX > x ? EnumFacing.WEST : EnumFacing.EAST;
                iy += tX * dy;
                iz += tX * dz;
                ix = stepX;
            } else if (tY < tZ) {
                side = finalY > y ? EnumFacing.DOWN : EnumFacing.UP;
                ix += tY * dx;
                iz += tY * dz;
                iy = stepY;
            } else {
                side = finalZ > z ? EnumFacing.NORTH : EnumFacing.SOUTH;
                ix += tZ * dx;
                iy += tZ * dy;
                iz = stepZ;
            }
            // A point on a cell's lower boundary floors back into the cell just left, so moves
            // toward smaller coordinates subtract one: from x 5, boundary 5.0 floors to 5 and
            // becomes 4.
            x = MathHelper.func_76128_c(ix) - (side == EnumFacing.EAST ? 1 : 0);
            y = MathHelper.func_76128_c(iy) - (side == EnumFacing.UP ? 1 : 0);
            z = MathHelper.func_76128_c(iz) - (side == EnumFacing.SOUTH ? 1 : 0);

            scratch.func_181079_c(x, y, z);
            IBlockState state = mc.field_71441_e.func_180495_p(scratch);
            Block block = state.func_177230_c();
            if (block.func_176209_a(state, false)) {
                MovingObjectPosition hit = block.func_180636_a(mc.field_71441_e, scratch, new Vec3(ix, iy, iz), to);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public static MovingObjectPosition rayTraceBlocks(double blockReachDistance, float rotationYaw, float rotationPitch) {
        Vec3 eyes = new Vec3(mc.field_71439_g.field_70165_t,
                mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e(),
                mc.field_71439_g.field_70161_v);
        // Both angles become negated radians. Yaw 0 and pitch 0 give a look vector of about (0, 0,
        // 1), and pitch 90 gives (0, -1, 0). The vector has unit length, so the end lies
        // blockReachDistance away.
        float yRot = (rotationYaw *= -0.017453292f) - 3.1415927f;
        float horizontalScale = -MathHelper.func_76134_b(rotationPitch *= -0.017453292f);
        Vec3 look = new Vec3(MathHelper.func_76126_a(yRot) * horizontalScale, MathHelper.func_76126_a(rotationPitch), MathHelper.func_76134_b(yRot) * horizontalScale);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
        return mc.field_71441_e.func_147447_a(eyes, end, false, false, false);
    }

    /* Picks the side (0 or 1) beside the entity with more open drop below it, or -1 if none is better than straight ahead */
    public static int dropSide(Entity entity, int prev) {
        double dx = entity.field_70165_t - mc.field_71439_g.field_70165_t;
        double dz = entity.field_70161_v - mc.field_71439_g.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        // With the entity straight above or below the player there is no horizontal direction, and
        // the division would be by zero.
        if (dist < 0.001d) return -1;
        dx /= dist;
        dz /= dist;
        // (ox, oz) is forward turned a quarter turn and points to side 1; side 0 uses its
        // negative.
        double ox = -dz;
        double oz = dx;

        // Samples 1 to 4 blocks out weigh 2 and those at 6 and 8 weigh 1, so a direction scores at
        // most 4*3*2 + 2*3*1 = 30.
        int[] distances = new int[]{1, 2, 3, 4, 6, 8};
        int side0Score = 0;
        int aheadScore = 0;
        int side1Score = 0;
        double y = entity.field_70163_u;

        for (int distance : distances) {
            int w = (distance < 6) ? 2 : 1;
            double x = entity.field_70165_t + distance * dx;
            double z = entity.field_70161_v + distance * dz;
            for (int i = -1; i <= 1; ++i) {
                double tx = x + ox * i;
                double tz = z + oz * i;
                // A sample counts as open when the trace from the entity's height down six blocks
                // hits nothing.
                if (mc.field_71441_e.func_72901_a(new Vec3(tx, y, tz), new Vec3(tx, y - 6d, tz), true) == null)
                    aheadScore += w;
            }

            x = entity.field_70165_t - distance * ox;
            z = entity.field_70161_v - distance * oz;
            for (int i = -1; i <= 1; ++i) {
                double tx = x + dx * i;
                double tz = z + dz * i;
                if (mc.field_71441_e.func_72901_a(new Vec3(tx, y, tz), new Vec3(tx, y - 6d, tz), true) == null)
                    side0Score += w;
            }

            x = entity.field_70165_t + distance * ox;
            z = entity.field_70161_v + distance * oz;
            for (int i = -1; i <= 1; ++i) {
                double tx = x + dx * i;
                double tz = z + dz * i;
                if (mc.field_71441_e.func_72901_a(new Vec3(tx, y, tz), new Vec3(tx, y - 6d, tz), true) == null)
                    side1Score += w;
            }
        }

        if (side0Score == 0 && side1Score == 0) return -1;
        if (aheadScore >= side0Score && aheadScore >= side1Score) return -1;
        // A side tie keeps the previous answer; with no previous answer a tie gives 1.
        if (side0Score == side1Score && prev != -1) return prev;
        return (side0Score > side1Score) ? 0 : 1;
    }

    /**
     * Squared distance with no square root, for comparison against a squared limit.
     */
    public static double distanceSq(double x, double y, double z, Vec3 ep) {
        double dx = x - ep.field_72450_a;
        double dy = y - ep.field_72448_b;
        double dz = z - ep.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Negated dot product of ep's horizontal offset with (dx, dz), positive when ep lies behind
     * the point. With direction (1, 0) and ep 3 blocks toward smaller x it gives 3. It ignores y
     * and scales with the direction's length.
     */
    public static double behind(double x, double z, double dx, double dz, Vec3 ep) {
        double rx = ep.field_72450_a - x;
        double rz = ep.field_72449_c - z;
        return -(rx * dx + rz * dz);
    }
}
