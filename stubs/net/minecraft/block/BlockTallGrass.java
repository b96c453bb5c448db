// Stand-in for the host (Minecraft 1.8.9): tall grass and ferns: a replaceable plant.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTallGrass extends BlockBush {
    protected BlockTallGrass() {
        super(Material.field_151582_l);
        float f = 0.4F;
        this.func_149676_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }
}
