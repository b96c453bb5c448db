// Stand-in for the host (Minecraft 1.8.9): a mob that walks about (supertype of monsters and animals).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World worldIn) {
        super(worldIn);
    }
}
