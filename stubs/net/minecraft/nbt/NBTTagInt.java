// Stand-in for the host (Minecraft 1.8.9): an NBT int.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(this.data);
    }

    @Override
    public int func_150287_d() {
        return this.data;
    }

    @Override
    public short func_150289_e() {
        return (short) this.data;
    }

    @Override
    public String toString() {
        return String.valueOf(this.data);
    }
}
