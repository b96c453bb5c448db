// Stand-in for the host (Minecraft 1.8.9): properties are equal when class, name and allowed values are.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> field_177704_a;
    private final String field_177703_b;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.field_177704_a = valueClass;
        this.field_177703_b = name;
    }

    @Override
    public String func_177701_a() {
        return field_177703_b;
    }

    @Override
    public Class<T> func_177699_b() {
        return field_177704_a;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + field_177703_b + ", clazz=" + field_177704_a + ", values=" + func_177700_c() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PropertyHelper<?> p = (PropertyHelper<?>) o;
        return field_177704_a.equals(p.field_177704_a) && field_177703_b.equals(p.field_177703_b) && func_177700_c().equals(p.func_177700_c());
    }

    @Override
    public int hashCode() {
        return 31 * field_177704_a.hashCode() + field_177703_b.hashCode();
    }
}
