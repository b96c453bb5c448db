// Stand-in for the host (Minecraft 1.8.9): leaves-like blocks (see-through).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {
    protected BlockLeavesBase(Material material) {
        super(material);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
