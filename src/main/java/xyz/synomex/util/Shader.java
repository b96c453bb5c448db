package xyz.synomex.util;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * A GLSL program of one fragment shader and one vertex shader. program is -1 when either shader
 * fails to compile or the program fails to link; then use() binds nothing and the uniforms are
 * not set, so whoever draws with it should skip drawing.
 */
public class Shader {
    /** passes the texture coordinate and colour on, for fragment shaders drawn over a quad */
    private static final String VERTEX = "#version 120\n\nvoid main() {\n    gl_TexCoord[0] = gl_MultiTexCoord0;\n    gl_FrontColor = gl_Color;\n    gl_Position = gl_ModelViewProjectionMatrix * gl_Vertex;\n}\n";

    public int program;

    private final Map<String, Integer> uniforms = new HashMap<>();

    public Shader(String fragSrc) {
        this(fragSrc, VERTEX);
    }

    public Shader(String fragSrc, String vertSrc) {
        int vertex = compile(GL20.GL_VERTEX_SHADER, vertSrc);
        int fragment = compile(GL20.GL_FRAGMENT_SHADER, fragSrc);
        program = vertex == -1 || fragment == -1 ? -1 : link(vertex, fragment);
        if (vertex != -1) GL20.glDeleteShader(vertex);
        if (fragment != -1) GL20.glDeleteShader(fragment);
    }

    private static int compile(int type, String src) {
        int shader = GL20.glCreateShader(type);
        if (shader == 0) return -1;
        GL20.glShaderSource(shader, src);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            GL20.glDeleteShader(shader);
            return -1;
        }
        return shader;
    }

    private static int link(int vertex, int fragment) {
        int program = GL20.glCreateProgram();
        if (program == 0) return -1;
        GL20.glAttachShader(program, vertex);
        GL20.glAttachShader(program, fragment);
        GL20.glLinkProgram(program);
        if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
            GL20.glDeleteProgram(program);
            return -1;
        }
        return program;
    }

    public void use() {
        if (program == -1) return;
        GL20.glUseProgram(program);
    }

    public void stop() {
        GL20.glUseProgram(0);
    }

    private int location(String name) {
        Integer location = uniforms.get(name);
        if (location == null) {
            location = GL20.glGetUniformLocation(program, name);
            uniforms.put(name, location);
        }
        return location;
    }

    public void uniformi(String name, int value) {
        if (program == -1) return;
        GL20.glUniform1i(location(name), value);
    }

    /**
     * Sets a float, vec2, vec3 or vec4 uniform from one to four values.
     */
    public void uniformf(String name, float... values) {
        if (program == -1) return;
        int location = location(name);
        switch (values.length) {
            case 1 -> GL20.glUniform1f(location, values[0]);
            case 2 -> GL20.glUniform2f(location, values[0], values[1]);
            case 3 -> GL20.glUniform3f(location, values[0], values[1], values[2]);
            case 4 -> GL20.glUniform4f(location, values[0], values[1], values[2], values[3]);
            default -> {}
        }
    }
}
