// Stand-in for the host (Minecraft 1.8.9): a sound to play.
package net.minecraft.client.audio;

public interface ISound {
}
