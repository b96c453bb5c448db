// Stand-in for the host (Minecraft 1.8.9): a log lying along an axis (or bark on all sides).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;

public abstract class BlockLog extends BlockRotatedPillar {
    public static final PropertyEnum<BlockLog.EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", BlockLog.EnumAxis.class);

    public BlockLog() {
        super(Material.field_151575_d);
        this.func_149711_c(2.0F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176299_a, BlockLog.EnumAxis.Y));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.values()[axisOf(meta)]);
    }

    private static int axisOf(int meta) {
        switch (meta & 12) {
            case 4: return 0;
            case 8: return 2;
            case 12: return 3;
            default: return 1;
        }
    }

    @Override
    public int func_176201_c(IBlockState state) {
        switch (state.func_177229_b(field_176299_a)) {
            case X: return 4;
            case Z: return 8;
            case NONE: return 12;
            default: return 0;
        }
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176299_a);
    }

    public enum EnumAxis implements IStringSerializable {
        X("x"),
        Y("y"),
        Z("z"),
        NONE("none");

        private final String field_176874_e;

        EnumAxis(String name) {
            this.field_176874_e = name;
        }

        public static BlockLog.EnumAxis func_176870_a(EnumFacing.Axis axis) {
            switch (axis) {
                case X: return X;
                case Y: return Y;
                case Z: return Z;
                default: return NONE;
            }
        }

        @Override
        public String toString() {
            return field_176874_e;
        }

        @Override
        public String func_176610_l() {
            return field_176874_e;
        }
    }
}
