package xyz.synomex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * A one-key sound queue plus a quick way to play a vanilla sound.
 */
public final class Sounds
{

    private static final Minecraft mc = Minecraft.func_71410_x();
    private static String name = "note.pling";
    private static final float[] args = new float[2];
    private static boolean queued;

    private Sounds()
    {
    }

    /**
     * Queues a sound along with the volume and pitch to play on the next
     * {@link #flush()}; a later call replaces the queued one. Ignored outside a
     * world.
     *
     * @param s Sound name.
     * @param volume Volume (1.0 = normal).
     * @param pitch Pitch (0.5 = lowest, 2.0 = highest).
     */
    public static void queue(String s, float volume, float pitch)
    {
        if (!Chat.inWorld())
        {
            return;
        }
        name = s;
        args[0] = volume;
        args[1] = pitch;
        queued = true;
    }

    /**
     * Plays the queued sound once and clears the queue.
     */
    public static void flush()
    {
        if (queued)
        {
            queued = false;
            play(name, args[0], args[1]);
        }
    }

    /**
     * Plays a sound at the player's position right now.
     *
     * @param s Sound name.
     * @param volume Volume (1.0 = normal).
     * @param pitch Pitch (0.5 = lowest, 2.0 = highest).
     */
    public static void play(String s, float volume, float pitch)
    {
        mc.func_147118_V().func_147682_a(new PositionedSoundRecord(
                new ResourceLocation(s), volume, pitch,
                (float) mc.field_71439_g.field_70165_t,
                (float) mc.field_71439_g.field_70163_u,
                (float) mc.field_71439_g.field_70161_v));
    }

    /**
     * Random float in a range.
     *
     * @param min Lower bound.
     * @param max Upper bound.
     * @return The chosen value.
     */
    public static float random(float min, float max)
    {
        return (float) (min + (max - min) * Math.random());
    }

}
