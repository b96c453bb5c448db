// Stand-in for the host (Minecraft 1.8.9): the server the client was started for (--server).
package net.minecraft.client.multiplayer;

public class ServerData {
    /** serverName */
    public String field_78847_a;
    /** serverIP */
    public String field_78845_b;
    private final boolean field_181042_l;

    public ServerData(String name, String ip, boolean isLan) {
        this.field_78847_a = name;
        this.field_78845_b = ip;
        this.field_181042_l = isLan;
    }
}
