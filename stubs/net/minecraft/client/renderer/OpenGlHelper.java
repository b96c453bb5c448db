// Stand-in for the host (Minecraft 1.8.9): GL capabilities; with no GPU, shaders are not supported.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** shadersSupported */
    public static boolean field_148824_g = false;
    /** defaultTexUnit (GL_TEXTURE0) */
    public static int field_77478_a = 33984;
    /** lightmapTexUnit (GL_TEXTURE1) */
    public static int field_77476_b = 33985;
}
