// Stand-in for the host (Minecraft 1.8.9): a block's properties and every combination of their values, one canonical state each.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlockState {
    private final Block field_177627_c;
    private final ImmutableList<IProperty> field_177624_d;
    private final ImmutableList<IBlockState> field_177625_e;
    private final Map<Map<IProperty, Comparable>, BlockState.StateImplementation> byValues = new HashMap<>();

    public BlockState(Block block, IProperty... properties) {
        this.field_177627_c = block;
        IProperty[] sorted = properties.clone();
        Arrays.sort(sorted, Comparator.comparing(IProperty::func_177701_a));
        this.field_177624_d = ImmutableList.copyOf(sorted);
        List<Map<IProperty, Comparable>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty p : this.field_177624_d) {
            List<Map<IProperty, Comparable>> next = new ArrayList<>();
            for (Map<IProperty, Comparable> m : combos) {
                for (Object v : p.func_177700_c()) {
                    Map<IProperty, Comparable> c = new LinkedHashMap<>(m);
                    c.put(p, (Comparable) v);
                    next.add(c);
                }
            }
            combos = next;
        }
        List<IBlockState> states = new ArrayList<>();
        for (Map<IProperty, Comparable> m : combos) {
            BlockState.StateImplementation s = new BlockState.StateImplementation(block, ImmutableMap.copyOf(m));
            byValues.put(s.field_177237_b, s);
            states.add(s);
        }
        this.field_177625_e = ImmutableList.copyOf(states);
    }

    public ImmutableList<IBlockState> func_177619_a() {
        return field_177625_e;
    }

    public IBlockState func_177621_b() {
        return field_177625_e.get(0);
    }

    public Block func_177622_c() {
        return field_177627_c;
    }

    public Collection<IProperty> func_177623_d() {
        return field_177624_d;
    }

    @Override
    public String toString() {
        return "BlockState{block=" + field_177627_c.getRegistryName() + ", properties=" + field_177624_d + "}";
    }

    public class StateImplementation extends BlockStateBase {
        private final Block field_177239_a;
        private final ImmutableMap<IProperty, Comparable> field_177237_b;

        private StateImplementation(Block block, ImmutableMap<IProperty, Comparable> values) {
            this.field_177239_a = block;
            this.field_177237_b = values;
        }

        @Override
        public Collection<IProperty> func_177227_a() {
            return java.util.Collections.unmodifiableCollection(field_177237_b.keySet());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!field_177237_b.containsKey(property)) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockState.this);
            }
            return property.func_177699_b().cast(field_177237_b.get(property));
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!field_177237_b.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockState.this);
            }
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block "
                        + field_177239_a.getRegistryName() + ", it is not an allowed value");
            }
            if (field_177237_b.get(property).equals(value)) {
                return this;
            }
            Map<IProperty, Comparable> m = new LinkedHashMap<>(field_177237_b);
            m.put(property, value);
            return byValues.get(m);
        }

        @Override
        public ImmutableMap<IProperty, Comparable> func_177228_b() {
            return field_177237_b;
        }

        @Override
        public Block func_177230_c() {
            return field_177239_a;
        }
    }
}
