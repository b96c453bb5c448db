// Stand-in for the host (Minecraft 1.8.9): a torch standing on the floor or on a wall; no box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.world.World;

public class BlockTorch extends Block {
    public static final PropertyDirection field_176596_a = PropertyDirection.func_177712_a("facing", f -> f != EnumFacing.DOWN);

    protected BlockTorch() {
        super(Material.field_151594_q);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176596_a, EnumFacing.UP));
        this.func_149676_a(0.4F, 0.0F, 0.4F, 0.6F, 0.6F, 0.6F);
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
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.CUTOUT;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing f;
        switch (meta) {
            case 1: f = EnumFacing.EAST; break;
            case 2: f = EnumFacing.WEST; break;
            case 3: f = EnumFacing.SOUTH; break;
            case 4: f = EnumFacing.NORTH; break;
            default: f = EnumFacing.UP;
        }
        return this.func_176223_P().func_177226_a(field_176596_a, f);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        switch (state.func_177229_b(field_176596_a)) {
            case EAST: return 1;
            case WEST: return 2;
            case SOUTH: return 3;
            case NORTH: return 4;
            default: return 5;
        }
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176596_a);
    }
}
