// Stand-in for the host (Minecraft 1.8.9): a texture loaded from one resource; there is no image to read here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation field_110568_b;

    public SimpleTexture(ResourceLocation textureResourceLocation) {
        this.field_110568_b = textureResourceLocation;
    }
}
