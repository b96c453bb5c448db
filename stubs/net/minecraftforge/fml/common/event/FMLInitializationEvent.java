// Stand-in for the host (Forge 1.8.9): the lifecycle event handed to a mod's @Mod.EventHandler init method.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
    public FMLInitializationEvent() {
    }
}
