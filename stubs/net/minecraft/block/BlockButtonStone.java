// Stand-in for the host (Minecraft 1.8.9): the stone button.
package net.minecraft.block;

public class BlockButtonStone extends BlockButton {
    protected BlockButtonStone() {
        super(false);
    }
}
