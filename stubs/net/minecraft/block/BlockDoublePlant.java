// Stand-in for the host (Minecraft 1.8.9): two-block-high plants (sunflower, lilac, tall grass ...).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDoublePlant extends BlockBush {
    public BlockDoublePlant() {
        super(Material.field_151582_l);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
