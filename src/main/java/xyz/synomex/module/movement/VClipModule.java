package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.TeleportPath;

public class VClipModule extends Module {

    public static SliderSetting distance;
    public static ButtonSetting sendMessage, sendPackets;

    public VClipModule(int key) {

        super("VClip", Category.movement, key);
    }

    @Override
    public void link() {

        distance = (SliderSetting) ModuleManager.setting(this, "Distance");
        sendMessage = (ButtonSetting) ModuleManager.setting(this, "Send message");
        sendPackets = (ButtonSetting) ModuleManager.setting(this, "Send packets");
    }

    private static String format(double d) {

        return d == Math.floor(d) ? Long.toString((long) d) : Double.toString(d);
    }

    @Override
    public void onEnable() {

        Minecraft mc = Minecraft.func_71410_x();
        double d = distance.getInput();
        if (d != 0.0D) {
            if (sendPackets.enabled) {
                TeleportPath.teleport(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u + d, mc.field_71439_g.field_70161_v), false);
            } else {
                mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u + d, mc.field_71439_g.field_70161_v);
            }
            if (sendMessage.enabled)
                Chat.print("&7Teleported you " + ((d > 0.0D) ? "upwards" : "downwards") + " &b" + format(d) + " &7blocks.");
        }
        disable();
    }
}
