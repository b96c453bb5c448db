// Stand-in for the host (LWJGL 2): OpenGL 2.0 shader calls; there is no GPU, so every shader fails to compile and link.
package org.lwjgl.opengl;

public class GL20 {
    public static final int GL_FRAGMENT_SHADER = 0x8B30;
    public static final int GL_VERTEX_SHADER = 0x8B31;
    public static final int GL_COMPILE_STATUS = 0x8B81;
    public static final int GL_LINK_STATUS = 0x8B82;

    private static int nextName = 1;

    public static synchronized int glCreateShader(int type) {
        return nextName++;
    }

    public static void glShaderSource(int shader, CharSequence string) {
    }

    public static void glCompileShader(int shader) {
    }

    /** GL_COMPILE_STATUS is always GL_FALSE here. */
    public static int glGetShaderi(int shader, int pname) {
        return GL11.GL_FALSE;
    }

    public static void glDeleteShader(int shader) {
    }

    public static synchronized int glCreateProgram() {
        return nextName++;
    }

    public static void glAttachShader(int program, int shader) {
    }

    public static void glLinkProgram(int program) {
    }

    /** GL_LINK_STATUS is always GL_FALSE here. */
    public static int glGetProgrami(int program, int pname) {
        return GL11.GL_FALSE;
    }

    public static void glDeleteProgram(int program) {
    }

    public static void glUseProgram(int program) {
    }

    /** -1: no such uniform (nothing links). */
    public static int glGetUniformLocation(int program, CharSequence name) {
        return -1;
    }

    public static void glUniform1i(int location, int v0) {
    }

    public static void glUniform1f(int location, float v0) {
    }

    public static void glUniform2f(int location, float v0, float v1) {
    }

    public static void glUniform3f(int location, float v0, float v1, float v2) {
    }

    public static void glUniform4f(int location, float v0, float v1, float v2, float v3) {
    }
}
