// Stand-in for the host (Minecraft 1.8.9): a sign standing on a post.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

public class BlockStandingSign extends BlockSign {
    public static final PropertyInteger field_176413_a = PropertyInteger.func_177719_a("rotation", 0, 15);

    public BlockStandingSign() {
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176413_a, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176413_a);
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176413_a);
    }
}
