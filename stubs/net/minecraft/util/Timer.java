// Stand-in for the host (Minecraft 1.8.9): the game clock; turns real time (times timerSpeed) into whole ticks and the partial tick.
package net.minecraft.util;

public class Timer {
    float field_74282_a;
    private double field_74287_f;
    public int field_74280_b;
    public float field_74281_c;
    public float field_74278_d = 1.0F;
    public float field_74279_e;
    private long field_74285_i;

    public Timer(float ticksPerSecond) {
        this.field_74282_a = ticksPerSecond;
        this.field_74285_i = System.nanoTime() / 1000000L;
        this.field_74287_f = this.field_74285_i / 1000.0D;
    }

    /** Adds the real time passed since the last call; field_74280_b (elapsedTicks) gets the whole ticks due now, at most 10. */
    public void func_74275_a() {
        long now = System.nanoTime() / 1000000L;
        this.field_74285_i = now;
        double seconds = now / 1000.0D;
        double passed = seconds - this.field_74287_f;
        this.field_74287_f = seconds;
        passed = MathHelper.func_151237_a(passed, 0.0D, 1.0D);
        this.field_74279_e = (float) (this.field_74279_e + passed * this.field_74278_d * this.field_74282_a);
        this.field_74280_b = (int) this.field_74279_e;
        this.field_74279_e -= this.field_74280_b;
        if (this.field_74280_b > 10) {
            this.field_74280_b = 10;
        }
        this.field_74281_c = this.field_74279_e;
    }
}
