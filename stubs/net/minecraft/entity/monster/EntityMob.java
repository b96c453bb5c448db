// Stand-in for the host (Minecraft 1.8.9): a hostile mob (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature {
    public EntityMob(World worldIn) {
        super(worldIn);
    }
}
