// Stand-in for the host (Minecraft 1.8.9): an off-screen render target; with no GPU it has a size but no texture and holds nothing.
package net.minecraft.client.shader;

public class Framebuffer {
    /** framebufferWidth */
    public int field_147621_c;
    /** framebufferHeight */
    public int field_147618_d;
    /** framebufferTexture: -1, none was made */
    public int field_147617_g = -1;

    public Framebuffer(int width, int height, boolean useDepthIn) {
        this.field_147621_c = width;
        this.field_147618_d = height;
    }

    /** deleteFramebuffer */
    public void func_147608_a() {
        this.field_147617_g = -1;
    }

    /** setFramebufferFilter */
    public void func_147607_a(int filter) {
    }

    /** framebufferClear */
    public void func_147614_f() {
    }

    /** bindFramebuffer */
    public void func_147610_a(boolean setViewport) {
    }

    /** Forge: whether this framebuffer has a stencil buffer; none is ever attached here. */
    public boolean isStencilEnabled() {
        return false;
    }

    /** Forge: asks for a stencil buffer; with no GPU none can be attached, so the answer is false. */
    public boolean enableStencil() {
        return false;
    }
}
