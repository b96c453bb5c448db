// Stand-in for the host (Minecraft 1.8.9): a lever on a face (with the orientation of its handle); on it is powered.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.World;

public class BlockLever extends Block {
    public static final PropertyEnum<BlockLever.EnumOrientation> field_176360_a = PropertyEnum.func_177709_a("facing", BlockLever.EnumOrientation.class);
    public static final PropertyBool field_176359_b = PropertyBool.func_177716_a("powered");

    protected BlockLever() {
        super(Material.field_151594_q);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176360_a, BlockLever.EnumOrientation.NORTH)
                .func_177226_a(field_176359_b, false));
    }

    @Override
    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        return null;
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
        return this.func_176223_P().func_177226_a(field_176360_a, BlockLever.EnumOrientation.func_176857_a(meta & 7))
                .func_177226_a(field_176359_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176360_a).func_176856_a();
        return state.func_177229_b(field_176359_b) ? meta | 8 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176360_a, field_176359_b);
    }

    public enum EnumOrientation implements IStringSerializable {
        DOWN_X(0, "down_x", EnumFacing.DOWN),
        EAST(1, "east", EnumFacing.EAST),
        WEST(2, "west", EnumFacing.WEST),
        SOUTH(3, "south", EnumFacing.SOUTH),
        NORTH(4, "north", EnumFacing.NORTH),
        UP_Z(5, "up_z", EnumFacing.UP),
        UP_X(6, "up_x", EnumFacing.UP),
        DOWN_Z(7, "down_z", EnumFacing.DOWN);

        private final int field_176869_j;
        private final String field_176870_k;
        private final EnumFacing field_176867_l;

        EnumOrientation(int meta, String name, EnumFacing facing) {
            this.field_176869_j = meta;
            this.field_176870_k = name;
            this.field_176867_l = facing;
        }

        public int func_176856_a() {
            return field_176869_j;
        }

        public EnumFacing func_176852_c() {
            return field_176867_l;
        }

        public static BlockLever.EnumOrientation func_176857_a(int meta) {
            return values()[meta < 0 || meta >= values().length ? 0 : meta];
        }

        @Override
        public String toString() {
            return field_176870_k;
        }

        @Override
        public String func_176610_l() {
            return field_176870_k;
        }
    }
}
