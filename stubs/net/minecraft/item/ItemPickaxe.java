// Stand-in for the host (Minecraft 1.8.9): a pickaxe: fast on stone and metal; needed to harvest them (by harvest level).
package net.minecraft.item;

import com.google.common.collect.Sets;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    private static final Set<Block> field_150915_c = Sets.newHashSet(Blocks.field_150348_b, Blocks.field_150365_q, Blocks.field_150366_p,
            Blocks.field_150352_o, Blocks.field_150482_ag, Blocks.field_150369_x, Blocks.field_150450_ax, Blocks.field_150412_bA,
            Blocks.field_150343_Z, Blocks.field_150339_S, Blocks.field_150340_R, Blocks.field_150484_ah, Blocks.field_150475_bE,
            Blocks.field_150368_y, Blocks.field_150377_bs, Blocks.field_150371_ca, Blocks.field_150333_U, Blocks.field_150334_T,
            Blocks.field_150432_aD);

    protected ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material, field_150915_c);
    }

    @Override
    public boolean func_150897_b(Block block) {
        int level = this.field_77862_b.func_77996_d();
        if (block == Blocks.field_150343_Z) return level >= 3;
        if (block == Blocks.field_150484_ah || block == Blocks.field_150482_ag || block == Blocks.field_150475_bE || block == Blocks.field_150412_bA
                || block == Blocks.field_150340_R || block == Blocks.field_150352_o || block == Blocks.field_150450_ax) {
            return level >= 2;
        }
        if (block == Blocks.field_150339_S || block == Blocks.field_150366_p || block == Blocks.field_150368_y || block == Blocks.field_150369_x) {
            return level >= 1;
        }
        Material m = block.func_149688_o();
        return m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g;
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151573_f || m == Material.field_151574_g || m == Material.field_151576_e ? this.field_77864_a
                : super.func_150893_a(stack, block);
    }
}
