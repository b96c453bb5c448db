// Stand-in for the host (Minecraft 1.8.9): the command block (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockCommandBlock extends BlockContainer {
    protected BlockCommandBlock() {
        super(Material.field_151573_f);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }
}
