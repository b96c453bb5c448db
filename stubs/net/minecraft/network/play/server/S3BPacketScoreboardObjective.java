// Stand-in for the host (Minecraft 1.8.9): a scoreboard objective is added (0), removed (1) or renamed (2).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S3BPacketScoreboardObjective implements Packet<INetHandlerPlayClient> {
    private String field_149343_a;  // objectiveName
    private String field_149341_b;  // objectiveValue
    private int field_149342_c;  // mode

    public S3BPacketScoreboardObjective() {
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147291_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{objectiveName=" + this.field_149343_a
                + ", objectiveValue=" + this.field_149341_b
                + ", mode=" + this.field_149342_c + "}";
    }
}
