package xyz.synomex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.network.Packet;

import xyz.synomex.hook.Hooks;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;

public final class PacketQueue {
    private static final Minecraft mc = Minecraft.func_71410_x();

    public static boolean active;
    private static int holders;

    private static final List<Packet<?>> held = new ArrayList<>();

    public static int ticks;

    private PacketQueue() {}

    public static void flush() {
        if (held.isEmpty()) return;
        for (final Packet<?> p : held) PacketUtils.sendQueued(p);
        held.clear();
    }

    public static void open() {
        if (!active) {
            active = true;
            ticks = 0;
        }
        holders++;
    }

    public static void close() {
        if (!active) return;
        if (--holders > 0) return;
        // Blink overrides the hold modules — keep holding until it stops.
        if (blinking()) {
            holders = 1;
            return;
        }
        active = false;
        flush();
    }

    public static void closeAll() {
        if (!active) return;
        holders = 1;
        close();
        final Module blink = ModuleManager.get("Blink");
        if (blinking()) blink.disable();
    }

    public static void onJoinWorld() {
        held.clear();
        closeAll();
    }

    public static void tick() {
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71462_r instanceof GuiGameOver) {
            held.clear();
            closeAll();
            return;
        }
        ticks++;

        final Module blink = ModuleManager.get("Blink");
        if (blinking()) blink.onPacketQueueTick();
    }

    public static boolean hold(final Packet<?> packet) {
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.func_71356_B()) return true;
        // Packets that fail the final send check are not queued.
        if (!Hooks.finalSendCheck(packet)) return false;
        held.add(packet);

        final Module blink = ModuleManager.get("Blink");
        if (blinking()) blink.onPacketHeld(packet);
        return false;
    }

    private static boolean blinking() {
        final Module blink = ModuleManager.get("Blink");
        return blink != null && blink.isBlinking();
    }
}
