// Stand-in for the host (Minecraft 1.8.9): the player starts, stops or aborts digging a block, drops items or releases the used item.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet<INetHandlerPlayServer> {
    private BlockPos field_179717_a;  // position
    private EnumFacing field_179716_b;  // facing
    private C07PacketPlayerDigging.Action field_149508_e;  // status

    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        DROP_ALL_ITEMS,
        DROP_ITEM,
        RELEASE_USE_ITEM
    }

    public C07PacketPlayerDigging() {
    }

    public C07PacketPlayerDigging(C07PacketPlayerDigging.Action status, BlockPos position, EnumFacing facing) {
        this.field_149508_e = status;
        this.field_179717_a = position;
        this.field_179716_b = facing;
    }

    /** getPosition */
    public BlockPos func_179715_a() {
        return this.field_179717_a;
    }

    /** getFacing */
    public EnumFacing func_179714_b() {
        return this.field_179716_b;
    }

    /** getStatus */
    public C07PacketPlayerDigging.Action func_180762_c() {
        return this.field_149508_e;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147345_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{position=" + this.field_179717_a
                + ", facing=" + this.field_179716_b
                + ", status=" + this.field_149508_e + "}";
    }
}
