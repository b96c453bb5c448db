// Stand-in for the host (Minecraft 1.8.9): acacia/dark oak leaves.
package net.minecraft.block;

public class BlockNewLeaf extends BlockLeaves {
    public BlockNewLeaf() {
    }
}
