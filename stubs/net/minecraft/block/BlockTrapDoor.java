// Stand-in for the host (Minecraft 1.8.9): a trapdoor: a 3/16 slab at the bottom or top, or upright on a side when open.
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

public class BlockTrapDoor extends Block {
    public static final PropertyDirection field_176284_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool field_176283_b = PropertyBool.func_177716_a("open");
    public static final PropertyEnum<BlockTrapDoor.DoorHalf> field_176285_M = PropertyEnum.func_177709_a("half", BlockTrapDoor.DoorHalf.class);

    protected BlockTrapDoor(Material material) {
        super(material);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176284_a, EnumFacing.NORTH).func_177226_a(field_176283_b, false)
                .func_177226_a(field_176285_M, BlockTrapDoor.DoorHalf.BOTTOM));
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.1875F, 1.0F);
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
        float t = 0.1875F;
        if (state.func_177229_b(field_176283_b)) {
            switch (state.func_177229_b(field_176284_a)) {
                case NORTH: this.func_149676_a(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F); break;
                case SOUTH: this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t); break;
                case WEST: this.func_149676_a(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); break;
                default: this.func_149676_a(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
            }
        } else if (state.func_177229_b(field_176285_M) == BlockTrapDoor.DoorHalf.TOP) {
            this.func_149676_a(0.0F, 1.0F - t, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, t, 1.0F);
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing f;
        switch (meta & 3) {
            case 0: f = EnumFacing.NORTH; break;
            case 1: f = EnumFacing.SOUTH; break;
            case 2: f = EnumFacing.WEST; break;
            default: f = EnumFacing.EAST;
        }
        return this.func_176223_P().func_177226_a(field_176284_a, f).func_177226_a(field_176283_b, (meta & 4) != 0)
                .func_177226_a(field_176285_M, (meta & 8) == 0 ? BlockTrapDoor.DoorHalf.BOTTOM : BlockTrapDoor.DoorHalf.TOP);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta;
        switch (state.func_177229_b(field_176284_a)) {
            case NORTH: meta = 0; break;
            case SOUTH: meta = 1; break;
            case WEST: meta = 2; break;
            default: meta = 3;
        }
        if (state.func_177229_b(field_176283_b)) meta |= 4;
        if (state.func_177229_b(field_176285_M) == BlockTrapDoor.DoorHalf.TOP) meta |= 8;
        return meta;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176284_a, field_176283_b, field_176285_M);
    }

    public enum DoorHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String field_176671_c;

        DoorHalf(String name) {
            this.field_176671_c = name;
        }

        @Override
        public String toString() {
            return field_176671_c;
        }

        @Override
        public String func_176610_l() {
            return field_176671_c;
        }
    }
}
