// Stand-in for the host (LWJGL 2): mouse state and event queue, fed by the host loop instead of a device.
package org.lwjgl.input;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;

/**
 * Mouse state as LWJGL 2 keeps it: positions in display pixels with y up from the bottom, the button
 * states in the static {@code buttons} buffer, deltas and wheel accumulated until read. There is no
 * device: the host loop feeds it through the stand-in's own methods {@link #pressButton(int)},
 * {@link #releaseButton(int)}, {@link #moveTo(int, int)}, {@link #moveBy(int, int)} and
 * {@link #scroll(int)} (not LWJGL names), which change the state and queue events for {@link #next()}.
 */
public class Mouse {
    private static final int BUTTON_COUNT = 16;

    private static final class MouseEvent {
        final int button;
        final boolean state;
        final int dwheel;
        final int x;
        final int y;
        final int dx;
        final int dy;
        final long nanos;

        MouseEvent(int button, boolean state, int dwheel, int x, int y, int dx, int dy) {
            this.button = button;
            this.state = state;
            this.dwheel = dwheel;
            this.x = x;
            this.y = y;
            this.dx = dx;
            this.dy = dy;
            this.nanos = System.nanoTime();
        }
    }

    private static ByteBuffer buttons = BufferUtils.createByteBuffer(BUTTON_COUNT);
    private static int x = Display.getWidth() / 2;
    private static int y = Display.getHeight() / 2;
    private static int dx;
    private static int dy;
    private static int dwheel;
    private static boolean grabbed;
    private static final ArrayDeque<MouseEvent> queue = new ArrayDeque<MouseEvent>();
    private static MouseEvent current = new MouseEvent(-1, false, 0, x, y, 0, 0);

    public static boolean isCreated() {
        return true;
    }

    public static int getButtonCount() {
        return BUTTON_COUNT;
    }

    public static synchronized boolean isButtonDown(int button) {
        return button >= 0 && button < buttons.limit() && buttons.get(button) != 0;
    }

    public static synchronized int getX() {
        return x;
    }

    public static synchronized int getY() {
        return y;
    }

    /** Movement along x since the last call. */
    public static synchronized int getDX() {
        int r = dx;
        dx = 0;
        return r;
    }

    /** Movement along y since the last call. */
    public static synchronized int getDY() {
        int r = dy;
        dy = 0;
        return r;
    }

    /** Wheel movement since the last call. */
    public static synchronized int getDWheel() {
        int r = dwheel;
        dwheel = 0;
        return r;
    }

    public static synchronized void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static synchronized void setGrabbed(boolean grab) {
        grabbed = grab;
    }

    public static synchronized boolean isGrabbed() {
        return grabbed;
    }

    public static boolean isInsideWindow() {
        return true;
    }

    /** Moves to the next queued event; false when none is left. */
    public static synchronized boolean next() {
        MouseEvent e = queue.poll();
        if (e == null) {
            return false;
        }
        current = e;
        return true;
    }

    /** The button of the current event, -1 for a move or wheel event. */
    public static synchronized int getEventButton() {
        return current.button;
    }

    public static synchronized boolean getEventButtonState() {
        return current.state;
    }

    public static synchronized int getEventDWheel() {
        return current.dwheel;
    }

    public static synchronized int getEventX() {
        return current.x;
    }

    public static synchronized int getEventY() {
        return current.y;
    }

    public static synchronized int getEventDX() {
        return current.dx;
    }

    public static synchronized int getEventDY() {
        return current.dy;
    }

    public static synchronized long getEventNanoseconds() {
        return current.nanos;
    }

    // ---- the stand-in's feed (called by the host loop; not LWJGL API) ----

    /** Presses a button at the current position: down from now on, a press event queued. */
    public static synchronized void pressButton(int button) {
        if (button < 0 || button >= buttons.limit()) {
            return;
        }
        buttons.put(button, (byte) 1);
        queue.add(new MouseEvent(button, true, 0, x, y, 0, 0));
    }

    /** Lets a button go at the current position: up from now on, a release event queued. */
    public static synchronized void releaseButton(int button) {
        if (button < 0 || button >= buttons.limit()) {
            return;
        }
        buttons.put(button, (byte) 0);
        queue.add(new MouseEvent(button, false, 0, x, y, 0, 0));
    }

    /** Moves the pointer to display pixel (x, y), y up from the bottom; the deltas grow and a move event is queued. */
    public static synchronized void moveTo(int newX, int newY) {
        moveBy(newX - x, newY - y);
    }

    /** Moves the pointer by (dx, dy) display pixels, y up; the deltas grow and a move event is queued. */
    public static synchronized void moveBy(int moveX, int moveY) {
        x += moveX;
        y += moveY;
        dx += moveX;
        dy += moveY;
        queue.add(new MouseEvent(-1, false, 0, x, y, moveX, moveY));
    }

    /** Turns the wheel by amount (LWJGL reports 120 a notch on most systems); a wheel event is queued. */
    public static synchronized void scroll(int amount) {
        dwheel += amount;
        queue.add(new MouseEvent(-1, false, amount, x, y, 0, 0));
    }
}
