// Stand-in for the host (Minecraft 1.8.9): the client's connection; sending prints the packet as the server got it, receiving processes it into the handler.
package net.minecraft.network;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import net.minecraft.util.IChatComponent;

/**
 * No socket: {@link #func_179290_a(Packet)} prints {@code [send] <packet>}, and the host loop delivers
 * the server's packets with the stand-in's own {@link #receiveFromServer(Packet)} (not a Minecraft
 * name), which goes through {@link #channelRead0(ChannelHandlerContext, Packet)} as Netty would.
 */
public class NetworkManager extends SimpleChannelInboundHandler<Packet> {
    private final EnumPacketDirection field_179294_g;
    private INetHandler field_150744_m;
    private IChatComponent field_150742_o;
    private boolean open = true;

    public NetworkManager(EnumPacketDirection packetDirection) {
        this.field_179294_g = packetDirection;
    }

    /** channelRead0: processes a received packet into the current handler. */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet packet) throws Exception {
        if (this.open) {
            try {
                packet.func_148833_a(this.field_150744_m);
            } catch (ThreadQuickExitException ignored) {
            }
        }
    }

    /** setNetHandler */
    public void func_150719_a(INetHandler handler) {
        this.field_150744_m = handler;
    }

    /** getNetHandler */
    public INetHandler func_150729_e() {
        return this.field_150744_m;
    }

    /** sendPacket: the packet goes to the server, which here means it is printed. */
    public void func_179290_a(Packet packet) {
        if (this.open) {
            System.out.println("[send] " + packet);
        }
    }

    /** isChannelOpen */
    public boolean func_150724_d() {
        return this.open;
    }

    /** closeChannel */
    public void func_150718_a(IChatComponent message) {
        this.open = false;
        this.field_150742_o = message;
    }

    /** The stand-in's feed (not a Minecraft name): the host loop delivers a packet from the server. */
    public void receiveFromServer(Packet packet) {
        try {
            channelRead0(null, packet);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
