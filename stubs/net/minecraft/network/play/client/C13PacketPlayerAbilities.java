// Stand-in for the host (Minecraft 1.8.9): the player's abilities (flying and the speeds).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class C13PacketPlayerAbilities implements Packet<INetHandlerPlayServer> {
    private boolean field_149500_a;  // invulnerable
    private boolean field_149498_b;  // flying
    private boolean field_149499_c;  // allowFlying
    private boolean field_149496_d;  // creativeMode
    private float field_149497_e;  // flySpeed
    private float field_149495_f;  // walkSpeed

    public C13PacketPlayerAbilities() {
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147348_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{invulnerable=" + this.field_149500_a
                + ", flying=" + this.field_149498_b
                + ", allowFlying=" + this.field_149499_c
                + ", creativeMode=" + this.field_149496_d
                + ", flySpeed=" + this.field_149497_e
                + ", walkSpeed=" + this.field_149495_f + "}";
    }
}
