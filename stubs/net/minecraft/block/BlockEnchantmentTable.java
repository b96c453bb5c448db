// Stand-in for the host (Minecraft 1.8.9): the enchanting table (a container block, 3/4 high).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockEnchantmentTable extends BlockContainer {
    public BlockEnchantmentTable() {
        super(Material.field_151576_e);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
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
