// Stand-in for the host (Minecraft 1.8.9): a texture known to the TextureManager.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    /** setBlurMipmap */
    void func_174936_b(boolean blur, boolean mipmap);

    /** restoreLastBlurMipmap */
    void func_174935_a();
}
