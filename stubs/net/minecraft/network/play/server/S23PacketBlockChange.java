// Stand-in for the host (Minecraft 1.8.9): one block's new state.
package net.minecraft.network.play.server;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class S23PacketBlockChange implements Packet<INetHandlerPlayClient> {
    private BlockPos field_179828_a;  // blockPosition
    public IBlockState field_148883_d;  // blockState

    public S23PacketBlockChange() {
    }

    public S23PacketBlockChange(World world, BlockPos pos) {
        this.field_179828_a = pos;
        this.field_148883_d = world.func_180495_p(pos);
    }

    /** getBlockState */
    public IBlockState func_180728_a() {
        return this.field_148883_d;
    }

    /** getBlockPosition */
    public BlockPos func_179827_b() {
        return this.field_179828_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147234_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{blockPosition=" + this.field_179828_a
                + ", blockState=" + this.field_148883_d + "}";
    }
}
