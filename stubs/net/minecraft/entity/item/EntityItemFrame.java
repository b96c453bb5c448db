// Stand-in for the host (Minecraft 1.8.9): an item frame on a wall (type tests only).
package net.minecraft.entity.item;

import net.minecraft.entity.EntityHanging;
import net.minecraft.world.World;

public class EntityItemFrame extends EntityHanging {
    public EntityItemFrame(World worldIn) {
        super(worldIn);
    }
}
