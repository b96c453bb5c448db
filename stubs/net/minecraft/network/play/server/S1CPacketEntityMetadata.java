// Stand-in for the host (Minecraft 1.8.9): watched values of an entity (its DataWatcher's changed or all values).
package net.minecraft.network.play.server;

import java.util.List;

import net.minecraft.entity.DataWatcher;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S1CPacketEntityMetadata implements Packet<INetHandlerPlayClient> {
    private int field_149379_a;  // entityId
    private List<DataWatcher.WatchableObject> field_149378_b;

    public S1CPacketEntityMetadata() {
    }

    public S1CPacketEntityMetadata(int entityId, DataWatcher dataWatcher, boolean all) {
        this.field_149379_a = entityId;
        this.field_149378_b = all ? dataWatcher.func_75685_c() : dataWatcher.func_75688_b();
    }

    /** the watched values */
    public List<DataWatcher.WatchableObject> func_149376_c() {
        return this.field_149378_b;
    }

    /** getEntityId */
    public int func_149375_d() {
        return this.field_149379_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147284_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149379_a
                + ", values=" + this.field_149378_b + "}";
    }
}
