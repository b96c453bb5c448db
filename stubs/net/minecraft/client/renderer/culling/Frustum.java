// Stand-in for the host (Minecraft 1.8.9): the view volume; there is no projection matrix, so every box counts as in view.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

public class Frustum implements ICamera {
    private double field_78545_a;
    private double field_78543_b;
    private double field_78544_c;

    public Frustum() {
    }

    public void func_78547_a(double x, double y, double z) {
        this.field_78545_a = x;
        this.field_78543_b = y;
        this.field_78544_c = z;
    }

    /** isBoxInFrustum */
    public boolean func_78548_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return true;
    }

    public boolean func_78546_a(AxisAlignedBB bb) {
        return this.func_78548_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
    }
}
