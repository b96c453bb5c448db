// Stand-in for the host (Minecraft 1.8.9): a post-processing chain; with no GPU its programs cannot be compiled, so loading fails.
package net.minecraft.client.shader;

import java.io.IOException;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

public class ShaderGroup {
    public ShaderGroup(TextureManager textureManagerIn, Framebuffer mainFramebufferIn, ResourceLocation location) throws IOException {
        throw new IOException("Failed to load shader program for " + location + ": no OpenGL context");
    }

    /** deleteShaderGroup */
    public void func_148021_a() {
    }

    /** loadShaderGroup: runs the passes over the main framebuffer. */
    public void func_148018_a(float partialTicks) {
    }
}
