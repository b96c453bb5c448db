// Stand-in for the host (Minecraft 1.8.9): the breaking progress another player has on a block (0..9, else cleared).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.BlockPos;

public class S25PacketBlockBreakAnim implements Packet<INetHandlerPlayClient> {
    private int field_148852_a;  // breakerId
    private BlockPos field_179822_b;  // position
    private int field_148849_e;  // progress

    public S25PacketBlockBreakAnim() {
    }

    public S25PacketBlockBreakAnim(int breakerId, BlockPos pos, int progress) {
        this.field_148852_a = breakerId;
        this.field_179822_b = pos;
        this.field_148849_e = progress;
    }

    /** getBreakerId */
    public int func_148845_c() {
        return this.field_148852_a;
    }

    /** getPosition */
    public BlockPos func_179821_b() {
        return this.field_179822_b;
    }

    /** getProgress */
    public int func_148846_g() {
        return this.field_148849_e;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147294_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{breakerId=" + this.field_148852_a
                + ", position=" + this.field_179822_b
                + ", progress=" + this.field_148849_e + "}";
    }
}
