// Stand-in for the host (Minecraft 1.8.9): a facing property (all six faces or a subset such as the horizontal ones).
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import net.minecraft.util.EnumFacing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, values);
    }

    public static PropertyDirection func_177714_a(String name) {
        return func_177712_a(name, Predicates.<EnumFacing>alwaysTrue());
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> list = new ArrayList<>();
        for (EnumFacing f : EnumFacing.values()) {
            if (filter.apply(f)) list.add(f);
        }
        return new PropertyDirection(name, list);
    }
}
