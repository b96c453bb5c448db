// Stand-in for the host (Minecraft 1.8.9): the dropper (a dispenser kind).
package net.minecraft.block;

public class BlockDropper extends BlockDispenser {
    public BlockDropper() {
    }
}
