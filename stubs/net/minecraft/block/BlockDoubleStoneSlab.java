// Stand-in for the host (Minecraft 1.8.9): a double stone slab.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoubleStoneSlab extends BlockSlab {
    public BlockDoubleStoneSlab() {
        super(Material.field_151576_e);
    }

    @Override
    public boolean func_176552_j() {
        return true;
    }
}
