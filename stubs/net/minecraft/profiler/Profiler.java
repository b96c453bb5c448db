// Stand-in for the host (Minecraft 1.8.9): named profiler sections; profiling is off, so nothing is measured.
package net.minecraft.profiler;

public class Profiler {
    /** startSection */
    public void func_76320_a(String name) {
    }

    /** endSection */
    public void func_76319_b() {
    }
}
