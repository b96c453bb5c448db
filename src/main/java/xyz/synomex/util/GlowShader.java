package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

/*
 * Bloom: what is drawn between startCapture() and render() goes into a framebuffer of its own
 * instead of onto the screen; render() spreads it out in two passes (across, then down) and
 * draws the soft glow onto the screen. render(Framebuffer, ...) does the same for a framebuffer
 * someone else filled.
 */
public final class GlowShader {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private static GlowShader instance;

    private static final String FRAGMENT = "#version 120\nuniform sampler2D u_texture;\nuniform vec2 u_step;\nuniform float u_taps;\nuniform float u_sigma;\nuniform float u_strength;\n\nvoid main() {\n    vec2 uv = gl_TexCoord[0].st;\n    vec4 c = texture2D(u_texture, uv);\n    vec3 color = c.rgb * c.a;\n    float alpha = c.a;\n    float total = 1.0;\n    for (int i = 1; i <= 32; i++) {\n        if (float(i) > u_taps) break;\n        float w = exp(-float(i * i) / (2.0 * u_sigma * u_sigma));\n        vec4 a = texture2D(u_texture, uv + u_step * float(i));\n        vec4 b = texture2D(u_texture, uv - u_step * float(i));\n        color += (a.rgb * a.a + b.rgb * b.a) * w;\n        alpha += (a.a + b.a) * w;\n        total += 2.0 * w;\n    }\n    if (alpha <= 0.0) discard;\n    gl_FragColor = vec4(color / alpha, min(1.0, alpha / total * u_strength));\n}\n";

    private Shader shader;
    private Framebuffer capture;
    private Framebuffer across;

    private GlowShader() {
    }

    public static GlowShader get() {
        if (instance == null) {
            instance = new GlowShader();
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
     * Sends what is drawn from now until render() into the capture framebuffer.
     */
    public void startCapture() {
        capture = fit(capture);
        capture.func_147614_f();
        capture.func_147610_a(false);
    }

    /**
     * Draws the glow of what was captured; radius sets how far it spreads (four texels per unit),
     * strength how bright it is.
     */
    public void render(int radius, float strength) {
        mc.func_147110_a().func_147610_a(false);
        if (capture != null) {
            render(capture, radius, strength);
        }
    }

    /**
     * Draws the glow of the framebuffer's contents onto the screen.
     */
    public void render(Framebuffer source, int radius, float strength) {
        Framebuffer main = mc.func_147110_a();
        Shader shader = shader();
        if (shader.program == -1 || radius <= 0 || strength <= 0) {
            main.func_147610_a(false);
            return;
        }
        across = fit(across);

        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        shader.use();
        shader.uniformi("u_texture", 0);
        shader.uniformf("u_taps", radius * 4F);
        shader.uniformf("u_sigma", radius * 2F);

        across.func_147614_f();
        across.func_147610_a(false);
        GlStateManager.func_179084_k();
        shader.uniformf("u_step", 1F / source.field_147621_c, 0F);
        shader.uniformf("u_strength", 1F);
        GlStateManager.func_179144_i(source.field_147617_g);
        RenderUtils.screenQuad();

        main.func_147610_a(false);
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        shader.uniformf("u_step", 0F, 1F / across.field_147618_d);
        shader.uniformf("u_strength", strength);
        GlStateManager.func_179144_i(across.field_147617_g);
        RenderUtils.screenQuad();

        GlStateManager.func_179144_i(0);
        shader.stop();
    }
}
