package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

public final class Zoom {
    private static KeyBinding zoomKey;

    private Zoom() {
    }

    /**
     * finds the OptiFine zoom keybinding
     */
    public static void find() {
        // The last match wins; with no match the earlier value stays, null if never found.
        for (KeyBinding kb : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            if (kb.func_151464_g().equals("of.key.zoom")) {
                zoomKey = kb;
            }
        }
    }

    /**
     * returns if the client player is currently zooming with ofzoom
     */
    public static boolean isZooming() {
        // Reports false until find has located the binding.
        return zoomKey != null && GameSettings.func_100015_a(zoomKey);
    }

}
