// Stand-in for the host (Minecraft 1.8.9): air: no box, replaceable, not hit by ray traces.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockAir extends Block {
    protected BlockAir() {
        super(Material.field_151579_a);
    }

    @Override
    public int func_149645_b() {
        return -1;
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
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return false;
    }

    @Override
    public boolean func_176200_f(World world, BlockPos pos) {
        return true;
    }
}
