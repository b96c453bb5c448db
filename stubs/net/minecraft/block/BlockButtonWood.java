// Stand-in for the host (Minecraft 1.8.9): the wooden button.
package net.minecraft.block;

public class BlockButtonWood extends BlockButton {
    protected BlockButtonWood() {
        super(true);
    }
}
