// Stand-in for the host (Minecraft 1.8.9): a ladder on the face of the block behind it; a 1/8 slab with a box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.world.IBlockAccess;

public class BlockLadder extends Block {
    public static final PropertyDirection field_176382_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    protected BlockLadder() {
        super(Material.field_151594_q);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176382_a, EnumFacing.NORTH));
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.CUTOUT;
    }

    @Override
    public void func_180654_a(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() != this) {
            return;
        }
        float t = 0.125F;
        switch (state.func_177229_b(field_176382_a)) {
            case NORTH: this.func_149676_a(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F); break;
            case SOUTH: this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t); break;
            case WEST: this.func_149676_a(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); break;
            default: this.func_149676_a(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176382_a, EnumFacing.func_82600_a(meta).func_176740_k().func_176720_b() ? EnumFacing.func_82600_a(meta) : EnumFacing.NORTH);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176382_a).func_176745_a();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176382_a);
    }
}
