// Stand-in for the host (LWJGL 2): keyboard state and event queue, fed by the host loop instead of a device.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Key codes and names as LWJGL 2 has them. There is no device: the host loop feeds key presses through
 * the stand-in's own methods {@link #pressKey(int, char)}, {@link #releaseKey(int)} and
 * {@link #typeCharacter(char)} (not LWJGL names), which set the key state and queue events that
 * {@link #next()} hands out one by one.
 */
public class Keyboard {
    public static final int CHAR_NONE = '\0';
    public static final int KEYBOARD_SIZE = 256;

    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_2 = 3;
    public static final int KEY_3 = 4;
    public static final int KEY_4 = 5;
    public static final int KEY_5 = 6;
    public static final int KEY_6 = 7;
    public static final int KEY_7 = 8;
    public static final int KEY_8 = 9;
    public static final int KEY_9 = 10;
    public static final int KEY_0 = 11;
    public static final int KEY_MINUS = 12;
    public static final int KEY_EQUALS = 13;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_Q = 16;
    public static final int KEY_W = 17;
    public static final int KEY_E = 18;
    public static final int KEY_R = 19;
    public static final int KEY_T = 20;
    public static final int KEY_Y = 21;
    public static final int KEY_U = 22;
    public static final int KEY_I = 23;
    public static final int KEY_O = 24;
    public static final int KEY_P = 25;
    public static final int KEY_LBRACKET = 26;
    public static final int KEY_RBRACKET = 27;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_F = 33;
    public static final int KEY_G = 34;
    public static final int KEY_H = 35;
    public static final int KEY_J = 36;
    public static final int KEY_K = 37;
    public static final int KEY_L = 38;
    public static final int KEY_SEMICOLON = 39;
    public static final int KEY_APOSTROPHE = 40;
    public static final int KEY_GRAVE = 41;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_BACKSLASH = 43;
    public static final int KEY_Z = 44;
    public static final int KEY_X = 45;
    public static final int KEY_C = 46;
    public static final int KEY_V = 47;
    public static final int KEY_B = 48;
    public static final int KEY_N = 49;
    public static final int KEY_M = 50;
    public static final int KEY_COMMA = 51;
    public static final int KEY_PERIOD = 52;
    public static final int KEY_SLASH = 53;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_MULTIPLY = 55;
    public static final int KEY_LMENU = 56;
    public static final int KEY_SPACE = 57;
    public static final int KEY_CAPITAL = 58;
    public static final int KEY_F1 = 59;
    public static final int KEY_F2 = 60;
    public static final int KEY_F3 = 61;
    public static final int KEY_F4 = 62;
    public static final int KEY_F5 = 63;
    public static final int KEY_F6 = 64;
    public static final int KEY_F7 = 65;
    public static final int KEY_F8 = 66;
    public static final int KEY_F9 = 67;
    public static final int KEY_F10 = 68;
    public static final int KEY_NUMLOCK = 69;
    public static final int KEY_SCROLL = 70;
    public static final int KEY_NUMPAD7 = 71;
    public static final int KEY_NUMPAD8 = 72;
    public static final int KEY_NUMPAD9 = 73;
    public static final int KEY_SUBTRACT = 74;
    public static final int KEY_NUMPAD4 = 75;
    public static final int KEY_NUMPAD5 = 76;
    public static final int KEY_NUMPAD6 = 77;
    public static final int KEY_ADD = 78;
    public static final int KEY_NUMPAD1 = 79;
    public static final int KEY_NUMPAD2 = 80;
    public static final int KEY_NUMPAD3 = 81;
    public static final int KEY_NUMPAD0 = 82;
    public static final int KEY_DECIMAL = 83;
    public static final int KEY_F11 = 87;
    public static final int KEY_F12 = 88;
    public static final int KEY_F13 = 100;
    public static final int KEY_F14 = 101;
    public static final int KEY_F15 = 102;
    public static final int KEY_F16 = 103;
    public static final int KEY_F17 = 104;
    public static final int KEY_F18 = 105;
    public static final int KEY_KANA = 112;
    public static final int KEY_F19 = 113;
    public static final int KEY_CONVERT = 121;
    public static final int KEY_NOCONVERT = 123;
    public static final int KEY_YEN = 125;
    public static final int KEY_NUMPADEQUALS = 141;
    public static final int KEY_CIRCUMFLEX = 144;
    public static final int KEY_AT = 145;
    public static final int KEY_COLON = 146;
    public static final int KEY_UNDERLINE = 147;
    public static final int KEY_KANJI = 148;
    public static final int KEY_STOP = 149;
    public static final int KEY_AX = 150;
    public static final int KEY_UNLABELED = 151;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_SECTION = 167;
    public static final int KEY_NUMPADCOMMA = 179;
    public static final int KEY_DIVIDE = 181;
    public static final int KEY_SYSRQ = 183;
    public static final int KEY_RMENU = 184;
    public static final int KEY_FUNCTION = 196;
    public static final int KEY_PAUSE = 197;
    public static final int KEY_HOME = 199;
    public static final int KEY_UP = 200;
    public static final int KEY_PRIOR = 201;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_END = 207;
    public static final int KEY_DOWN = 208;
    public static final int KEY_NEXT = 209;
    public static final int KEY_INSERT = 210;
    public static final int KEY_DELETE = 211;
    public static final int KEY_CLEAR = 218;
    public static final int KEY_LMETA = 219;
    public static final int KEY_RMETA = 220;
    public static final int KEY_APPS = 221;
    public static final int KEY_POWER = 222;
    public static final int KEY_SLEEP = 223;

    private static final String[] keyName = new String[KEYBOARD_SIZE];
    private static final Map<String, Integer> keyMap = new HashMap<String, Integer>();

    static {
        name(KEY_NONE, "NONE");
        name(KEY_ESCAPE, "ESCAPE");
        name(KEY_1, "1");
        name(KEY_2, "2");
        name(KEY_3, "3");
        name(KEY_4, "4");
        name(KEY_5, "5");
        name(KEY_6, "6");
        name(KEY_7, "7");
        name(KEY_8, "8");
        name(KEY_9, "9");
        name(KEY_0, "0");
        name(KEY_MINUS, "MINUS");
        name(KEY_EQUALS, "EQUALS");
        name(KEY_BACK, "BACK");
        name(KEY_TAB, "TAB");
        name(KEY_Q, "Q");
        name(KEY_W, "W");
        name(KEY_E, "E");
        name(KEY_R, "R");
        name(KEY_T, "T");
        name(KEY_Y, "Y");
        name(KEY_U, "U");
        name(KEY_I, "I");
        name(KEY_O, "O");
        name(KEY_P, "P");
        name(KEY_LBRACKET, "LBRACKET");
        name(KEY_RBRACKET, "RBRACKET");
        name(KEY_RETURN, "RETURN");
        name(KEY_LCONTROL, "LCONTROL");
        name(KEY_A, "A");
        name(KEY_S, "S");
        name(KEY_D, "D");
        name(KEY_F, "F");
        name(KEY_G, "G");
        name(KEY_H, "H");
        name(KEY_J, "J");
        name(KEY_K, "K");
        name(KEY_L, "L");
        name(KEY_SEMICOLON, "SEMICOLON");
        name(KEY_APOSTROPHE, "APOSTROPHE");
        name(KEY_GRAVE, "GRAVE");
        name(KEY_LSHIFT, "LSHIFT");
        name(KEY_BACKSLASH, "BACKSLASH");
        name(KEY_Z, "Z");
        name(KEY_X, "X");
        name(KEY_C, "C");
        name(KEY_V, "V");
        name(KEY_B, "B");
        name(KEY_N, "N");
        name(KEY_M, "M");
        name(KEY_COMMA, "COMMA");
        name(KEY_PERIOD, "PERIOD");
        name(KEY_SLASH, "SLASH");
        name(KEY_RSHIFT, "RSHIFT");
        name(KEY_MULTIPLY, "MULTIPLY");
        name(KEY_LMENU, "LMENU");
        name(KEY_SPACE, "SPACE");
        name(KEY_CAPITAL, "CAPITAL");
        name(KEY_F1, "F1");
        name(KEY_F2, "F2");
        name(KEY_F3, "F3");
        name(KEY_F4, "F4");
        name(KEY_F5, "F5");
        name(KEY_F6, "F6");
        name(KEY_F7, "F7");
        name(KEY_F8, "F8");
        name(KEY_F9, "F9");
        name(KEY_F10, "F10");
        name(KEY_NUMLOCK, "NUMLOCK");
        name(KEY_SCROLL, "SCROLL");
        name(KEY_NUMPAD7, "NUMPAD7");
        name(KEY_NUMPAD8, "NUMPAD8");
        name(KEY_NUMPAD9, "NUMPAD9");
        name(KEY_SUBTRACT, "SUBTRACT");
        name(KEY_NUMPAD4, "NUMPAD4");
        name(KEY_NUMPAD5, "NUMPAD5");
        name(KEY_NUMPAD6, "NUMPAD6");
        name(KEY_ADD, "ADD");
        name(KEY_NUMPAD1, "NUMPAD1");
        name(KEY_NUMPAD2, "NUMPAD2");
        name(KEY_NUMPAD3, "NUMPAD3");
        name(KEY_NUMPAD0, "NUMPAD0");
        name(KEY_DECIMAL, "DECIMAL");
        name(KEY_F11, "F11");
        name(KEY_F12, "F12");
        name(KEY_F13, "F13");
        name(KEY_F14, "F14");
        name(KEY_F15, "F15");
        name(KEY_F16, "F16");
        name(KEY_F17, "F17");
        name(KEY_F18, "F18");
        name(KEY_KANA, "KANA");
        name(KEY_F19, "F19");
        name(KEY_CONVERT, "CONVERT");
        name(KEY_NOCONVERT, "NOCONVERT");
        name(KEY_YEN, "YEN");
        name(KEY_NUMPADEQUALS, "NUMPADEQUALS");
        name(KEY_CIRCUMFLEX, "CIRCUMFLEX");
        name(KEY_AT, "AT");
        name(KEY_COLON, "COLON");
        name(KEY_UNDERLINE, "UNDERLINE");
        name(KEY_KANJI, "KANJI");
        name(KEY_STOP, "STOP");
        name(KEY_AX, "AX");
        name(KEY_UNLABELED, "UNLABELED");
        name(KEY_NUMPADENTER, "NUMPADENTER");
        name(KEY_RCONTROL, "RCONTROL");
        name(KEY_SECTION, "SECTION");
        name(KEY_NUMPADCOMMA, "NUMPADCOMMA");
        name(KEY_DIVIDE, "DIVIDE");
        name(KEY_SYSRQ, "SYSRQ");
        name(KEY_RMENU, "RMENU");
        name(KEY_FUNCTION, "FUNCTION");
        name(KEY_PAUSE, "PAUSE");
        name(KEY_HOME, "HOME");
        name(KEY_UP, "UP");
        name(KEY_PRIOR, "PRIOR");
        name(KEY_LEFT, "LEFT");
        name(KEY_RIGHT, "RIGHT");
        name(KEY_END, "END");
        name(KEY_DOWN, "DOWN");
        name(KEY_NEXT, "NEXT");
        name(KEY_INSERT, "INSERT");
        name(KEY_DELETE, "DELETE");
        name(KEY_CLEAR, "CLEAR");
        name(KEY_LMETA, "LMETA");
        name(KEY_RMETA, "RMETA");
        name(KEY_APPS, "APPS");
        name(KEY_POWER, "POWER");
        name(KEY_SLEEP, "SLEEP");
    }

    private static void name(int key, String name) {
        keyName[key] = name;
        keyMap.put(name, key);
    }

    private static final class KeyEvent {
        final int key;
        final boolean state;
        final char character;
        final boolean repeat;
        final long nanos;

        KeyEvent(int key, boolean state, char character, boolean repeat) {
            this.key = key;
            this.state = state;
            this.character = character;
            this.repeat = repeat;
            this.nanos = System.nanoTime();
        }
    }

    private static final boolean[] down = new boolean[KEYBOARD_SIZE];
    private static final ArrayDeque<KeyEvent> queue = new ArrayDeque<KeyEvent>();
    private static KeyEvent current = new KeyEvent(KEY_NONE, false, (char) CHAR_NONE, false);
    private static boolean repeatEvents;

    public static boolean isCreated() {
        return true;
    }

    public static synchronized boolean isKeyDown(int key) {
        return key >= 0 && key < KEYBOARD_SIZE && down[key];
    }

    public static String getKeyName(int key) {
        return key >= 0 && key < KEYBOARD_SIZE ? keyName[key] : null;
    }

    /** The key code for an LWJGL key name, KEY_NONE when unknown. */
    public static int getKeyIndex(String keyName) {
        Integer key = keyMap.get(keyName);
        return key == null ? KEY_NONE : key;
    }

    /** Moves to the next queued event; false when none is left. */
    public static synchronized boolean next() {
        KeyEvent e = queue.poll();
        if (e == null) {
            return false;
        }
        current = e;
        return true;
    }

    public static synchronized int getEventKey() {
        return current.key;
    }

    public static synchronized boolean getEventKeyState() {
        return current.state;
    }

    public static synchronized char getEventCharacter() {
        return current.character;
    }

    public static synchronized long getEventNanoseconds() {
        return current.nanos;
    }

    public static synchronized boolean isRepeatEvent() {
        return current.repeat;
    }

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }

    public static boolean areRepeatEventsEnabled() {
        return repeatEvents;
    }

    // ---- the stand-in's feed (called by the host loop; not LWJGL API) ----

    /** Presses a key: it is down from now on and a press event with the typed character is queued. */
    public static synchronized void pressKey(int key, char character) {
        if (key < 0 || key >= KEYBOARD_SIZE) {
            return;
        }
        boolean repeat = down[key];
        if (repeat && !repeatEvents) {
            return;
        }
        down[key] = true;
        queue.add(new KeyEvent(key, true, character, repeat));
    }

    /** Lets a key go: it is up from now on and a release event is queued. */
    public static synchronized void releaseKey(int key) {
        if (key < 0 || key >= KEYBOARD_SIZE || !down[key]) {
            return;
        }
        down[key] = false;
        queue.add(new KeyEvent(key, false, (char) CHAR_NONE, false));
    }

    /** Types one character: a press and a release of its key (KEY_NONE when it has none), the press carrying the character. */
    public static synchronized void typeCharacter(char character) {
        int key = keyForCharacter(character);
        queue.add(new KeyEvent(key, true, character, false));
        queue.add(new KeyEvent(key, false, (char) CHAR_NONE, false));
    }

    /** The stand-in's helper for the feed: the key a character sits on (US layout), KEY_NONE when none. */
    public static int keyForCharacter(char c) {
        char u = Character.toUpperCase(c);
        if ((u >= 'A' && u <= 'Z') || (c >= '0' && c <= '9')) {
            return getKeyIndex(String.valueOf(u));
        }
        switch (c) {
            case ' ': return KEY_SPACE;
            case '-': case '_': return KEY_MINUS;
            case '=': case '+': return KEY_EQUALS;
            case '[': case '{': return KEY_LBRACKET;
            case ']': case '}': return KEY_RBRACKET;
            case ';': case ':': return KEY_SEMICOLON;
            case '\'': case '"': return KEY_APOSTROPHE;
            case '`': case '~': return KEY_GRAVE;
            case '\\': case '|': return KEY_BACKSLASH;
            case ',': case '<': return KEY_COMMA;
            case '.': case '>': return KEY_PERIOD;
            case '/': case '?': return KEY_SLASH;
            case '!': return KEY_1;
            case '@': return KEY_2;
            case '#': return KEY_3;
            case '$': return KEY_4;
            case '%': return KEY_5;
            case '^': return KEY_6;
            case '&': return KEY_7;
            case '*': return KEY_8;
            case '(': return KEY_9;
            case ')': return KEY_0;
            default: return KEY_NONE;
        }
    }
}
