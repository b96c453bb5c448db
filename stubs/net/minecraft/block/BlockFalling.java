// Stand-in for the host (Minecraft 1.8.9): blocks that fall when unsupported (sand, gravel).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block {
    public BlockFalling() {
        super(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }
}
