// Stand-in for the host (Minecraft 1.8.9): a bed half (head or foot), facing along the bed.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;

public class BlockBed extends BlockDirectional {
    public static final PropertyEnum<BlockBed.EnumPartType> field_176472_a = PropertyEnum.func_177709_a("part", BlockBed.EnumPartType.class);
    public static final PropertyBool field_176471_b = PropertyBool.func_177716_a("occupied");

    public BlockBed() {
        super(Material.field_151580_n);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176472_a, BlockBed.EnumPartType.FOOT)
                .func_177226_a(field_176471_b, false).func_177226_a(field_176387_N, EnumFacing.NORTH));
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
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
        return this.func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_176731_b(meta))
                .func_177226_a(field_176472_a, (meta & 8) != 0 ? BlockBed.EnumPartType.HEAD : BlockBed.EnumPartType.FOOT)
                .func_177226_a(field_176471_b, (meta & 4) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176387_N).func_176736_b();
        if (state.func_177229_b(field_176472_a) == BlockBed.EnumPartType.HEAD) meta |= 8;
        if (state.func_177229_b(field_176471_b)) meta |= 4;
        return meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176387_N, field_176472_a, field_176471_b);
    }

    public enum EnumPartType implements IStringSerializable {
        HEAD("head"),
        FOOT("foot");

        private final String field_177036_c;

        EnumPartType(String name) {
            this.field_177036_c = name;
        }

        @Override
        public String toString() {
            return field_177036_c;
        }

        @Override
        public String func_176610_l() {
            return field_177036_c;
        }
    }
}
