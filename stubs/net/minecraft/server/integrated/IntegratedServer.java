// Stand-in for the host (Minecraft 1.8.9): the singleplayer server. It shares the client's world, so it keeps no worlds of its own (callers fall back to the client world when worldServers is empty).
package net.minecraft.server.integrated;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldSettings;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft field_71349_l;

    public IntegratedServer(Minecraft mcIn, String folderName, String worldName, WorldSettings settings) {
        this.field_71349_l = mcIn;
    }
}
