// Stand-in for the host (Minecraft 1.8.9): a sound played at a position (coordinates in 1/8 block).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S29PacketSoundEffect implements Packet<INetHandlerPlayClient> {
    private String field_149219_a;  // soundName
    private int field_149217_b;  // posX
    private int field_149218_c;  // posY
    private int field_149215_d;  // posZ
    private float field_149216_e;  // soundVolume
    private int field_149214_f;  // soundPitch

    public S29PacketSoundEffect() {
    }

    public S29PacketSoundEffect(String soundName, double x, double y, double z, float volume, float pitch) {
        this.field_149219_a = soundName;
        this.field_149217_b = (int) (x * 8.0D);
        this.field_149218_c = (int) (y * 8.0D);
        this.field_149215_d = (int) (z * 8.0D);
        this.field_149216_e = volume;
        this.field_149214_f = (int) (pitch * 63.0F);
    }

    /** getSoundName */
    public String func_149212_c() {
        return this.field_149219_a;
    }

    /** getX */
    public double func_149207_d() {
        return this.field_149217_b / 8.0F;
    }

    /** getY */
    public double func_149211_e() {
        return this.field_149218_c / 8.0F;
    }

    /** getZ */
    public double func_149210_f() {
        return this.field_149215_d / 8.0F;
    }

    /** getVolume */
    public float func_149208_g() {
        return this.field_149216_e;
    }

    /** getPitch */
    public float func_149209_h() {
        return this.field_149214_f / 63.0F;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147255_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{soundName=" + this.field_149219_a
                + ", posX=" + this.field_149217_b
                + ", posY=" + this.field_149218_c
                + ", posZ=" + this.field_149215_d
                + ", soundVolume=" + this.field_149216_e
                + ", soundPitch=" + this.field_149214_f + "}";
    }
}
