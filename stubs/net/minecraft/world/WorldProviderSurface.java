// Stand-in for the host (Minecraft 1.8.9): the overworld (dimension 0).
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    public WorldProviderSurface() {
        this.field_76574_g = 0;
        this.field_76575_d = false;
    }

    @Override
    public boolean func_76569_d() {
        return true;
    }

    @Override
    public String func_80007_l() {
        return "Overworld";
    }

    @Override
    public String func_177498_l() {
        return "";
    }
}
