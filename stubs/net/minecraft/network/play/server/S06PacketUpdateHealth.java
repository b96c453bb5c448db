// Stand-in for the host (Minecraft 1.8.9): the player's health, food and saturation.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S06PacketUpdateHealth implements Packet<INetHandlerPlayClient> {
    private float field_149336_a;  // health
    private int field_149334_b;  // foodLevel
    private float field_149335_c;  // saturationLevel

    public S06PacketUpdateHealth() {
    }

    public S06PacketUpdateHealth(float health, int foodLevel, float saturationLevel) {
        this.field_149336_a = health;
        this.field_149334_b = foodLevel;
        this.field_149335_c = saturationLevel;
    }

    /** getHealth */
    public float func_149332_c() {
        return this.field_149336_a;
    }

    /** getFoodLevel */
    public int func_149330_d() {
        return this.field_149334_b;
    }

    /** getSaturationLevel */
    public float func_149331_e() {
        return this.field_149335_c;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147249_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{health=" + this.field_149336_a
                + ", foodLevel=" + this.field_149334_b
                + ", saturationLevel=" + this.field_149335_c + "}";
    }
}
