// Stand-in for the host (Minecraft 1.8.9): the flower pot (a small container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFlowerPot extends BlockContainer {
    public BlockFlowerPot() {
        super(Material.field_151594_q);
        this.func_149676_a(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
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
