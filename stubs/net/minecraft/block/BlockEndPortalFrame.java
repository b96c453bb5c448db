// Stand-in for the host (Minecraft 1.8.9): the end portal frame: 13/16 high, facing and eye.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockEndPortalFrame extends Block {
    public static final PropertyDirection field_176508_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool field_176507_b = PropertyBool.func_177716_a("eye");

    public BlockEndPortalFrame() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176508_a, EnumFacing.NORTH).func_177226_a(field_176507_b, false));
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176508_a, EnumFacing.func_176731_b(meta & 3)).func_177226_a(field_176507_b, (meta & 4) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176508_a).func_176736_b();
        return state.func_177229_b(field_176507_b) ? meta | 4 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176508_a, field_176507_b);
    }
}
