// Stand-in for the host (Minecraft 1.8.9): an integer x/y/z triple with value equality.
package net.minecraft.util;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i field_177959_e = new Vec3i(0, 0, 0);
    private final int field_177962_a;
    private final int field_177960_b;
    private final int field_177961_c;

    public Vec3i(int x, int y, int z) {
        this.field_177962_a = x;
        this.field_177960_b = y;
        this.field_177961_c = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() {
        return this.field_177962_a;
    }

    public int func_177956_o() {
        return this.field_177960_b;
    }

    public int func_177952_p() {
        return this.field_177961_c;
    }

    public Vec3i func_177955_d(Vec3i v) {
        int x = func_177958_n(), y = func_177956_o(), z = func_177952_p();
        return new Vec3i(y * v.func_177952_p() - z * v.func_177956_o(), z * v.func_177958_n() - x * v.func_177952_p(),
                x * v.func_177956_o() - y * v.func_177958_n());
    }

    public double func_177954_c(double x, double y, double z) {
        double dx = func_177958_n() - x, dy = func_177956_o() - y, dz = func_177952_p() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177957_d(double x, double y, double z) {
        double dx = func_177958_n() + 0.5D - x, dy = func_177956_o() + 0.5D - y, dz = func_177952_p() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177951_i(Vec3i v) {
        return func_177954_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public int compareTo(Vec3i v) {
        if (func_177956_o() != v.func_177956_o()) return func_177956_o() - v.func_177956_o();
        if (func_177952_p() != v.func_177952_p()) return func_177952_p() - v.func_177952_p();
        return func_177958_n() - v.func_177958_n();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }
}
