// Stand-in for the host (Minecraft 1.8.9): something that packets are processed into.
package net.minecraft.network;

public interface INetHandler {
}
