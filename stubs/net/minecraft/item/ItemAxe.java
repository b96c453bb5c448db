// Stand-in for the host (Minecraft 1.8.9): an axe: fast on wood.
package net.minecraft.item;

import com.google.common.collect.Sets;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

public class ItemAxe extends ItemTool {
    private static final Set<Block> field_150917_c = Sets.newHashSet(Blocks.field_150344_f, Blocks.field_150364_r, Blocks.field_150363_s,
            Blocks.field_150486_ae, Blocks.field_150423_aK, Blocks.field_150468_ap, Blocks.field_150462_ai);

    protected ItemAxe(Item.ToolMaterial material) {
        super(3.0F, material, field_150917_c);
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151575_d || m == Material.field_151585_k || m == Material.field_151582_l ? this.field_77864_a
                : super.func_150893_a(stack, block);
    }
}
