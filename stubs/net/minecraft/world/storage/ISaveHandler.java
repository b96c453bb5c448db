// Stand-in for the host (Minecraft 1.8.9): where a world is saved (nothing is saved here).
package net.minecraft.world.storage;

public interface ISaveHandler {
    WorldInfo func_75757_d();
}
