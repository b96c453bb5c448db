// Stand-in for the host (Minecraft 1.8.9): the slime (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving {
    public EntitySlime(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.02F, 1.02F);
    }
}
