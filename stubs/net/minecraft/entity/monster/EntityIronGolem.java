// Stand-in for the host (Minecraft 1.8.9): the iron golem (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityIronGolem extends EntityGolem {
    public EntityIronGolem(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.4F, 2.9F);
    }
}
