// Stand-in for the host (Minecraft 1.8.9): a pumpkin facing a horizontal direction.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockPumpkin extends BlockDirectional {
    protected BlockPumpkin() {
        super(Material.field_151572_C);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.NORTH));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176387_N).func_176736_b();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176387_N);
    }
}
