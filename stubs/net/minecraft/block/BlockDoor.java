// Stand-in for the host (Minecraft 1.8.9): one half of a door; the box is a 3/16 slab, where depends on facing, open and hinge.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.IBlockAccess;

public class BlockDoor extends Block {
    public static final PropertyDirection field_176520_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool field_176519_b = PropertyBool.func_177716_a("open");
    public static final PropertyEnum<BlockDoor.EnumHingePosition> field_176521_M = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyBool field_176522_N = PropertyBool.func_177716_a("powered");
    public static final PropertyEnum<BlockDoor.EnumDoorHalf> field_176523_O = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);

    protected BlockDoor(Material material) {
        super(material);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176520_a, EnumFacing.NORTH).func_177226_a(field_176519_b, false)
                .func_177226_a(field_176521_M, BlockDoor.EnumHingePosition.LEFT).func_177226_a(field_176522_N, false)
                .func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.LOWER));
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
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.CUTOUT;
    }

    @Override
    public void func_180654_a(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() != this) {
            return;
        }
        EnumFacing facing = state.func_177229_b(field_176520_a);
        EnumFacing side = facing.func_176734_d();
        if (state.func_177229_b(field_176519_b)) {
            side = state.func_177229_b(field_176521_M) == BlockDoor.EnumHingePosition.LEFT ? facing.func_176746_e() : facing.func_176735_f();
        }
        float t = 0.1875F;
        switch (side) {
            case NORTH: this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t); break;
            case SOUTH: this.func_149676_a(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F); break;
            case WEST: this.func_149676_a(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F); break;
            default: this.func_149676_a(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        if ((meta & 8) != 0) {
            return this.func_176223_P().func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.UPPER)
                    .func_177226_a(field_176521_M, (meta & 1) != 0 ? BlockDoor.EnumHingePosition.RIGHT : BlockDoor.EnumHingePosition.LEFT)
                    .func_177226_a(field_176522_N, (meta & 2) != 0);
        }
        return this.func_176223_P().func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.LOWER)
                .func_177226_a(field_176520_a, EnumFacing.func_176731_b(meta & 3).func_176735_f()).func_177226_a(field_176519_b, (meta & 4) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) {
            int meta = 8;
            if (state.func_177229_b(field_176521_M) == BlockDoor.EnumHingePosition.RIGHT) meta |= 1;
            if (state.func_177229_b(field_176522_N)) meta |= 2;
            return meta;
        }
        int meta = state.func_177229_b(field_176520_a).func_176746_e().func_176736_b();
        return state.func_177229_b(field_176519_b) ? meta | 4 : meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176523_O, field_176520_a, field_176519_b, field_176521_M, field_176522_N);
    }

    public enum EnumDoorHalf implements IStringSerializable {
        UPPER("upper"),
        LOWER("lower");

        private final String field_176706_c;

        EnumDoorHalf(String name) {
            this.field_176706_c = name;
        }

        @Override
        public String toString() {
            return field_176706_c;
        }

        @Override
        public String func_176610_l() {
            return field_176706_c;
        }
    }

    public enum EnumHingePosition implements IStringSerializable {
        LEFT("left"),
        RIGHT("right");

        private final String field_176707_c;

        EnumHingePosition(String name) {
            this.field_176707_c = name;
        }

        @Override
        public String toString() {
            return field_176707_c;
        }

        @Override
        public String func_176610_l() {
            return field_176707_c;
        }
    }
}
