// Stand-in for the host (Minecraft 1.8.9): entities go out of view and are removed from the client's world.
package net.minecraft.network.play.server;

import java.util.Arrays;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S13PacketDestroyEntities implements Packet<INetHandlerPlayClient> {
    private int[] field_149100_a;  // entityIDs

    public S13PacketDestroyEntities() {
    }

    public S13PacketDestroyEntities(int... entityIDs) {
        this.field_149100_a = entityIDs;
    }

    /** getEntityIDs */
    public int[] func_149098_c() {
        return this.field_149100_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147238_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityIDs=" + Arrays.toString(this.field_149100_a) + "}";
    }
}
