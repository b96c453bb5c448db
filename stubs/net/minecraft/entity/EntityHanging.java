// Stand-in for the host (Minecraft 1.8.9): an entity hung on a block face (supertype of the item frame).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityHanging extends Entity {
    public EntityHanging(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }
}
