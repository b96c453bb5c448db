// Stand-in for the host (Minecraft 1.8.9): oak/spruce/birch/jungle leaves.
package net.minecraft.block;

public class BlockOldLeaf extends BlockLeaves {
    public BlockOldLeaf() {
    }
}
