// Stand-in for the host (Minecraft 1.8.9): a golem (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityGolem extends EntityCreature {
    public EntityGolem(World worldIn) {
        super(worldIn);
    }
}
