// Stand-in for the host (Minecraft 1.8.9): the six block faces in packet index order, with axes and planes.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, 1, 0, 0);

    public static final EnumFacing[] field_82609_l = new EnumFacing[6];
    public static final EnumFacing[] field_176754_o = new EnumFacing[4];

    private final int field_176748_g;
    private final int field_176759_h;
    private final int field_176760_i;
    private final String field_176757_j;
    private final EnumFacing.Axis field_176758_k;
    private final EnumFacing.AxisDirection field_176755_l;
    private final Vec3i field_176756_m;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection dir, EnumFacing.Axis axis,
               int dx, int dy, int dz) {
        this.field_176748_g = index;
        this.field_176759_h = opposite;
        this.field_176760_i = horizontalIndex;
        this.field_176757_j = name;
        this.field_176758_k = axis;
        this.field_176755_l = dir;
        this.field_176756_m = new Vec3i(dx, dy, dz);
    }

    public int func_176745_a() {
        return field_176748_g;
    }

    public int func_176736_b() {
        return field_176760_i;
    }

    public EnumFacing.AxisDirection func_176743_c() {
        return field_176755_l;
    }

    public EnumFacing func_176734_d() {
        return field_82609_l[field_176759_h];
    }

    /** Turns clockwise (seen from above) around the y axis; only for horizontal faces. */
    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public EnumFacing func_176735_f() {
        switch (this) {
            case NORTH: return WEST;
            case EAST: return NORTH;
            case SOUTH: return EAST;
            case WEST: return SOUTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int func_82601_c() {
        return field_176756_m.func_177958_n();
    }

    public int func_96559_d() {
        return field_176756_m.func_177956_o();
    }

    public int func_82599_e() {
        return field_176756_m.func_177952_p();
    }

    public String func_176742_j() {
        return field_176757_j;
    }

    public EnumFacing.Axis func_176740_k() {
        return field_176758_k;
    }

    public Vec3i func_176730_m() {
        return field_176756_m;
    }

    public static EnumFacing func_176739_a(String name) {
        if (name == null) return null;
        for (EnumFacing f : values()) {
            if (f.field_176757_j.equals(name.toLowerCase())) return f;
        }
        return null;
    }

    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[MathHelper.func_76130_a(index % field_82609_l.length)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return field_176754_o[MathHelper.func_76130_a(horizontalIndex % field_176754_o.length)];
    }

    /** The horizontal face a yaw (degrees) looks towards: 0 south, 90 west, 180 north, 270 east. */
    public static EnumFacing func_176733_a(double yaw) {
        return func_176731_b(MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3);
    }

    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing best = NORTH;
        float max = Float.MIN_VALUE;
        for (EnumFacing f : field_82609_l) {
            float d = x * f.func_82601_c() + y * f.func_96559_d() + z * f.func_82599_e();
            if (d > max) {
                max = d;
                best = f;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return field_176757_j;
    }

    @Override
    public String func_176610_l() {
        return field_176757_j;
    }

    static {
        for (EnumFacing f : values()) {
            field_82609_l[f.field_176748_g] = f;
            if (f.func_176740_k().func_176720_b()) {
                field_176754_o[f.field_176760_i] = f;
            }
        }
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", EnumFacing.Plane.HORIZONTAL),
        Y("y", EnumFacing.Plane.VERTICAL),
        Z("z", EnumFacing.Plane.HORIZONTAL);

        private final String field_176725_e;
        private final EnumFacing.Plane field_176723_f;

        Axis(String name, EnumFacing.Plane plane) {
            this.field_176725_e = name;
            this.field_176723_f = plane;
        }

        public String func_176719_a() {
            return field_176725_e;
        }

        public boolean func_176722_c() {
            return field_176723_f == EnumFacing.Plane.VERTICAL;
        }

        public boolean func_176720_b() {
            return field_176723_f == EnumFacing.Plane.HORIZONTAL;
        }

        public EnumFacing.Plane func_176716_d() {
            return field_176723_f;
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k() == this;
        }

        @Override
        public String toString() {
            return field_176725_e;
        }

        @Override
        public String func_176610_l() {
            return field_176725_e;
        }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int field_179528_c;
        private final String field_179525_d;

        AxisDirection(int offset, String description) {
            this.field_179528_c = offset;
            this.field_179525_d = description;
        }

        public int func_179524_a() {
            return field_179528_c;
        }

        @Override
        public String toString() {
            return field_179525_d;
        }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[]{NORTH, EAST, SOUTH, WEST} : new EnumFacing[]{UP, DOWN};
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k().func_176716_d() == this;
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return Iterators.forArray(func_179516_a());
        }
    }
}
