// Stand-in for the host (Minecraft 1.8.9): a scoreboard objective is added (0), removed (1) or renamed (2).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.scoreboard.ScoreObjective;

public class S3BPacketScoreboardObjective implements Packet<INetHandlerPlayClient> {
    private String field_149343_a;  // objectiveName
    private String field_149341_b;  // objectiveValue
    private int field_149342_c;  // mode

    public S3BPacketScoreboardObjective() {
    }

    public S3BPacketScoreboardObjective(ScoreObjective objective, int mode) {
        this.field_149343_a = objective.func_96679_b();
        this.field_149341_b = objective.func_96678_d();
        this.field_149342_c = mode;
    }

    /** getObjectiveName */
    public String func_149339_c() {
        return this.field_149343_a;
    }

    /** getObjectiveValue */
    public String func_149337_d() {
        return this.field_149341_b;
    }

    /** the mode: 0 add, 1 remove, 2 rename */
    public int func_149338_e() {
        return this.field_149342_c;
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
