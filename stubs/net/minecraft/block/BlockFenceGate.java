// Stand-in for the host (Minecraft 1.8.9): a fence gate: facing and open; closed it has a 1.5 high box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockFenceGate extends BlockDirectional {
    public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open");
    public static final PropertyBool field_176465_b = PropertyBool.func_177716_a("powered");
    public static final PropertyBool field_176467_M = PropertyBool.func_177716_a("in_wall");

    public BlockFenceGate() {
        super(Material.field_151575_d);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176466_a, false).func_177226_a(field_176465_b, false)
                .func_177226_a(field_176467_M, false));
    }

    @Override
    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        if (state.func_177229_b(field_176466_a)) {
            return null;
        }
        EnumFacing.Axis axis = state.func_177229_b(field_176387_N).func_176740_k();
        double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        return axis == EnumFacing.Axis.Z ? new AxisAlignedBB(x, y, z + 0.375D, x + 1, y + 1.5D, z + 0.625D)
                : new AxisAlignedBB(x + 0.375D, y, z, x + 0.625D, y + 1.5D, z + 1);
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
        return this.func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_176731_b(meta)).func_177226_a(field_176466_a, (meta & 4) != 0)
                .func_177226_a(field_176465_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176387_N).func_176736_b();
        if (state.func_177229_b(field_176466_a)) meta |= 4;
        if (state.func_177229_b(field_176465_b)) meta |= 8;
        return meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176387_N, field_176466_a, field_176465_b, field_176467_M);
    }
}
