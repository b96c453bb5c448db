// Stand-in for the host (Minecraft 1.8.9): owns the one WorldRenderer; draw() hands nothing to GL and drops the vertices.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(2097152);
    private final WorldRenderer field_178183_a;

    public Tessellator(int bufferSize) {
        this.field_178183_a = new WorldRenderer(bufferSize);
    }

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public void func_78381_a() {
        this.field_178183_a.func_178977_d();
    }

    public WorldRenderer func_178180_c() {
        return this.field_178183_a;
    }
}
