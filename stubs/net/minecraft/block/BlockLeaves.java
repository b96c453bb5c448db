// Stand-in for the host (Minecraft 1.8.9): leaves.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.EnumWorldBlockLayer;

public abstract class BlockLeaves extends BlockLeavesBase {
    public BlockLeaves() {
        super(Material.field_151584_j);
        this.func_149711_c(0.2F);
    }

    @Override
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.CUTOUT;
    }
}
