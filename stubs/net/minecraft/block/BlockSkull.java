// Stand-in for the host (Minecraft 1.8.9): a mob head on the floor or a wall (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockSkull extends BlockContainer {
    public static final PropertyDirection field_176418_a = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool field_176417_b = PropertyBool.func_177716_a("nodrop");

    protected BlockSkull() {
        super(Material.field_151594_q);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176418_a, EnumFacing.NORTH).func_177226_a(field_176417_b, false));
        this.func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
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
        return this.func_176223_P().func_177226_a(field_176418_a, EnumFacing.func_82600_a(meta & 7)).func_177226_a(field_176417_b, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176418_a).func_176745_a();
        return state.func_177229_b(field_176417_b) ? meta | 8 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176418_a, field_176417_b);
    }
}
