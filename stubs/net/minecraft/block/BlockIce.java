// Stand-in for the host (Minecraft 1.8.9): ice: slippery and see-through.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.EnumWorldBlockLayer;

public class BlockIce extends BlockBreakable {
    public BlockIce() {
        super(Material.field_151588_w, false);
        this.field_149765_K = 0.98F;
    }

    @Override
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.TRANSLUCENT;
    }
}
