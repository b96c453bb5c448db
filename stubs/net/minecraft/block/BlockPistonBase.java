// Stand-in for the host (Minecraft 1.8.9): a piston; it faces away from the player who places it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockPistonBase extends Block {
    public static final PropertyDirection field_176321_a = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool field_176320_b = PropertyBool.func_177716_a("extended");
    private final boolean field_150082_a;

    public BlockPistonBase(boolean sticky) {
        super(Material.field_151576_e);
        this.field_150082_a = sticky;
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176321_a, EnumFacing.NORTH).func_177226_a(field_176320_b, false));
        this.func_149711_c(0.5F);
    }

    /** Up or down when the placer stands within two blocks and well above or below; else the way the placer looks, reversed. */
    public static EnumFacing func_180695_a(World world, BlockPos pos, EntityLivingBase placer) {
        if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5F)) < 2.0D && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5F)) < 2.0D) {
            double eyeY = placer.field_70163_u + placer.func_70047_e();
            if (eyeY - pos.func_177956_o() > 2.0D) {
                return EnumFacing.UP;
            }
            if (pos.func_177956_o() - eyeY > 0.0D) {
                return EnumFacing.DOWN;
            }
        }
        return placer.func_174811_aO().func_176734_d();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing f = (meta & 7) > 5 ? null : EnumFacing.func_82600_a(meta & 7);
        return this.func_176223_P().func_177226_a(field_176321_a, f == null ? EnumFacing.NORTH : f).func_177226_a(field_176320_b, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176321_a).func_176745_a();
        return state.func_177229_b(field_176320_b) ? meta | 8 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176321_a, field_176320_b);
    }
}
