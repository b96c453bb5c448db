// Stand-in for the host (Minecraft 1.8.9): shears: fast on leaves, wool and cobweb.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class ItemShears extends Item {
    public ItemShears() {
        this.func_77625_d(1);
        this.func_77656_e(238);
    }

    @Override
    public boolean func_150897_b(Block block) {
        return block == Blocks.field_150473_bD;
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        if (block == Blocks.field_150362_t) return 15.0F;
        if (block == Blocks.field_150325_L) return 5.0F;
        return super.func_150893_a(stack, block);
    }
}
