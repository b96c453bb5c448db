// Stand-in for the host (Minecraft 1.8.9): see-through full blocks (glass, ice).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBreakable extends Block {
    protected BlockBreakable(Material material, boolean ignoreSimilarity) {
        super(material);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
