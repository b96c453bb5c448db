// Stand-in for the host (Minecraft 1.8.9): a player's score in an objective changes or is removed.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S3CPacketUpdateScore implements Packet<INetHandlerPlayClient> {
    private String field_149329_a;  // name
    private String field_149327_b;  // objective
    private int field_149328_c;  // value

    public S3CPacketUpdateScore() {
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
