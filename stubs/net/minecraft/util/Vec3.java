// Stand-in for the host (Minecraft 1.8.9): an immutable double x/y/z vector.
package net.minecraft.util;

public class Vec3 {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public Vec3(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /** v minus this. */
    public Vec3 func_72444_a(Vec3 v) {
        return new Vec3(v.field_72450_a - field_72450_a, v.field_72448_b - field_72448_b, v.field_72449_c - field_72449_c);
    }

    public Vec3 func_72432_b() {
        double len = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return len < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72430_b(Vec3 v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public Vec3 func_72431_c(Vec3 v) {
        return new Vec3(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public Vec3 func_178788_d(Vec3 v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    public Vec3 func_178787_e(Vec3 v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public double func_72438_d(Vec3 v) {
        return Math.sqrt(func_72436_e(v));
    }

    public double func_72436_e(Vec3 v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_72433_c() {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    /** The point on the line from this to v whose x is the given value, or null when it is not between them. */
    public Vec3 func_72429_b(Vec3 v, double x) {
        double d = v.field_72450_a - field_72450_a;
        if (d * d < 1.0E-7D) return null;
        double t = (x - field_72450_a) / d;
        return t >= 0 && t <= 1 ? lerp(v, t) : null;
    }

    public Vec3 func_72435_c(Vec3 v, double y) {
        double d = v.field_72448_b - field_72448_b;
        if (d * d < 1.0E-7D) return null;
        double t = (y - field_72448_b) / d;
        return t >= 0 && t <= 1 ? lerp(v, t) : null;
    }

    public Vec3 func_72434_d(Vec3 v, double z) {
        double d = v.field_72449_c - field_72449_c;
        if (d * d < 1.0E-7D) return null;
        double t = (z - field_72449_c) / d;
        return t >= 0 && t <= 1 ? lerp(v, t) : null;
    }

    private Vec3 lerp(Vec3 v, double t) {
        return new Vec3(field_72450_a + (v.field_72450_a - field_72450_a) * t, field_72448_b + (v.field_72448_b - field_72448_b) * t,
                field_72449_c + (v.field_72449_c - field_72449_c) * t);
    }

    /** Rotates about the x axis by the angle in radians. */
    public Vec3 func_178789_a(float angle) {
        float c = MathHelper.func_76134_b(angle), s = MathHelper.func_76126_a(angle);
        return new Vec3(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
    }

    /** Rotates about the y axis by the angle in radians. */
    public Vec3 func_178785_b(float angle) {
        float c = MathHelper.func_76134_b(angle), s = MathHelper.func_76126_a(angle);
        return new Vec3(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
