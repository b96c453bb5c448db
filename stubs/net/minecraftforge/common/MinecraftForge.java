// Stand-in for the host (Forge 1.8.9): holds the event bus the game and the mods post to.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
