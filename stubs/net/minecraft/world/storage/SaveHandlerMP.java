// Stand-in for the host (Minecraft 1.8.9): the client's save handler, which saves nothing.
package net.minecraft.world.storage;

public class SaveHandlerMP implements ISaveHandler {
    @Override
    public WorldInfo func_75757_d() {
        return null;
    }
}
