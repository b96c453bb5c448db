// Stand-in for the host (Minecraft 1.8.9): what the entity pass asks of the view volume.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

public interface ICamera {
    /** isBoundingBoxInFrustum */
    boolean func_78546_a(AxisAlignedBB bb);

    /** setPosition */
    void func_78547_a(double x, double y, double z);
}
