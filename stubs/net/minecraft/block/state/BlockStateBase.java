// Stand-in for the host (Minecraft 1.8.9): shared parts of block states (cycling a value, the "block[prop=value]" text).
package net.minecraft.block.state;

import net.minecraft.block.properties.IProperty;

import java.util.Iterator;
import java.util.Map;

public abstract class BlockStateBase implements IBlockState {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
        Iterator<T> it = property.func_177700_c().iterator();
        T current = this.func_177229_b(property);
        T first = null;
        while (it.hasNext()) {
            T t = it.next();
            if (first == null) first = t;
            if (t.equals(current)) {
                return this.func_177226_a(property, it.hasNext() ? it.next() : first);
            }
        }
        return this.func_177226_a(property, first);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.func_177230_c().getRegistryName());
        if (!this.func_177228_b().isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<IProperty, Comparable> e : this.func_177228_b().entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().func_177701_a()).append('=').append(e.getKey().func_177702_a(e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
