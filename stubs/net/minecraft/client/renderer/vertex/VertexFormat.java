// Stand-in for the host (Minecraft 1.8.9): a vertex layout, known here only by its name.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
