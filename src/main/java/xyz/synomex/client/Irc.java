/*
 * Keeps client-side state for an in-game IRC chat: connection and mute flags, a send cooldown, and
 * counters for frames, messages, hits and placements made while playing. onChat decides whether
 * typed chat belongs to IRC, runs it through a series of checks and records accepted sends. tick
 * lets a configured key or mouse button open and close a chat screen pre-filled with the IRC
 * prefix. countFrame feeds the frame counter, and trackFps samples it to keep the highest rate
 * seen.
 */
package xyz.synomex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import xyz.synomex.module.IrcModule;
import xyz.synomex.util.ClickUtils;

public final class Irc {
    private static final Minecraft mc = Minecraft.func_71410_x();
    
    public static final String PREFIX = "&7[&dIRC&7]&r ";
    public static volatile boolean connected;
    public static volatile boolean muted;
    private static long lastSent;
    
    public static int messages;
    public static int killAuraHits;
    public static int scaffoldBlocks;
    public static int highestFps;
    private static int lastFps;
    private static boolean openedByKey;
    private static boolean keyHeld;
    public static int fps;
    private static int frames;
    private static long fpsWindow;
    
    private Irc() {
    }
    
    /**
     * Counts frames over windows of at least one second; at each window boundary fps becomes the
     * count for the window just ended.
     */
    public static void countFrame() {
        frames++;
        long now = System.currentTimeMillis();
        if (fpsWindow == 0 || now - fpsWindow >= 1000) {
            fps = frames;
            frames = 0;
            fpsWindow = now;
        }
    }
    
    /**
     * Raises highestFps only when the sampled rate changed since the last sample, a previous
     * sample exists, and the rise is under 3000. For example, 120 followed by 144 records 144 if
     * it is higher. Sampling is skipped entirely in limbo.
     */
    public static void trackFps() {
        if (Hypixel.state == Hypixel.State.LIMBO) {
            return;
        }
        final int n = fps;
        if (lastFps > 0 && lastFps != n && n - lastFps < 3000 && n > highestFps) {
            highestFps = n;
        }
        lastFps = n;
    }
    
    public static void onKillAuraHit() {
        if (!playing()) return;
        killAuraHits++;
    }
    
    public static void onScaffoldPlace() {
        if (!playing()) return;
        scaffoldBlocks++;
    }
    
    /**
     * Counts as playing only in a Hypixel state other than lobby or limbo, and within 180000 ms
     * (three minutes) of the latest left or right click.
     */
    private static boolean playing() {
        return Hypixel.state != Hypixel.State.NOT_HYPIXEL
                && Hypixel.state != Hypixel.State.LOBBY
                && Hypixel.state != Hypixel.State.LIMBO
                && System.currentTimeMillis() - Math.max(ClickUtils.lastLeftClick, ClickUtils.lastRightClick) < 180000;
    }
    
    public static void system(String s) {
        print(s, false, true);
    }
    
    /**
     * Timestamped messages never get the prefix, and nothing is shown when not in a world.
     */
    public static void print(String s, boolean timestamped, boolean prefixed) {
        if (s == null) {
            return;
        }
        if (prefixed && !timestamped) {
            s = PREFIX + s;
        }
        if (Chat.inWorld()) {
            Chat.raw(s);
        }
    }
    
    /**
     * Drops the first character (the IRC prefix, or the space added when there is none), removes
     * characters outside printable ASCII and trims. It then removes each & together with the
     * character after it. Example: "#&ahi " becomes "hi".
     */
    private static String clean(final String s) {
        String t = s.substring(1).replaceAll("[^\\x20-\\x7E]", "").trim();
        if (t.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(t.length());
        boolean skip = false;
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (skip) {
                skip = false;
            } else if (c == '&') {
                skip = true;
            } else if (c > 20 && c < 127) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Returns true when the text was treated as an IRC message, including every rejection, and
     * false when it is ordinary chat. With no prefix every non-command line counts, and a space is
     * prepended so clean's first-character drop works the same way.
     */
    public static boolean onChat(String s) {
        final IrcModule.Prefix prefix = IrcModule.prefix;
        if (prefix == IrcModule.Prefix.None) {
            if (s.length() >= 1 && s.charAt(0) == '/') {
                return false;
            }
            s = ' ' + s;
        }
        else if (s.length() <= 1 || s.charAt(0) != prefix.c) {
            return false;
        }
        boolean fromChat = false;
        // Only messages reaching here from the chat screen's key handler count; text from any
        // other call path is passed through as ordinary chat.
        for (final StackTraceElement e : Thread.currentThread().getStackTrace()) {
            String cls = e.getClassName();
            String m = e.getMethodName();
            if (cls.equals("net.minecraft.client.gui.GuiChat") && (m.equals("func_73869_a") || m.equals("keyTyped"))) {
                fromChat = true;
                break;
            }
        }
        if (!fromChat) {
            return false;
        }
        if (!IrcModule.receiveMessages.isToggled()) {
            system("&cEnable 'Receive messages' to use IRC.");
            return true;
        }
        if (!IrcModule.sendMessages.isToggled()) {
            system("&cEnable 'Send messages' to send IRC messages.");
            return true;
        }
        if (!connected) {
            system("&cYou aren't connected.");
            return true;
        }
        if (muted) {
            system("&cYou are muted.");
            return true;
        }
        final long now = System.currentTimeMillis();
        // The absolute value keeps the gap positive even if the clock moved backwards. The
        // remaining time is rounded to tenths, and whole values print without a decimal: 1260 ms
        // since the last send leaves "1.2s", and 500 ms leaves "2s".
        final long since = Math.abs(now - lastSent);
        if (since < 2500) {
            final double left = Math.round((2500 - since) / 1000.0 * 10.0) / 10.0;
            system("&cYou are on cooldown for " + (left == Math.floor(left) ? Long.toString((long)left) : Double.toString(left)) + "s.");
            return true;
        }
        // The length limits apply to the cleaned text, after colour codes and non-printable
        // characters are gone.
        s = clean(s);
        final int n = s.length();
        if (n == 0) {
            system("&cYour message is invalid.");
            return true;
        }
        if (n > 170) {
            system("&cYour message is too long.");
            return true;
        }
        final String lower = s.toLowerCase();
        // Any text that looks like a link is refused unless it contains one of the listed host
        // substrings.
        if (lower.contains("http://") || lower.contains("https://") || lower.contains("www.")) {
            final boolean allowed = lower.contains("/discord.gg")
                    || lower.contains("/youtube.com")
                    || lower.contains("/youtu.be")
                    || lower.contains("/x.com");
            if (!allowed) {
                system("&cYou cannot send unverified links.");
                return true;
            }
        }
        // Only an accepted message starts the cooldown and is counted.
        lastSent = now;
        messages++;
        return true;
    }
    
    /**
     * Edge-triggered: keyHeld remembers the previous state, so holding the key acts only once.
     * With no screen open, a press opens chat pre-filled with the prefix; while that chat is open,
     * another press closes it. openedByKey limits closing to chat opened this way.
     */
    public static void tick() {
        final IrcModule.Prefix prefix = IrcModule.prefix;
        if (prefix.key == Keyboard.KEY_NONE) {
            return;
        }
        boolean down = false;
        if (mc.field_71462_r == null) {
            down = isDown(prefix.key);
            if (down && !keyHeld) {
                mc.func_147108_a(new GuiChat(String.valueOf(prefix.c)));
                openedByKey = true;
            }
            else if (openedByKey) {
                openedByKey = false;
            }
        }
        else if (openedByKey && mc.field_71462_r instanceof GuiChat) {
            down = isDown(prefix.key);
            if (down && !keyHeld) {
                mc.func_147108_a(null);
                openedByKey = false;
            }
        }
        keyHeld = down;
    }
    
    /**
     * Negative codes name mouse buttons offset by 100, so -100 is button 0 and -99 is button 1.
     */
    private static boolean isDown(final int key) {
        return key != Keyboard.KEY_NONE && ((key < 0) ? Mouse.isButtonDown(key + 100) : Keyboard.isKeyDown(key));
    }
}
