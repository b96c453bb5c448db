// Stand-in for the host (Minecraft 1.8.9): the server sets the player's position and look; flagged parts are relative.
package net.minecraft.network.play.server;

import java.util.Set;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S08PacketPlayerPosLook implements Packet<INetHandlerPlayClient> {
    private double field_148940_a;  // x
    private double field_148938_b;  // y
    private double field_148939_c;  // z
    private float field_148936_d;  // yaw
    private float field_148937_e;  // pitch
    private Set<S08PacketPlayerPosLook.EnumFlags> field_179835_f;  // flags

    public enum EnumFlags {
        X,
        Y,
        Z,
        Y_ROT,
        X_ROT
    }

    public S08PacketPlayerPosLook() {
    }

    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, Set<S08PacketPlayerPosLook.EnumFlags> flags) {
        this.field_148940_a = x;
        this.field_148938_b = y;
        this.field_148939_c = z;
        this.field_148936_d = yaw;
        this.field_148937_e = pitch;
        this.field_179835_f = flags;
    }

    /** getX */
    public double func_148932_c() {
        return this.field_148940_a;
    }

    /** getY */
    public double func_148928_d() {
        return this.field_148938_b;
    }

    /** getZ */
    public double func_148933_e() {
        return this.field_148939_c;
    }

    /** getYaw */
    public float func_148931_f() {
        return this.field_148936_d;
    }

    /** getPitch */
    public float func_148930_g() {
        return this.field_148937_e;
    }

    /** the relative flags */
    public Set<S08PacketPlayerPosLook.EnumFlags> func_179834_f() {
        return this.field_179835_f;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147258_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + this.field_148940_a
                + ", y=" + this.field_148938_b
                + ", z=" + this.field_148939_c
                + ", yaw=" + this.field_148936_d
                + ", pitch=" + this.field_148937_e
                + ", flags=" + this.field_179835_f + "}";
    }
}
