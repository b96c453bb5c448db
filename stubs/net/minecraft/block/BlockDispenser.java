// Stand-in for the host (Minecraft 1.8.9): a dispenser (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDispenser extends BlockContainer {
    protected BlockDispenser() {
        super(Material.field_151576_e);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }
}
