// Stand-in for the host (Forge 1.8.9): a mod channel packet; nothing here sends or handles one.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class FMLProxyPacket implements Packet<INetHandler> {
    @Override
    public void func_148833_a(INetHandler handler) {
    }

    @Override
    public String toString() {
        return "FMLProxyPacket{}";
    }
}
