// Stand-in for the host (Minecraft 1.8.9): the ghast (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityFlying;
import net.minecraft.world.World;

public class EntityGhast extends EntityFlying {
    public EntityGhast(World worldIn) {
        super(worldIn);
        this.func_70105_a(4.0F, 4.0F);
    }
}
