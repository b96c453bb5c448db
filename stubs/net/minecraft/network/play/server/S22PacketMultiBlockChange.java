// Stand-in for the host (Minecraft 1.8.9): several block changes inside one chunk.
package net.minecraft.network.play.server;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.BlockPos;
import net.minecraft.world.ChunkCoordIntPair;

public class S22PacketMultiBlockChange implements Packet<INetHandlerPlayClient> {
    private ChunkCoordIntPair field_148925_b;  // chunkPos
    private S22PacketMultiBlockChange.BlockUpdateData[] field_179845_b;  // changedBlocks

    /** One changed block: its offset inside the chunk (x << 12 | z << 8 | y) and its new state. */
    public class BlockUpdateData {
        private final short field_180091_b;
        private final IBlockState field_180092_c;

        public BlockUpdateData(short chunkPosCrammed, IBlockState state) {
            this.field_180091_b = chunkPosCrammed;
            this.field_180092_c = state;
        }

        /** getPos */
        public BlockPos func_180090_a() {
            return new BlockPos(S22PacketMultiBlockChange.this.field_148925_b.field_77276_a * 16 + (this.field_180091_b >> 12 & 15),
                    this.field_180091_b & 255,
                    S22PacketMultiBlockChange.this.field_148925_b.field_77275_b * 16 + (this.field_180091_b >> 8 & 15));
        }

        /** getOffset */
        public short func_180089_b() {
            return this.field_180091_b;
        }

        /** getBlockState */
        public IBlockState func_180088_c() {
            return this.field_180092_c;
        }

        @Override
        public String toString() {
            return func_180090_a() + "=" + this.field_180092_c;
        }
    }

    public S22PacketMultiBlockChange() {
    }

    /** getChangedBlocks */
    public S22PacketMultiBlockChange.BlockUpdateData[] func_179844_a() {
        return this.field_179845_b;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147287_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{chunkPos=" + this.field_148925_b
                + ", changedBlocks=" + Arrays.toString(this.field_179845_b) + "}";
    }
}
