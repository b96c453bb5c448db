// Stand-in for the host (Minecraft 1.8.9): a snow layer (1 to 8 eighths high); one layer can be replaced.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSnow extends Block {
    public static final PropertyInteger field_176315_a = PropertyInteger.func_177719_a("layers", 1, 8);

    protected BlockSnow() {
        super(Material.field_151597_y);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176315_a, 1));
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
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
    public void func_180654_a(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        int layers = state.func_177230_c() == this ? state.func_177229_b(field_176315_a) : 1;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, layers / 8.0F, 1.0F);
    }

    @Override
    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        int layers = state.func_177229_b(field_176315_a) - 1;
        double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        return new AxisAlignedBB(x, y, z, x + 1, y + layers * 0.125D, z + 1);
    }

    @Override
    public boolean func_176200_f(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() != this || state.func_177229_b(field_176315_a) == 1;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176315_a, (meta & 7) + 1);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176315_a) - 1;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176315_a);
    }
}
