// Stand-in for the host (Minecraft 1.8.9): the silverfish (type tests only).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySilverfish extends EntityMob {
    public EntitySilverfish(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.4F, 0.3F);
    }
}
