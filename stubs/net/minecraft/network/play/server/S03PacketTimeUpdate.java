// Stand-in for the host (Minecraft 1.8.9): the world's total time and time of day.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S03PacketTimeUpdate implements Packet<INetHandlerPlayClient> {
    private long field_149369_a;  // totalWorldTime
    private long field_149368_b;  // worldTime

    public S03PacketTimeUpdate() {
    }

    public S03PacketTimeUpdate(long totalWorldTime, long worldTime, boolean doDaylightCycle) {
        this.field_149369_a = totalWorldTime;
        this.field_149368_b = worldTime;
        if (!doDaylightCycle) {
            this.field_149368_b = -this.field_149368_b;
            if (this.field_149368_b == 0L) {
                this.field_149368_b = -1L;
            }
        }
    }

    /** getTotalWorldTime */
    public long func_149366_c() {
        return this.field_149369_a;
    }

    /** getWorldTime */
    public long func_149365_d() {
        return this.field_149368_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147285_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{totalWorldTime=" + this.field_149369_a
                + ", worldTime=" + this.field_149368_b + "}";
    }
}
