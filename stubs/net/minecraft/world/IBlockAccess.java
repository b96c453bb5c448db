// Stand-in for the host (Minecraft 1.8.9): read access to blocks by position.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public interface IBlockAccess {
    TileEntity func_175625_s(BlockPos pos);

    IBlockState func_180495_p(BlockPos pos);

    boolean func_175623_d(BlockPos pos);

    /** Forge-added: whether the given face of the block at pos is solid (_default outside the world). */
    boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default);
}
