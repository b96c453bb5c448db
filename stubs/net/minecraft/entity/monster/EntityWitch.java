// Stand-in for the host (Minecraft 1.8.9): the witch (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitch extends EntityMob {
    public EntityWitch(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.95F);
    }
}
