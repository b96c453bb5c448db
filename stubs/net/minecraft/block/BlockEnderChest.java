// Stand-in for the host (Minecraft 1.8.9): the ender chest (with its tile entity).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEnderChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockEnderChest extends BlockContainer {
    public static final PropertyDirection field_176437_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    protected BlockEnderChest() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176437_a, EnumFacing.NORTH));
        this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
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
    public int func_149645_b() {
        return 2;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityEnderChest();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        return this.func_176223_P().func_177226_a(field_176437_a, facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176437_a).func_176745_a();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176437_a);
    }
}
