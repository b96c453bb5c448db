// Stand-in for the host (Minecraft 1.8.9): a chunk's x/z coordinates (blocks / 16) with value equality.
package net.minecraft.world;

public class ChunkCoordIntPair {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public static long func_77272_a(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    public int func_180334_c() {
        return (this.field_77276_a << 4) + 8;
    }

    public int func_180333_d() {
        return (this.field_77275_b << 4) + 8;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChunkCoordIntPair)) return false;
        ChunkCoordIntPair c = (ChunkCoordIntPair) o;
        return field_77276_a == c.field_77276_a && field_77275_b == c.field_77275_b;
    }

    @Override
    public int hashCode() {
        return 31 * field_77276_a + field_77275_b;
    }

    @Override
    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}
