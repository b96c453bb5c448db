// Stand-in for the host (Minecraft 1.8.9): a double wooden slab.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoubleWoodSlab extends BlockSlab {
    public BlockDoubleWoodSlab() {
        super(Material.field_151575_d);
    }

    @Override
    public boolean func_176552_j() {
        return true;
    }
}
