// Stand-in for the host (Minecraft 1.8.9): the wolf (type tests only).
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    public EntityWolf(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 0.8F);
    }
}
