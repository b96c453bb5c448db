// Stand-in for the host (Minecraft 1.8.9): an axis-aligned box with the geometry entities and ray traces use.
package net.minecraft.util;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public static AxisAlignedBB func_178781_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    /** Stretches the box in the direction of the given motion (negative values move the min side). */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double x0 = field_72340_a, y0 = field_72338_b, z0 = field_72339_c, x1 = field_72336_d, y1 = field_72337_e, z1 = field_72334_f;
        if (x < 0) x0 += x; else x1 += x;
        if (y < 0) y0 += y; else y1 += y;
        if (z < 0) z0 += z; else z1 += z;
        return new AxisAlignedBB(x0, y0, z0, x1, y1, z1);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_72331_e(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d - x, field_72337_e - y, field_72334_f - z);
    }

    public AxisAlignedBB func_111270_a(AxisAlignedBB o) {
        return new AxisAlignedBB(Math.min(field_72340_a, o.field_72340_a), Math.min(field_72338_b, o.field_72338_b),
                Math.min(field_72339_c, o.field_72339_c), Math.max(field_72336_d, o.field_72336_d),
                Math.max(field_72337_e, o.field_72337_e), Math.max(field_72334_f, o.field_72334_f));
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** How far the box o, moving by x, may move along x before it hits this box. */
    public double func_72316_a(AxisAlignedBB o, double x) {
        if (o.field_72337_e <= field_72338_b || o.field_72338_b >= field_72337_e || o.field_72334_f <= field_72339_c || o.field_72339_c >= field_72334_f) {
            return x;
        }
        if (x > 0 && o.field_72336_d <= field_72340_a) {
            double d = field_72340_a - o.field_72336_d;
            if (d < x) x = d;
        } else if (x < 0 && o.field_72340_a >= field_72336_d) {
            double d = field_72336_d - o.field_72340_a;
            if (d > x) x = d;
        }
        return x;
    }

    /** How far the box o, moving by y, may move along y before it hits this box. */
    public double func_72323_b(AxisAlignedBB o, double y) {
        if (o.field_72336_d <= field_72340_a || o.field_72340_a >= field_72336_d || o.field_72334_f <= field_72339_c || o.field_72339_c >= field_72334_f) {
            return y;
        }
        if (y > 0 && o.field_72337_e <= field_72338_b) {
            double d = field_72338_b - o.field_72337_e;
            if (d < y) y = d;
        } else if (y < 0 && o.field_72338_b >= field_72337_e) {
            double d = field_72337_e - o.field_72338_b;
            if (d > y) y = d;
        }
        return y;
    }

    /** How far the box o, moving by z, may move along z before it hits this box. */
    public double func_72322_c(AxisAlignedBB o, double z) {
        if (o.field_72336_d <= field_72340_a || o.field_72340_a >= field_72336_d || o.field_72337_e <= field_72338_b || o.field_72338_b >= field_72337_e) {
            return z;
        }
        if (z > 0 && o.field_72334_f <= field_72339_c) {
            double d = field_72339_c - o.field_72334_f;
            if (d < z) z = d;
        } else if (z < 0 && o.field_72339_c >= field_72334_f) {
            double d = field_72334_f - o.field_72339_c;
            if (d > z) z = d;
        }
        return z;
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b
                && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    public boolean func_72318_a(Vec3 v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b
                && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    public double func_72320_b() {
        return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0D;
    }

    /** The first point where the segment from a to b enters this box, with the face it crosses; null when it misses. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        Vec3 best = null;
        EnumFacing side = null;
        Vec3[] hits = {
                a.func_72429_b(b, field_72340_a), a.func_72429_b(b, field_72336_d),
                a.func_72435_c(b, field_72338_b), a.func_72435_c(b, field_72337_e),
                a.func_72434_d(b, field_72339_c), a.func_72434_d(b, field_72334_f)};
        EnumFacing[] faces = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};
        for (int i = 0; i < 6; i++) {
            Vec3 h = hits[i];
            if (h == null) continue;
            boolean inside = i < 2 ? inYZ(h) : i < 4 ? inXZ(h) : inXY(h);
            if (!inside) continue;
            if (best == null || a.func_72436_e(h) < a.func_72436_e(best)) {
                best = h;
                side = faces[i];
            }
        }
        return best == null ? null : new MovingObjectPosition(best, side);
    }

    private boolean inYZ(Vec3 v) {
        return v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
    }

    private boolean inXZ(Vec3 v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
    }

    private boolean inXY(Vec3 v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e;
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
