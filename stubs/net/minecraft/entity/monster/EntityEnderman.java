// Stand-in for the host (Minecraft 1.8.9): the enderman (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends EntityMob {
    public EntityEnderman(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 2.9F);
    }
}
