// Stand-in for the host (LWJGL 2): gluProject, mapping object coordinates to window coordinates with the given matrices.
package org.lwjgl.util.glu;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class Project {
    /**
     * Multiplies (objx, objy, objz, 1) by the model-view and then the projection matrix (column-major,
     * as OpenGL stores them), divides by w and maps the result into the viewport. Writes window x, y
     * and depth z into win_pos; false when w is 0.
     */
    public static boolean gluProject(float objx, float objy, float objz, FloatBuffer modelMatrix, FloatBuffer projMatrix, IntBuffer viewport, FloatBuffer win_pos) {
        float[] in = {objx, objy, objz, 1.0f};
        float[] eye = multiply(modelMatrix, in);
        float[] clip = multiply(projMatrix, eye);
        if (clip[3] == 0.0f) {
            return false;
        }
        float nx = clip[0] / clip[3];
        float ny = clip[1] / clip[3];
        float nz = clip[2] / clip[3];
        int v = viewport.position();
        float vx = viewport.get(v);
        float vy = viewport.get(v + 1);
        float vw = viewport.get(v + 2);
        float vh = viewport.get(v + 3);
        int w = win_pos.position();
        win_pos.put(w, vx + (nx * 0.5f + 0.5f) * vw);
        win_pos.put(w + 1, vy + (ny * 0.5f + 0.5f) * vh);
        win_pos.put(w + 2, nz * 0.5f + 0.5f);
        return true;
    }

    private static float[] multiply(FloatBuffer m, float[] v) {
        int p = m.position();
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            float sum = 0.0f;
            for (int col = 0; col < 4; col++) {
                sum += m.get(p + col * 4 + row) * v[col];
            }
            out[row] = sum;
        }
        return out;
    }
}
