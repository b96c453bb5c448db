/*
 * Prints a chat warning when no packet has arrived for longer than a set time while connected to a
 * remote server. onPacketReceivedAlways stamps lastPacket, and onUpdate measures the gap each
 * tick, then waits intervalTicks ticks before it checks again. guiUpdate turns the slider seconds
 * into ticks and milliseconds, caching the inputs so that it converts only on a change.
 */
package xyz.synomex.module.other;

import net.minecraft.client.Minecraft;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;

public class LatencyAlertsModule extends Module {

    public static SliderSetting alertInterval, highLatency;
    public static ButtonSetting ignoreLimbo;

    /**
     * Zero means no reference point, and onUpdate then skips the check.
     */
    public static long lastPacket;
    private long cooldown;
    private long intervalTicks;
    private long thresholdMs;
    private double lastInterval;
    private double lastThreshold;

    public LatencyAlertsModule(int key) {
        super("Latency Alerts", Category.other, key);
    }

    @Override
    public void link() {
        alertInterval = (SliderSetting) ModuleManager.setting(this, "Alert interval");
        highLatency = (SliderSetting) ModuleManager.setting(this, "High latency");
        ignoreLimbo = (ButtonSetting) ModuleManager.setting(this, "Ignore limbo");
        // Running guiUpdate here sets the thresholds before the first tick compares against them.
        guiUpdate();
    }

    @Override
    public void onPacketReceivedAlways() {
        lastPacket = System.currentTimeMillis();
    }

    @Override
    public void onDisable() {
        lastPacket = cooldown = 0;
    }

    @Override
    public void guiUpdate() {
        if (lastInterval != alertInterval.getInput()) {
            lastInterval = alertInterval.getInput();
            // At 20 ticks per second, an input of 2.5 gives 50 ticks.
            intervalTicks = (long) (lastInterval * 20);
        }
        if (lastThreshold != highLatency.getInput()) {
            lastThreshold = highLatency.getInput();
            // An input of 1.5 seconds gives 1500 ms.
            thresholdMs = (long) (lastThreshold * 1000);
        }
    }

    @Override
    public void onUpdate() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.func_71356_B() || minecraft.func_147104_D() == null ||
            (ignoreLimbo.enabled && Hypixel.state == Hypixel.State.LIMBO)) {
            // Clearing the stamp means time spent in singleplayer, off a server or in limbo never
            // counts as a gap once play resumes.
            lastPacket = 0;
            return;
        }
        // cooldown counts down in ticks between alerts
        if (lastPacket == 0 || (cooldown > 0 && --cooldown != 0)) {
            return;
        }
        long latency = System.currentTimeMillis() - lastPacket;
        // Below the threshold cooldown stays 0, so the check repeats on the next tick.
        if (latency >= thresholdMs) {
            Chat.print("&7Packet loss detected: &c" + latency + "&7ms");
            cooldown = intervalTicks;
        }
    }
}
