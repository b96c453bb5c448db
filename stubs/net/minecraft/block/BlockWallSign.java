// Stand-in for the host (Minecraft 1.8.9): a sign on a wall, facing away from it.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockWallSign extends BlockSign {
    public static final PropertyDirection field_176412_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockWallSign() {
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176412_a, EnumFacing.NORTH));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        return this.func_176223_P().func_177226_a(field_176412_a, facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176412_a).func_176745_a();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176412_a);
    }
}
