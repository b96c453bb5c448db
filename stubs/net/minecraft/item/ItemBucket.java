// Stand-in for the host (Minecraft 1.8.9): a bucket (empty, water or lava).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBucket extends Item {
    private final Block field_77876_a;

    public ItemBucket(Block contents) {
        this.field_77876_a = contents;
        this.field_77777_bU = 1;
    }
}
