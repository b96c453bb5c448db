// Stand-in for the host (Minecraft 1.8.9): stained glass panes in the sixteen dye colours.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;

public class BlockStainedGlassPane extends BlockPane {
    public static final PropertyEnum<EnumDyeColor> field_176245_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);

    public BlockStainedGlassPane() {
        super(Material.field_151592_s, false);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176245_a, EnumDyeColor.WHITE));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176245_a, EnumDyeColor.func_176764_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176245_a).func_176765_a();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176245_a).func_176765_a();
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176245_a);
    }
}
