// Stand-in for the host (Minecraft 1.8.9): a furnace (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFurnace extends BlockContainer {
    protected BlockFurnace() {
        super(Material.field_151576_e);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }
}
