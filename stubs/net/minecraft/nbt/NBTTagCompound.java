// Stand-in for the host (Minecraft 1.8.9): an NBT compound (named tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> field_74784_a = new LinkedHashMap<String, NBTBase>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public Set<String> func_150296_c() {
        return this.field_74784_a.keySet();
    }

    public void func_74782_a(String key, NBTBase value) {
        this.field_74784_a.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        this.field_74784_a.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        this.field_74784_a.put(key, new NBTTagInt(value));
    }

    public void func_74778_a(String key, String value) {
        this.field_74784_a.put(key, new NBTTagString(value));
    }

    public NBTBase func_74781_a(String key) {
        return this.field_74784_a.get(key);
    }

    public boolean func_74764_b(String key) {
        return this.field_74784_a.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        NBTBase tag = this.field_74784_a.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive);
    }

    public short func_74765_d(String key) {
        NBTBase tag = this.field_74784_a.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150289_e() : 0;
    }

    public int func_74762_e(String key) {
        NBTBase tag = this.field_74784_a.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    public String func_74779_i(String key) {
        NBTBase tag = this.field_74784_a.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = this.field_74784_a.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key when it holds tags of the given type; otherwise an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = this.field_74784_a.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    public void func_82580_o(String key) {
        this.field_74784_a.remove(key);
    }

    public boolean func_82582_d() {
        return this.field_74784_a.isEmpty();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : this.field_74784_a.entrySet()) {
            copy.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public String toString() {
        return this.field_74784_a.toString();
    }
}
