// Stand-in for the host (Forge 1.8.9): the order in which handlers see an event.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
