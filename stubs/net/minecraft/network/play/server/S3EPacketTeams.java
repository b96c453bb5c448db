// Stand-in for the host (Minecraft 1.8.9): a scoreboard team is created, removed, updated or gains/loses players.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S3EPacketTeams implements Packet<INetHandlerPlayClient> {
    private String field_149320_a;  // name
    private String field_149318_b;  // displayName
    private String field_149319_c;  // prefix
    private String field_149316_d;  // suffix
    private Collection<String> field_149317_e;  // players
    private int field_149314_f;  // action

    public S3EPacketTeams() {
        this.field_149320_a = "";
        this.field_149318_b = "";
        this.field_149319_c = "";
        this.field_149316_d = "";
        this.field_149317_e = new ArrayList<String>();
    }

    /** getName */
    public String func_149312_c() {
        return this.field_149320_a;
    }

    /** getDisplayName */
    public String func_149306_d() {
        return this.field_149318_b;
    }

    /** getPrefix */
    public String func_149311_e() {
        return this.field_149319_c;
    }

    /** getSuffix */
    public String func_149309_f() {
        return this.field_149316_d;
    }

    /** getPlayers */
    public Collection<String> func_149310_g() {
        return this.field_149317_e;
    }

    /** getAction */
    public int func_149307_h() {
        return this.field_149314_f;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147247_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + this.field_149320_a
                + ", displayName=" + this.field_149318_b
                + ", prefix=" + this.field_149319_c
                + ", suffix=" + this.field_149316_d
                + ", players=" + this.field_149317_e
                + ", action=" + this.field_149314_f + "}";
    }
}
