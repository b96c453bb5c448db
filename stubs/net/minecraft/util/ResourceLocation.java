// Stand-in for the host (Minecraft 1.8.9): a "domain:path" resource name (domain defaults to minecraft).
package net.minecraft.util;

public class ResourceLocation {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        if (i >= 0) {
            this.field_110626_a = i > 0 ? name.substring(0, i).toLowerCase() : "minecraft";
            this.field_110625_b = name.substring(i + 1);
        } else {
            this.field_110626_a = "minecraft";
            this.field_110625_b = name;
        }
    }

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase();
        this.field_110625_b = path;
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ':' + field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return field_110626_a.equals(r.field_110626_a) && field_110625_b.equals(r.field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }
}
