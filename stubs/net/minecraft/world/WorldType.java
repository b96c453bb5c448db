// Stand-in for the host (Minecraft 1.8.9): the world generator kinds (only the names matter here).
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");
    public static final WorldType field_77138_c = new WorldType("flat");

    private final String field_77133_f;

    private WorldType(String name) {
        this.field_77133_f = name;
    }

    public String func_77127_a() {
        return field_77133_f;
    }

    public static WorldType func_77130_a(String name) {
        return field_77138_c.field_77133_f.equalsIgnoreCase(name) ? field_77138_c : field_77137_b;
    }
}
