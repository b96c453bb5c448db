// Stand-in for the host (Minecraft 1.8.9): the (integrated) server: its worlds; the running one is reachable statically.
package net.minecraft.server;

import net.minecraft.world.WorldServer;

public abstract class MinecraftServer {
    private static MinecraftServer field_71309_l;
    public WorldServer[] field_71305_c = new WorldServer[0];

    public MinecraftServer() {
        field_71309_l = this;
    }

    /** The running server; null when none was started (playing on a remote server). */
    public static MinecraftServer func_71276_C() {
        return field_71309_l;
    }
}
