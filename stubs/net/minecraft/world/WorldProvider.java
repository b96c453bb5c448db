// Stand-in for the host (Minecraft 1.8.9): a dimension (0 overworld, -1 nether, 1 end) a world belongs to.
package net.minecraft.world;

public abstract class WorldProvider {
    protected World field_76579_a;
    protected boolean field_76575_d;
    protected int field_76574_g;

    public static WorldProvider func_76570_a(int dimension) {
        return dimension == -1 ? new WorldProviderHell() : dimension == 1 ? new WorldProviderEnd() : new WorldProviderSurface();
    }

    public final void func_76558_a(World world) {
        this.field_76579_a = world;
    }

    public int func_177502_q() {
        return field_76574_g;
    }

    public boolean func_177495_o() {
        return field_76575_d;
    }

    public boolean func_76569_d() {
        return true;
    }

    public abstract String func_80007_l();

    public abstract String func_177498_l();
}
