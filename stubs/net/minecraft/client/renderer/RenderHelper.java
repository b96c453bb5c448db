// Stand-in for the host (Minecraft 1.8.9): item lighting switches; no GL, so they do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {
    }

    public static void func_74518_a() {
    }
}
