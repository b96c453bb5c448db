// Stand-in for the host (Minecraft 1.8.9): the note block (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockNote extends BlockContainer {
    protected BlockNote() {
        super(Material.field_151575_d);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }
}
