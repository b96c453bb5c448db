package xyz.synomex.util;

import java.util.Random;

import xyz.synomex.module.setting.SliderSetting;

public final class MathUtils {
    public static final Random RANDOM = new Random();

    private MathUtils() {
    }

    /**
     * A random value between the two bounds, in either order.
     */
    public static double randomBetween(double min, double max) {
        return min + (max - min) * RANDOM.nextDouble();
    }

    public static double randomBetween(SliderSetting min, SliderSetting max) {
        return randomBetween(min.getInput(), max.getInput());
    }

    public static float randomFloat(float min, float max) {
        return min + (max - min) * RANDOM.nextFloat();
    }

    /**
     * A random int from min to max, both included; min when max is not above it.
     */
    public static int randomRange(int min, int max) {
        if (max <= min) return min;
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * A random value from 0 up to scale.
     */
    public static double randomTimes(double scale) {
        return RANDOM.nextDouble() * scale;
    }

    /**
     * The last five digits of the clock in milliseconds, grey, to tell debug lines apart in time.
     */
    public static String timeDigits() {
        return "&7" + String.format("%05d", System.currentTimeMillis() % 100000L);
    }
}
