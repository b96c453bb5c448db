// Stand-in for the host (Minecraft 1.8.9): a tripwire hook on a wall; no box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockTripWireHook extends Block {
    public static final PropertyDirection field_176264_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool field_176263_b = PropertyBool.func_177716_a("powered");
    public static final PropertyBool field_176265_M = PropertyBool.func_177716_a("attached");
    public static final PropertyBool field_176266_N = PropertyBool.func_177716_a("suspended");

    public BlockTripWireHook() {
        super(Material.field_151594_q);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176264_a, EnumFacing.NORTH).func_177226_a(field_176263_b, false)
                .func_177226_a(field_176265_M, false).func_177226_a(field_176266_N, false));
    }

    @Override
    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        return null;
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
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176264_a, EnumFacing.func_176731_b(meta & 3)).func_177226_a(field_176263_b, (meta & 8) > 0)
                .func_177226_a(field_176265_M, (meta & 4) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176264_a).func_176736_b();
        if (state.func_177229_b(field_176263_b)) meta |= 8;
        if (state.func_177229_b(field_176265_M)) meta |= 4;
        return meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176264_a, field_176263_b, field_176265_M, field_176266_N);
    }
}
