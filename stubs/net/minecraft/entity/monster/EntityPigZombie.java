// Stand-in for the host (Minecraft 1.8.9): the zombie pigman (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie {
    public EntityPigZombie(World worldIn) {
        super(worldIn);
    }
}
