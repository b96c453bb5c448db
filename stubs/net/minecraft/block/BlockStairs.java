// Stand-in for the host (Minecraft 1.8.9): stairs: a half slab plus a raised half on the facing side (two boxes).
package net.minecraft.block;

import java.util.List;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.World;

public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyEnum<BlockStairs.EnumHalf> field_176308_b = PropertyEnum.func_177709_a("half", BlockStairs.EnumHalf.class);
    public static final PropertyEnum<BlockStairs.EnumShape> field_176310_M = PropertyEnum.func_177709_a("shape", BlockStairs.EnumShape.class);
    private final Block field_150149_b;
    private final IBlockState field_150151_M;

    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_177230_c().func_149688_o());
        this.field_150149_b = modelState.func_177230_c();
        this.field_150151_M = modelState;
        this.func_149711_c(this.field_150149_b.field_149782_v);
        this.func_149752_b(this.field_150149_b.field_149781_w / 3.0F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH)
                .func_177226_a(field_176308_b, BlockStairs.EnumHalf.BOTTOM).func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT));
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
    public void func_180638_a(World world, BlockPos pos, IBlockState state, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity) {
        double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        boolean top = state.func_177229_b(field_176308_b) == BlockStairs.EnumHalf.TOP;
        AxisAlignedBB slab = top ? new AxisAlignedBB(x, y + 0.5D, z, x + 1, y + 1, z + 1) : new AxisAlignedBB(x, y, z, x + 1, y + 0.5D, z + 1);
        double y0 = top ? y : y + 0.5D, y1 = top ? y + 0.5D : y + 1;
        AxisAlignedBB step;
        switch (state.func_177229_b(field_176309_a)) {
            case NORTH: step = new AxisAlignedBB(x, y0, z, x + 1, y1, z + 0.5D); break;
            case SOUTH: step = new AxisAlignedBB(x, y0, z + 0.5D, x + 1, y1, z + 1); break;
            case WEST: step = new AxisAlignedBB(x, y0, z, x + 0.5D, y1, z + 1); break;
            default: step = new AxisAlignedBB(x + 0.5D, y0, z, x + 1, y1, z + 1);
        }
        if (mask.func_72326_a(slab)) list.add(slab);
        if (mask.func_72326_a(step)) list.add(step);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176308_b, (meta & 4) > 0 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM)
                .func_177226_a(field_176309_a, EnumFacing.func_82600_a(5 - (meta & 3)));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = 5 - state.func_177229_b(field_176309_a).func_176745_a();
        return state.func_177229_b(field_176308_b) == BlockStairs.EnumHalf.TOP ? meta | 4 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176309_a, field_176308_b, field_176310_M);
    }

    public enum EnumHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String field_176709_c;

        EnumHalf(String name) {
            this.field_176709_c = name;
        }

        @Override
        public String toString() {
            return field_176709_c;
        }

        @Override
        public String func_176610_l() {
            return field_176709_c;
        }
    }

    public enum EnumShape implements IStringSerializable {
        STRAIGHT("straight"),
        INNER_LEFT("inner_left"),
        INNER_RIGHT("inner_right"),
        OUTER_LEFT("outer_left"),
        OUTER_RIGHT("outer_right");

        private final String field_176699_f;

        EnumShape(String name) {
            this.field_176699_f = name;
        }

        @Override
        public String toString() {
            return field_176699_f;
        }

        @Override
        public String func_176610_l() {
            return field_176699_f;
        }
    }
}
