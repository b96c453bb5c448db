// Stand-in for the host (Minecraft 1.8.9): an animal that can be tamed (supertype of the wolf).
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    public EntityTameable(World worldIn) {
        super(worldIn);
    }
}
