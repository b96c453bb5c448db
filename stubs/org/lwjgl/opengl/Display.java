// Stand-in for the host (LWJGL 2): a window of 854x480 that is always there and focused; nothing is shown.
package org.lwjgl.opengl;

public class Display {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private static String title = "";

    public static int getWidth() {
        return WIDTH;
    }

    public static int getHeight() {
        return HEIGHT;
    }

    public static boolean isActive() {
        return true;
    }

    public static boolean isCreated() {
        return true;
    }

    public static boolean isVisible() {
        return true;
    }

    public static boolean isCloseRequested() {
        return false;
    }

    public static boolean wasResized() {
        return false;
    }

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    public static String getTitle() {
        return title;
    }

    /** Swaps buffers and polls input on a real display; nothing to do here. */
    public static void update() {
    }

    public static void sync(int fps) {
    }
}
