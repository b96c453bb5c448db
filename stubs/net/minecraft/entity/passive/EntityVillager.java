// Stand-in for the host (Minecraft 1.8.9): the villager (type tests only).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {
    public EntityVillager(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
    }
}
