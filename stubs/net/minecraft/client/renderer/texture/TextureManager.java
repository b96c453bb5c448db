// Stand-in for the host (Minecraft 1.8.9): keeps one texture object per resource; binding registers it, no GL.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> field_110585_a = new HashMap<>();

    public TextureManager() {
        this.field_110585_a.put(TextureMap.field_110575_b, new TextureMap());
    }

    /** bindTexture */
    public void func_110577_a(ResourceLocation resource) {
        if (this.field_110585_a.get(resource) == null) {
            this.field_110585_a.put(resource, new SimpleTexture(resource));
        }
    }

    /** getTexture */
    public ITextureObject func_110581_b(ResourceLocation textureLocation) {
        return this.field_110585_a.get(textureLocation);
    }
}
