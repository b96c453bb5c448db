// Stand-in for the host (Minecraft 1.8.9): what the player may do (creative, flying, building) and its fly/walk speeds.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
    private float field_75096_f = 0.05F;
    private float field_75097_g = 0.1F;

    public float func_75093_a() {
        return this.field_75096_f;
    }

    public void func_75092_a(float speed) {
        this.field_75096_f = speed;
    }

    public float func_75094_b() {
        return this.field_75097_g;
    }

    public void func_82877_b(float speed) {
        this.field_75097_g = speed;
    }
}
