// Stand-in for the host (Minecraft 1.8.9): a glass pane or iron bars: a thin centre box.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.EnumWorldBlockLayer;

public class BlockPane extends Block {
    private final boolean field_150099_b;

    protected BlockPane(Material material, boolean canDrop) {
        super(material);
        this.field_150099_b = canDrop;
        this.func_149676_a(0.4375F, 0.0F, 0.4375F, 0.5625F, 1.0F, 0.5625F);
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
    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.CUTOUT;
    }
}
