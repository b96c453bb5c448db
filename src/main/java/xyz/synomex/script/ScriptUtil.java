package xyz.synomex.script;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ScriptUtil implements Defaults {

    private ScriptUtil() {
    }

    public static final Logger LOGGER = LogManager.getLogger();

    public static String stripNamespace(String str) {
        return str.replaceFirst("minecraft:", "");
    }

    public static <T extends Enum<T>> T enumByName(Class<T> enumClass, String element) {
        for (T constant : enumClass.getEnumConstants()) {
            if (constant.name().equals(element)) {
                return constant;
            }
        }
        return null;
    }

    public static Vec3 lookVec(float yaw, float pitch) {
        float factor = -0.017453292f;
        yaw *= factor;
        pitch *= factor;
        float cosYaw = MathHelper.func_76134_b(yaw - 3.1415927f);
        float sinYaw = MathHelper.func_76126_a(yaw - 3.1415927f);
        float cosPitch = -MathHelper.func_76134_b(pitch);
        float sinPitch = MathHelper.func_76126_a(pitch);
        return new Vec3(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    public static boolean inGame() {
        return ScriptUtil.mc.field_71439_g != null && ScriptUtil.mc.field_71441_e != null;
    }

    public static void dedupe(ArrayList list) {
        HashSet set = new HashSet<Object>(list);
        list.clear();
        list.addAll(set);
    }

    public static int randomInt(int min, int max) {
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public static double round(double input, int places) {
        if (places == 0) return Math.round(input);
        double multiplier = Math.pow(10, places);
        return Math.round(input * multiplier) / multiplier;
    }

    public static double randomDouble(double min, double max) {
        return min + (max - min) * Math.random();
    }

    public static String jsonString(JsonObject json, String key) {
        try {
            return json.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

}
