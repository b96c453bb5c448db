// Stand-in for the host (Minecraft 1.8.9): a property whose values are (some of) an enum's constants.
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;
import net.minecraft.util.IStringSerializable;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> field_177707_a;
    private final Map<String, T> field_177706_b = new HashMap<>();

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
        super(name, valueClass);
        this.field_177707_a = ImmutableSet.copyOf(allowed);
        for (T t : allowed) {
            field_177706_b.put(t.func_176610_l(), t);
        }
    }

    @Override
    public Collection<T> func_177700_c() {
        return field_177707_a;
    }

    @Override
    public String func_177702_a(T value) {
        return value.func_176610_l();
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, Predicates.<T>alwaysTrue());
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
        java.util.List<T> list = new java.util.ArrayList<>();
        for (T t : clazz.getEnumConstants()) {
            if (filter.apply(t)) list.add(t);
        }
        return new PropertyEnum<>(name, clazz, list);
    }

    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values) {
        return new PropertyEnum<>(name, clazz, Arrays.asList(values));
    }
}
