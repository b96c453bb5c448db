// Stand-in for the host (Minecraft 1.8.9): an NBT list (all elements of one tag type).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> field_74747_a = new ArrayList<NBTBase>();
    private byte field_74746_b = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    public void func_74742_a(NBTBase tag) {
        if (this.field_74746_b == 0) {
            this.field_74746_b = tag.func_74732_a();
        } else if (this.field_74746_b != tag.func_74732_a()) {
            return;
        }
        this.field_74747_a.add(tag);
    }

    public NBTBase func_179238_g(int i) {
        return i >= 0 && i < this.field_74747_a.size() ? this.field_74747_a.get(i) : null;
    }

    public int func_74745_c() {
        return this.field_74747_a.size();
    }

    public int func_150303_d() {
        return this.field_74746_b;
    }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = this.func_179238_g(i);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        NBTBase tag = this.func_179238_g(i);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.field_74746_b = this.field_74746_b;
        for (NBTBase tag : this.field_74747_a) {
            copy.field_74747_a.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public String toString() {
        return this.field_74747_a.toString();
    }
}
