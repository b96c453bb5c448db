// Stand-in for the host (Minecraft 1.8.9): the mob spawner (a container block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockMobSpawner extends BlockContainer {
    protected BlockMobSpawner() {
        super(Material.field_151576_e);
    }

    @Override
    public int func_149645_b() {
        return 3;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
