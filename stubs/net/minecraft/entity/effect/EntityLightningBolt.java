// Stand-in for the host (Minecraft 1.8.9): a lightning bolt at a spot; it lasts a few ticks.
package net.minecraft.entity.effect;

import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect {
    private int field_70262_b;

    public EntityLightningBolt(World worldIn, double x, double y, double z) {
        super(worldIn);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.field_70262_b = 2;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (--this.field_70262_b < 0) {
            this.func_70106_y();
        }
    }
}
