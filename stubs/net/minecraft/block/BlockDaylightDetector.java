// Stand-in for the host (Minecraft 1.8.9): the daylight sensor: a low slab-like container.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;

public class BlockDaylightDetector extends BlockContainer {
    public static final PropertyInteger field_176436_a = PropertyInteger.func_177719_a("power", 0, 15);
    private final boolean field_176435_b;

    public BlockDaylightDetector(boolean inverted) {
        super(Material.field_151575_d);
        this.field_176435_b = inverted;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return 3;
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, field_176436_a);
    }
}
