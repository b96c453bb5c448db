// Stand-in for the host (Minecraft 1.8.9): the plain rail.
package net.minecraft.block;

public class BlockRail extends BlockRailBase {
    protected BlockRail() {
        super(false);
    }
}
