// Stand-in for the host (Minecraft 1.8.9): a player's score in an objective changes or is removed.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.scoreboard.Score;

public class S3CPacketUpdateScore implements Packet<INetHandlerPlayClient> {
    private String field_149329_a;  // name
    private String field_149327_b;  // objective
    private int field_149328_c;  // value

    public S3CPacketUpdateScore() {
    }

    public S3CPacketUpdateScore(Score score) {
        this.field_149329_a = score.func_96653_e();
        this.field_149327_b = score.func_96645_d().func_96679_b();
        this.field_149328_c = score.func_96652_c();
    }

    /** getPlayerName */
    public String func_149324_c() {
        return this.field_149329_a;
    }

    /** getObjectiveName */
    public String func_149321_d() {
        return this.field_149327_b;
    }

    /** getScoreValue */
    public int func_149323_e() {
        return this.field_149328_c;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147250_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + this.field_149329_a
                + ", objective=" + this.field_149327_b
                + ", value=" + this.field_149328_c + "}";
    }
}
