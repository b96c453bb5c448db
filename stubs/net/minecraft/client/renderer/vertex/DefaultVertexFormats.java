// Stand-in for the host (Minecraft 1.8.9): the vertex layouts the callers name.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION */
    public static final VertexFormat field_181705_e = new VertexFormat("position");
    /** POSITION_COLOR */
    public static final VertexFormat field_181706_f = new VertexFormat("position_color");
}
