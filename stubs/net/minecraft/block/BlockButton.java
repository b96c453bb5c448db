// Stand-in for the host (Minecraft 1.8.9): a button on any face; pressed it is powered.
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

public abstract class BlockButton extends Block {
    public static final PropertyDirection field_176585_a = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool field_176584_b = PropertyBool.func_177716_a("powered");
    private final boolean field_150047_a;

    protected BlockButton(boolean wooden) {
        super(Material.field_151594_q);
        this.field_150047_a = wooden;
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176585_a, EnumFacing.NORTH).func_177226_a(field_176584_b, false));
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
        EnumFacing f;
        switch (meta & 7) {
            case 0: f = EnumFacing.DOWN; break;
            case 1: f = EnumFacing.EAST; break;
            case 2: f = EnumFacing.WEST; break;
            case 3: f = EnumFacing.SOUTH; break;
            case 4: f = EnumFacing.NORTH; break;
            default: f = EnumFacing.UP;
        }
        return this.func_176223_P().func_177226_a(field_176585_a, f).func_177226_a(field_176584_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta;
        switch (state.func_177229_b(field_176585_a)) {
            case EAST: meta = 1; break;
            case WEST: meta = 2; break;
            case SOUTH: meta = 3; break;
            case NORTH: meta = 4; break;
            case UP: meta = 5; break;
            default: meta = 0;
        }
        return state.func_177229_b(field_176584_b) ? meta | 8 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176585_a, field_176584_b);
    }
}
