// Stand-in for the host (Minecraft 1.8.9): a fence: a post with a 1.5 high box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockFence extends Block {
    public BlockFence(Material material) {
        super(material);
        this.func_149676_a(0.375F, 0.0F, 0.375F, 0.625F, 1.0F, 0.625F);
    }

    @Override
    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        AxisAlignedBB b = this.boundsAt(pos);
        return new AxisAlignedBB(b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72338_b + 1.5D, b.field_72334_f);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
