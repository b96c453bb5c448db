// Stand-in for the host (Minecraft 1.8.9): the base of the NBT tags (ids: 2 short, 3 int, 8 string, 9 list, 10 compound).
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A numeric tag readable as any number type. */
    public abstract static class NBTPrimitive extends NBTBase {
        public abstract int func_150287_d();

        public abstract short func_150289_e();
    }
}
