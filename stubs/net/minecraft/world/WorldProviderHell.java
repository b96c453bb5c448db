// Stand-in for the host (Minecraft 1.8.9): the nether (dimension -1).
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
    public WorldProviderHell() {
        this.field_76574_g = -1;
        this.field_76575_d = true;
    }

    @Override
    public boolean func_76569_d() {
        return false;
    }

    @Override
    public String func_80007_l() {
        return "Nether";
    }

    @Override
    public String func_177498_l() {
        return "_nether";
    }
}
