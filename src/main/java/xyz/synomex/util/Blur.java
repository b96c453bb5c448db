package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

/*
 * Blurs what is already on screen inside a mask: startStencil(), draw the mask's shape, then
 * render(). The mask goes into the stencil buffer only (no colour is written); render() blurs the
 * screen in two passes (across, then down) and draws the result where the mask was drawn.
 */
public final class Blur {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private static Blur instance;

    private static final String FRAGMENT = "#version 120\nuniform sampler2D u_texture;\nuniform vec2 u_step;\nuniform float u_taps;\nuniform float u_sigma;\n\nvoid main() {\n    vec2 uv = gl_TexCoord[0].st;\n    vec3 sum = texture2D(u_texture, uv).rgb;\n    float total = 1.0;\n    for (int i = 1; i <= 32; i++) {\n        if (float(i) > u_taps) break;\n        float w = exp(-float(i * i) / (2.0 * u_sigma * u_sigma));\n        sum += (texture2D(u_texture, uv + u_step * float(i)).rgb + texture2D(u_texture, uv - u_step * float(i)).rgb) * w;\n        total += 2.0 * w;\n    }\n    gl_FragColor = vec4(sum / total, 1.0);\n}\n";

    private Shader shader;
    private Framebuffer across;

    private Blur() {
    }

    public static Blur get() {
        if (instance == null) {
            instance = new Blur();
        }
        return instance;
    }

    private Shader shader() {
        if (shader == null) {
            shader = new Shader(FRAGMENT);
        }
        return shader;
    }

    private static Framebuffer fit(Framebuffer framebuffer) {
        int width = mc.field_71443_c;
        int height = mc.field_71440_d;
        if (framebuffer != null && framebuffer.field_147621_c == width && framebuffer.field_147618_d == height) {
            return framebuffer;
        }
        if (framebuffer != null) {
            framebuffer.func_147608_a();
        }
        return new Framebuffer(width, height, false);
    }

    /**
     * Starts the mask: what is drawn until render() marks the area to blur and is not shown.
     */
    public void startStencil() {
        Framebuffer main = mc.func_147110_a();
        if (!main.isStencilEnabled()) {
            main.enableStencil();
        }
        main.func_147610_a(false);
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        GL11.glStencilFunc(GL11.GL_ALWAYS, 1, 1);
        GL11.glStencilOp(GL11.GL_REPLACE, GL11.GL_REPLACE, GL11.GL_REPLACE);
        GL11.glColorMask(false, false, false, false);
    }

    /**
     * Ends the mask and blurs inside it: radius sets how many texels each pass takes on either
     * side (four per unit), strength how far apart they lie; strength 0 leaves the screen as it is.
     */
    public void render(int radius, float strength) {
        GL11.glColorMask(true, true, true, true);
        Shader shader = shader();
        if (shader.program != -1 && radius > 0 && strength > 0) {
            Framebuffer main = mc.func_147110_a();
            across = fit(across);

            GL11.glDisable(GL11.GL_STENCIL_TEST);
            GlStateManager.func_179098_w();
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            shader.use();
            shader.uniformi("u_texture", 0);
            shader.uniformf("u_taps", radius * 4F);
            shader.uniformf("u_sigma", radius * 2F);

            across.func_147614_f();
            across.func_147610_a(false);
            shader.uniformf("u_step", strength / main.field_147621_c, 0F);
            GlStateManager.func_179144_i(main.field_147617_g);
            RenderUtils.screenQuad();

            main.func_147610_a(false);
            GL11.glEnable(GL11.GL_STENCIL_TEST);
            GL11.glStencilFunc(GL11.GL_EQUAL, 1, 1);
            GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
            shader.uniformf("u_step", 0F, strength / main.field_147618_d);
            GlStateManager.func_179144_i(across.field_147617_g);
            RenderUtils.screenQuad();

            GlStateManager.func_179144_i(0);
            shader.stop();
        }
        GL11.glDisable(GL11.GL_STENCIL_TEST);
    }
}
