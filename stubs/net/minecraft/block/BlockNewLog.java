// Stand-in for the host (Minecraft 1.8.9): acacia/dark oak logs.
package net.minecraft.block;

public class BlockNewLog extends BlockLog {
    public BlockNewLog() {
    }
}
