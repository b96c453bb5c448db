// Stand-in for the host (Minecraft 1.8.9): which objective a scoreboard slot shows.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S3DPacketDisplayScoreboard implements Packet<INetHandlerPlayClient> {
    private int field_149374_a;  // position
    private String field_149373_b;  // scoreName

    public S3DPacketDisplayScoreboard() {
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147254_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{position=" + this.field_149374_a
                + ", scoreName=" + this.field_149373_b + "}";
    }
}
