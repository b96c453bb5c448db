// Stand-in for the host (Minecraft 1.8.9): particles shown at a position.
package net.minecraft.network.play.server;

import java.util.Arrays;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.EnumParticleTypes;

public class S2APacketParticles implements Packet<INetHandlerPlayClient> {
    private EnumParticleTypes field_179751_a;  // particleType
    private float field_149234_b;  // xCoord
    private float field_149235_c;  // yCoord
    private float field_149232_d;  // zCoord
    private float field_149233_e;  // xOffset
    private float field_149230_f;  // yOffset
    private float field_149231_g;  // zOffset
    private float field_149237_h;  // particleSpeed
    private int field_149238_i;  // particleCount
    private boolean field_179752_j;  // longDistance
    private int[] field_179753_k;  // particleArguments

    public S2APacketParticles() {
    }

    public S2APacketParticles(EnumParticleTypes particleType, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float particleSpeed, int particleCount, int... particleArguments) {
        this.field_179751_a = particleType;
        this.field_179752_j = longDistance;
        this.field_149234_b = x;
        this.field_149235_c = y;
        this.field_149232_d = z;
        this.field_149233_e = xOffset;
        this.field_149230_f = yOffset;
        this.field_149231_g = zOffset;
        this.field_149237_h = particleSpeed;
        this.field_149238_i = particleCount;
        this.field_179753_k = particleArguments;
    }

    /** getParticleType */
    public EnumParticleTypes func_179749_a() {
        return this.field_179751_a;
    }

    /** isLongDistance */
    public boolean func_179750_b() {
        return this.field_179752_j;
    }

    /** getXCoordinate */
    public double func_149220_d() {
        return this.field_149234_b;
    }

    /** getYCoordinate */
    public double func_149226_e() {
        return this.field_149235_c;
    }

    /** getZCoordinate */
    public double func_149225_f() {
        return this.field_149232_d;
    }

    /** getXOffset */
    public float func_149221_g() {
        return this.field_149233_e;
    }

    /** getYOffset */
    public float func_149224_h() {
        return this.field_149230_f;
    }

    /** getZOffset */
    public float func_149223_i() {
        return this.field_149231_g;
    }

    /** getParticleSpeed */
    public float func_149227_j() {
        return this.field_149237_h;
    }

    /** getParticleCount */
    public int func_149222_k() {
        return this.field_149238_i;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147289_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{particleType=" + this.field_179751_a
                + ", xCoord=" + this.field_149234_b
                + ", yCoord=" + this.field_149235_c
                + ", zCoord=" + this.field_149232_d
                + ", xOffset=" + this.field_149233_e
                + ", yOffset=" + this.field_149230_f
                + ", zOffset=" + this.field_149231_g
                + ", particleSpeed=" + this.field_149237_h
                + ", particleCount=" + this.field_149238_i
                + ", longDistance=" + this.field_179752_j
                + ", particleArguments=" + Arrays.toString(this.field_179753_k) + "}";
    }
}
