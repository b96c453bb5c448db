// Stand-in for the host (Minecraft 1.8.9): a texture's filter flags; nothing is uploaded to a GPU.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
    protected boolean field_174940_b;
    protected boolean field_174941_c;
    protected boolean field_174938_d;
    protected boolean field_174939_e;

    public void func_174936_b(boolean blur, boolean mipmap) {
        this.field_174938_d = this.field_174940_b;
        this.field_174939_e = this.field_174941_c;
        this.field_174940_b = blur;
        this.field_174941_c = mipmap;
    }

    public void func_174935_a() {
        this.func_174936_b(this.field_174938_d, this.field_174939_e);
    }
}
