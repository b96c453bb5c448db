// Stand-in for the host (Minecraft 1.8.9): the anvil: narrower across its facing.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class BlockAnvil extends BlockFalling {
    public static final PropertyDirection field_176506_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyInteger field_176505_b = PropertyInteger.func_177719_a("damage", 0, 2);

    protected BlockAnvil() {
        super(Material.field_151574_g);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176506_a, EnumFacing.NORTH).func_177226_a(field_176505_b, 0));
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
        EnumFacing f = state.func_177230_c() == this ? state.func_177229_b(field_176506_a) : EnumFacing.NORTH;
        if (f.func_176740_k() == EnumFacing.Axis.X) {
            this.func_149676_a(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
        } else {
            this.func_149676_a(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176506_a, EnumFacing.func_176731_b(meta & 3)).func_177226_a(field_176505_b, Math.min((meta & 15) >> 2, 2));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176506_a).func_176736_b() | state.func_177229_b(field_176505_b) << 2;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176506_a, field_176505_b);
    }
}
