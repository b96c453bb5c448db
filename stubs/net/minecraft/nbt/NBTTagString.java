// Stand-in for the host (Minecraft 1.8.9): an NBT string.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(this.data);
    }

    public String func_150285_a_() {
        return this.data;
    }

    @Override
    public String toString() {
        return "\"" + this.data + "\"";
    }
}
