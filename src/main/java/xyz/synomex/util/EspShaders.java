package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

public final class EspShaders {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private static Shader fill;
    private static Shader roundRect;
    private static Shader outline;

    private EspShaders() {
    }

    public static Shader fill() {
        if (fill == null) {
            fill = new Shader("#version 120\nuniform sampler2D u_texture;\nuniform vec3 u_color;\nuniform float u_alpha_threshold;\nvarying float v_glint;\n\nvoid main() {\n    if (v_glint > 0.5) discard;\n\n    float a = texture2D(u_texture, gl_TexCoord[0].st).a;\n    if (a <= u_alpha_threshold) discard;\n\n    gl_FragColor = vec4(u_color, 1.0);\n}\n",
                    "#version 120\nvarying float v_glint;\n\nvoid main() {\n    mat4 m = gl_TextureMatrix[0];\n\n    float delta =\n        abs(m[0][0] - 1.0) + abs(m[0][1]) +\n        abs(m[1][0]) + abs(m[1][1] - 1.0) +\n        abs(m[3][0]) + abs(m[3][1]);\n\n    v_glint = step(0.001, delta);\n    gl_TexCoord[0] = gl_MultiTexCoord0;\n    gl_Position = gl_ModelViewProjectionMatrix * gl_Vertex;\n}\n");
        }
        return fill;
    }

    public static Shader roundRect() {
        if (roundRect == null) {
            roundRect = new Shader("#version 120\n\nuniform vec2 u_size;\nuniform float u_radius;\nuniform vec4 u_color;\n\nvoid main(void)\n{\n    gl_FragColor = vec4(u_color.rgb, u_color.a * smoothstep(1.0, 0.0, length(max((abs(gl_TexCoord[0].st - 0.5) + 0.5) * u_size - u_size + u_radius, 0.0)) - u_radius + 0.5));\n}");
        }
        return roundRect;
    }

    public static Shader outline() {
        if (outline == null) {
            outline = new Shader("#version 120\nuniform sampler2D u_texture;\nuniform vec2 u_texel_size;\nuniform float u_radius;\nuniform float u_alpha_threshold;\n\nvec4 pick(vec2 uv, vec2 p) {\n    vec4 c;\n    c = texture2D(u_texture, uv + vec2( p.x, 0.0)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2(-p.x, 0.0)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2(0.0,  p.y)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2(0.0, -p.y)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2( p.x,  p.y)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2(-p.x,  p.y)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2( p.x, -p.y)); if (c.a > u_alpha_threshold) return c;\n    c = texture2D(u_texture, uv + vec2(-p.x, -p.y)); if (c.a > u_alpha_threshold) return c;\n    return vec4(0.0);\n}\n\nvoid main() {\n    vec2 uv = gl_TexCoord[0].st;\n    vec4 center = texture2D(u_texture, uv);\n    if (center.a > u_alpha_threshold || u_radius <= 0.0) discard;\n\n    vec4 c = pick(uv, u_texel_size * min(u_radius, 1.0));\n    if (c.a <= u_alpha_threshold && u_radius > 1.0) c = pick(uv, u_texel_size * u_radius);\n    if (c.a <= u_alpha_threshold) discard;\n\n    gl_FragColor = vec4(c.rgb, 1.0);\n}\n");
        }
        return outline;
    }

    public static boolean valid(Shader shader) {
        return shader.program > 0;
    }

    public static void useFill(int color) {
        Shader shader = fill();
        shader.use();
        shader.uniformi("u_texture", 0);
        shader.uniformf("u_color", (color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f);
        shader.uniformf("u_alpha_threshold", 0.001f);
    }

    public static void roundRect(float left, float top, float right, float bottom, float radius, int color) {
        Shader shader = roundRect();
        if (shader.program == -1) return;

        shader.use();
        float width = right - left;
        float height = bottom - top;
        shader.uniformf("u_size", width, height);
        shader.uniformf("u_radius", radius);

        float alpha = (color >> 24 & 0xFF) / 255f;
        float red = (color >> 16 & 0xFF) / 255f;
        float green = (color >> 8 & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;
        shader.uniformf("u_color", red, green, blue, alpha);

        GlStateManager.func_179131_c(red, green, blue, alpha);
        GlStateManager.func_179147_l();
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179141_d();
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.0F);
        RenderUtils.quad(left, top, width, height);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179084_k();

        shader.stop();
    }

    private static void fullscreenQuad() {
        ScaledResolution scaled = new ScaledResolution(mc);
        double width = scaled.func_78327_c();
        double height = scaled.func_78324_d();
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(0, 1);
        GL11.glVertex2d(0, 0);
        GL11.glTexCoord2d(0, 0);
        GL11.glVertex2d(0, height);
        GL11.glTexCoord2d(1, 0);
        GL11.glVertex2d(width, height);
        GL11.glTexCoord2d(1, 1);
        GL11.glVertex2d(width, 0);
        GL11.glEnd();
    }

    public static void outline(Framebuffer framebuffer, float radius, float alphaThreshold) {
        Shader shader = outline();
        if (!valid(shader)) return;

        shader.use();
        shader.uniformi("u_texture", 0);
        shader.uniformf("u_texel_size", 1f / framebuffer.field_147621_c, 1f / framebuffer.field_147618_d);
        shader.uniformf("u_radius", radius);
        shader.uniformf("u_alpha_threshold", alphaThreshold);
        GlStateManager.func_179144_i(framebuffer.field_147617_g);
        fullscreenQuad();
        GlStateManager.func_179144_i(0);
        shader.stop();
    }

}
