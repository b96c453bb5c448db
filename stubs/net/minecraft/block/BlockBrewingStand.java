// Stand-in for the host (Minecraft 1.8.9): the brewing stand (a container block with a low base).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBrewingStand extends BlockContainer {
    public BlockBrewingStand() {
        super(Material.field_151573_f);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
