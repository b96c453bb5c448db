// Stand-in for the host (Minecraft 1.8.9): oak/spruce/birch/jungle logs.
package net.minecraft.block;

public class BlockOldLog extends BlockLog {
    public BlockOldLog() {
    }
}
