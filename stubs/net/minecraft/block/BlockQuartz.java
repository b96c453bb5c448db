// Stand-in for the host (Minecraft 1.8.9): the quartz block (plain, chiseled, or a pillar along an axis).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockQuartz extends Block {
    public static final PropertyEnum<BlockQuartz.EnumType> field_176335_a = PropertyEnum.func_177709_a("variant", BlockQuartz.EnumType.class);

    public BlockQuartz() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176335_a, BlockQuartz.EnumType.DEFAULT));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176335_a, BlockQuartz.EnumType.func_176794_a(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176335_a).func_176796_a();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        BlockQuartz.EnumType t = state.func_177229_b(field_176335_a);
        return t == BlockQuartz.EnumType.LINES_X || t == BlockQuartz.EnumType.LINES_Z ? BlockQuartz.EnumType.LINES_Y.func_176796_a() : t.func_176796_a();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176335_a);
    }

    public enum EnumType implements IStringSerializable {
        DEFAULT(0, "default"),
        CHISELED(1, "chiseled"),
        LINES_Y(2, "lines_y"),
        LINES_X(3, "lines_x"),
        LINES_Z(4, "lines_z");

        private final int field_176798_g;
        private final String field_176805_h;

        EnumType(int meta, String name) {
            this.field_176798_g = meta;
            this.field_176805_h = name;
        }

        public int func_176796_a() {
            return field_176798_g;
        }

        public static BlockQuartz.EnumType func_176794_a(int meta) {
            return values()[meta < 0 || meta >= values().length ? 0 : meta];
        }

        @Override
        public String toString() {
            return field_176805_h;
        }

        @Override
        public String func_176610_l() {
            return field_176805_h;
        }
    }
}
