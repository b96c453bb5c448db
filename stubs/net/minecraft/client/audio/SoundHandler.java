// Stand-in for the host (Minecraft 1.8.9): plays sounds; there is no sound device here, so nothing is heard.
package net.minecraft.client.audio;

public class SoundHandler {
    /** playSound */
    public void func_147682_a(ISound sound) {
    }
}
