// Stand-in for the host (Minecraft 1.8.9): the player's ground state, and in the nested packets its position and/or look.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C03PacketPlayer implements Packet<INetHandlerPlayServer> {
    protected double field_149479_a;  // x
    protected double field_149477_b;  // y
    protected double field_149478_c;  // z
    protected float field_149476_e;  // yaw
    protected float field_149473_f;  // pitch
    protected boolean field_149474_g;  // onGround
    protected boolean field_149480_h;  // moving
    protected boolean field_149481_i;  // rotating

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition() {
            this.field_149480_h = true;
        }

        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            this.field_149479_a = x;
            this.field_149477_b = y;
            this.field_149478_c = z;
            this.field_149474_g = onGround;
            this.field_149480_h = true;
        }
    }

    public static class C05PacketPlayerLook extends C03PacketPlayer {
        public C05PacketPlayerLook() {
            this.field_149481_i = true;
        }

        public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
            this.field_149476_e = yaw;
            this.field_149473_f = pitch;
            this.field_149474_g = onGround;
            this.field_149481_i = true;
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook() {
            this.field_149480_h = true;
            this.field_149481_i = true;
        }

        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this.field_149479_a = x;
            this.field_149477_b = y;
            this.field_149478_c = z;
            this.field_149476_e = yaw;
            this.field_149473_f = pitch;
            this.field_149474_g = onGround;
            this.field_149481_i = true;
            this.field_149480_h = true;
        }
    }

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean onGround) {
        this.field_149474_g = onGround;
    }

    /** getPositionX */
    public double func_149464_c() {
        return this.field_149479_a;
    }

    /** getPositionY */
    public double func_149467_d() {
        return this.field_149477_b;
    }

    /** getPositionZ */
    public double func_149472_e() {
        return this.field_149478_c;
    }

    /** getYaw */
    public float func_149462_g() {
        return this.field_149476_e;
    }

    /** getPitch */
    public float func_149470_h() {
        return this.field_149473_f;
    }

    /** isOnGround */
    public boolean func_149465_i() {
        return this.field_149474_g;
    }

    /** isMoving: carries a position */
    public boolean func_149466_j() {
        return this.field_149480_h;
    }

    /** getRotating: carries a look */
    public boolean func_149463_k() {
        return this.field_149481_i;
    }

    /** setMoving */
    public void func_149469_a(boolean isMoving) {
        this.field_149480_h = isMoving;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147347_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + this.field_149479_a
                + ", y=" + this.field_149477_b
                + ", z=" + this.field_149478_c
                + ", yaw=" + this.field_149476_e
                + ", pitch=" + this.field_149473_f
                + ", onGround=" + this.field_149474_g
                + ", moving=" + this.field_149480_h
                + ", rotating=" + this.field_149481_i + "}";
    }
}
