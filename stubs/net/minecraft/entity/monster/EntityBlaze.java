// Stand-in for the host (Minecraft 1.8.9): the blaze (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityBlaze extends EntityMob {
    public EntityBlaze(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
    }
}
