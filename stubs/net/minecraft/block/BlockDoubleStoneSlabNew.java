// Stand-in for the host (Minecraft 1.8.9): a double red sandstone slab.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoubleStoneSlabNew extends BlockSlab {
    public BlockDoubleStoneSlabNew() {
        super(Material.field_151576_e);
    }

    @Override
    public boolean func_176552_j() {
        return true;
    }
}
