// Stand-in for the host (Minecraft 1.8.9): the vertex buffer; takes vertices, counts them, and drops them on draw.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    private int field_178997_d;
    private boolean field_179010_r;

    public WorldRenderer(int bufferSizeIn) {
    }

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (this.field_179010_r) {
            throw new IllegalStateException("begin() called while a draw is still open");
        }
        this.field_179010_r = true;
        this.field_178997_d = 0;
    }

    /** pos */
    public WorldRenderer func_181662_b(double x, double y, double z) {
        return this;
    }

    /** color */
    public WorldRenderer func_181666_a(float red, float green, float blue, float alpha) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        ++this.field_178997_d;
    }

    /** finishDrawing */
    public void func_178977_d() {
        if (!this.field_179010_r) {
            throw new IllegalStateException("draw() called without begin()");
        }
        this.field_179010_r = false;
        this.field_178997_d = 0;
    }
}
