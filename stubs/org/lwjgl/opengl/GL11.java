// Stand-in for the host (LWJGL 2): OpenGL 1.1 constants with their real values; drawing calls do nothing.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Nothing is drawn. glMatrixMode is remembered so that glGetInteger(GL_MATRIX_MODE) answers it;
 * glGetFloat gives identity matrices and glGetInteger(GL_VIEWPORT) the whole display.
 */
public class GL11 {
    public static final int GL_ZERO = 0x0;
    public static final int GL_ONE = 0x1;
    public static final int GL_FALSE = 0x0;
    public static final int GL_TRUE = 0x1;
    public static final int GL_NONE = 0x0;
    public static final int GL_CURRENT_BIT = 0x1;
    public static final int GL_POINT_BIT = 0x2;
    public static final int GL_LINE_BIT = 0x4;
    public static final int GL_POLYGON_BIT = 0x8;
    public static final int GL_LIGHTING_BIT = 0x40;
    public static final int GL_FOG_BIT = 0x80;
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_STENCIL_BUFFER_BIT = 0x400;
    public static final int GL_VIEWPORT_BIT = 0x800;
    public static final int GL_TRANSFORM_BIT = 0x1000;
    public static final int GL_ENABLE_BIT = 0x2000;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_HINT_BIT = 0x8000;
    public static final int GL_SCISSOR_BIT = 0x80000;
    public static final int GL_TEXTURE_BIT = 0x40000;
    public static final int GL_ALL_ATTRIB_BITS = 0xFFFFF;
    public static final int GL_POINTS = 0x0;
    public static final int GL_LINES = 0x1;
    public static final int GL_LINE_LOOP = 0x2;
    public static final int GL_LINE_STRIP = 0x3;
    public static final int GL_TRIANGLES = 0x4;
    public static final int GL_TRIANGLE_STRIP = 0x5;
    public static final int GL_TRIANGLE_FAN = 0x6;
    public static final int GL_QUADS = 0x7;
    public static final int GL_QUAD_STRIP = 0x8;
    public static final int GL_POLYGON = 0x9;
    public static final int GL_NEVER = 0x200;
    public static final int GL_LESS = 0x201;
    public static final int GL_EQUAL = 0x202;
    public static final int GL_LEQUAL = 0x203;
    public static final int GL_GREATER = 0x204;
    public static final int GL_NOTEQUAL = 0x205;
    public static final int GL_GEQUAL = 0x206;
    public static final int GL_ALWAYS = 0x207;
    public static final int GL_SRC_COLOR = 0x300;
    public static final int GL_ONE_MINUS_SRC_COLOR = 0x301;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_DST_ALPHA = 0x304;
    public static final int GL_ONE_MINUS_DST_ALPHA = 0x305;
    public static final int GL_DST_COLOR = 0x306;
    public static final int GL_ONE_MINUS_DST_COLOR = 0x307;
    public static final int GL_FRONT = 0x404;
    public static final int GL_BACK = 0x405;
    public static final int GL_FRONT_AND_BACK = 0x408;
    public static final int GL_POINT_SMOOTH = 0xB10;
    public static final int GL_LINE_SMOOTH = 0xB20;
    public static final int GL_LINE_WIDTH = 0xB21;
    public static final int GL_POLYGON_MODE = 0xB40;
    public static final int GL_POLYGON_SMOOTH = 0xB41;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_COLOR_MATERIAL = 0xB57;
    public static final int GL_FOG = 0xB60;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_DEPTH_WRITEMASK = 0xB72;
    public static final int GL_DEPTH_FUNC = 0xB74;
    public static final int GL_STENCIL_TEST = 0xB90;
    public static final int GL_NORMALIZE = 0xBA1;
    public static final int GL_MATRIX_MODE = 0xBA0;
    public static final int GL_VIEWPORT = 0xBA2;
    public static final int GL_MODELVIEW_MATRIX = 0xBA6;
    public static final int GL_PROJECTION_MATRIX = 0xBA7;
    public static final int GL_TEXTURE_MATRIX = 0xBA8;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_ALPHA_TEST_FUNC = 0xBC1;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_SCISSOR_BOX = 0xC10;
    public static final int GL_SCISSOR_TEST = 0xC11;
    public static final int GL_PERSPECTIVE_CORRECTION_HINT = 0xC50;
    public static final int GL_POINT_SMOOTH_HINT = 0xC51;
    public static final int GL_LINE_SMOOTH_HINT = 0xC52;
    public static final int GL_POLYGON_SMOOTH_HINT = 0xC53;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_DONT_CARE = 0x1100;
    public static final int GL_FASTEST = 0x1101;
    public static final int GL_NICEST = 0x1102;
    public static final int GL_UNSIGNED_BYTE = 0x1401;
    public static final int GL_INT = 0x1404;
    public static final int GL_UNSIGNED_INT = 0x1405;
    public static final int GL_FLOAT = 0x1406;
    public static final int GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701;
    public static final int GL_TEXTURE = 0x1702;
    public static final int GL_RGB = 0x1907;
    public static final int GL_RGBA = 0x1908;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_POINT = 0x1B00;
    public static final int GL_LINE = 0x1B01;
    public static final int GL_FILL = 0x1B02;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_WRAP_S = 0x2802;
    public static final int GL_TEXTURE_WRAP_T = 0x2803;
    public static final int GL_CLAMP = 0x2900;
    public static final int GL_REPEAT = 0x2901;
    public static final int GL_POLYGON_OFFSET_FILL = 0x8037;
    public static final int GL_KEEP = 0x1E00;
    public static final int GL_REPLACE = 0x1E01;
    public static final int GL_POLYGON_OFFSET_LINE = 0x2A02;

    private static int matrixMode = GL_MODELVIEW;

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glDepthFunc(int func) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glLoadIdentity() {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glViewport(int x, int y, int width, int height) {
    }

    public static void glShadeModel(int mode) {
    }

    public static void glHint(int target, int mode) {
    }

    public static void glPolygonOffset(float factor, float units) {
    }

    public static void glColor3d(double red, double green, double blue) {
    }

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glColor4d(double red, double green, double blue, double alpha) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glVertex3f(float x, float y, float z) {
    }

    public static void glTexCoord2d(double s, double t) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glClear(int mask) {
    }

    public static void glClearColor(float red, float green, float blue, float alpha) {
    }

    public static void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static void glClearStencil(int s) {
    }

    public static void glStencilFunc(int func, int ref, int mask) {
    }

    public static void glStencilOp(int fail, int zfail, int zpass) {
    }

    public static void glMatrixMode(int mode) {
        matrixMode = mode;
    }

    public static int glGetInteger(int pname) {
        return pname == GL_MATRIX_MODE ? matrixMode : 0;
    }

    public static void glGetInteger(int pname, IntBuffer params) {
        int p = params.position();
        if (pname == GL_VIEWPORT || pname == GL_SCISSOR_BOX) {
            params.put(p, 0);
            params.put(p + 1, 0);
            params.put(p + 2, Display.getWidth());
            params.put(p + 3, Display.getHeight());
        } else {
            params.put(p, glGetInteger(pname));
        }
    }

    public static float glGetFloat(int pname) {
        return 0.0f;
    }

    public static void glGetFloat(int pname, FloatBuffer params) {
        int p = params.position();
        if (pname == GL_MODELVIEW_MATRIX || pname == GL_PROJECTION_MATRIX || pname == GL_TEXTURE_MATRIX) {
            for (int i = 0; i < 16; i++) {
                params.put(p + i, i % 5 == 0 ? 1.0f : 0.0f);
            }
        } else {
            params.put(p, glGetFloat(pname));
        }
    }
}
