// Stand-in for the host (Minecraft 1.8.9): an integer block state property over a range.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final ImmutableSet<Integer> field_177720_a;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        Set<Integer> set = new LinkedHashSet<>();
        for (int i = min; i <= max; i++) set.add(i);
        this.field_177720_a = ImmutableSet.copyOf(set);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        return field_177720_a;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }
}
