// Stand-in for the host (Minecraft 1.8.9): a shovel: fast on dirt, sand, gravel and snow.
package net.minecraft.item;

import com.google.common.collect.Sets;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class ItemSpade extends ItemTool {
    private static final Set<Block> field_150916_c = Sets.newHashSet(Blocks.field_150349_c, Blocks.field_150354_m, Blocks.field_150351_n,
            Blocks.field_150431_aC, Blocks.field_150425_aM);

    public ItemSpade(Item.ToolMaterial material) {
        super(1.0F, material, field_150916_c);
    }

    @Override
    public boolean func_150897_b(Block block) {
        return block == Blocks.field_150431_aC;
    }
}
