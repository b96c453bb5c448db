// Stand-in for the host (Minecraft 1.8.9): which objective a scoreboard slot shows.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.scoreboard.ScoreObjective;

public class S3DPacketDisplayScoreboard implements Packet<INetHandlerPlayClient> {
    private int field_149374_a;  // position
    private String field_149373_b;  // scoreName

    public S3DPacketDisplayScoreboard() {
    }

    public S3DPacketDisplayScoreboard(int position, ScoreObjective objective) {
        this.field_149374_a = position;
        this.field_149373_b = objective == null ? "" : objective.func_96679_b();
    }

    /** the display slot (0 list, 1 sidebar, 2 below name) */
    public int func_149371_c() {
        return this.field_149374_a;
    }

    /** the objective's name; empty clears the slot */
    public String func_149370_d() {
        return this.field_149373_b;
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
