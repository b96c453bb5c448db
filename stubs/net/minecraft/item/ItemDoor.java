// Stand-in for the host (Minecraft 1.8.9): a door item.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemDoor extends Item {
    private final Block field_179236_a;

    public ItemDoor(Block block) {
        this.field_179236_a = block;
    }
}
