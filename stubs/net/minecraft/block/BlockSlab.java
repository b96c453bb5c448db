// Stand-in for the host (Minecraft 1.8.9): a slab: single ones are half a block (bottom or top), double ones a full block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.IBlockAccess;

public abstract class BlockSlab extends Block {
    public static final PropertyEnum<BlockSlab.EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);

    public BlockSlab(Material material) {
        super(material);
        if (this.func_176552_j()) {
            this.field_149787_q = true;
        } else {
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM));
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    public abstract boolean func_176552_j();

    @Override
    public boolean func_149662_c() {
        return this.func_176552_j();
    }

    @Override
    public boolean func_149686_d() {
        return this.func_176552_j();
    }

    @Override
    public void func_180654_a(IBlockAccess world, BlockPos pos) {
        if (this.func_176552_j()) {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            return;
        }
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this && state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP) {
            this.func_149676_a(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        if (this.func_176552_j()) {
            return this.func_176223_P();
        }
        return this.func_176223_P().func_177226_a(field_176554_a, (meta & 8) != 0 ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return !this.func_176552_j() && state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP ? 8 : 0;
    }

    @Override
    protected BlockState func_180661_e() {
        return this.func_176552_j() ? new BlockState(this) : new BlockState(this, new IProperty[]{field_176554_a});
    }

    public enum EnumBlockHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String field_176988_c;

        EnumBlockHalf(String name) {
            this.field_176988_c = name;
        }

        @Override
        public String toString() {
            return field_176988_c;
        }

        @Override
        public String func_176610_l() {
            return field_176988_c;
        }
    }
}
