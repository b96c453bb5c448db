// Stand-in for the host (Minecraft 1.8.9): the integrated server's world of a dimension.
package net.minecraft.world;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    private final MinecraftServer field_73061_a;

    public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler) {
        super(saveHandler, info, WorldProvider.func_76570_a(dimensionId), profiler, false);
        this.field_73061_a = server;
    }

    public MinecraftServer func_73046_m() {
        return field_73061_a;
    }
}
