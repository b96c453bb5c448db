// Stand-in for the host (Minecraft 1.8.9): the horse (type tests only).
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal {
    public EntityHorse(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.4F, 1.6F);
    }
}
