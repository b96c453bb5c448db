package xyz.synomex.module.dev;

import net.minecraft.network.Packet;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.MathUtils;

public class ViewPacketsModule extends Module {

    public static ButtonSetting sent, received, includeCancelled;

    public ViewPacketsModule(int key) {
        super("View Packets", Category.other, key);
    }

    @Override
    public void link() {
        sent = (ButtonSetting) ModuleManager.setting(this, "Sent");
        received = (ButtonSetting) ModuleManager.setting(this, "Received");
        includeCancelled = (ButtonSetting) ModuleManager.setting(this, "Include cancelled");
    }

    /** Hooks calls this for each packet sent while "Sent" is on. */
    public static void onSent(Packet<?> p) {
        Chat.print(MathUtils.timeDigits() + " &aSent &7" + p.getClass().getSimpleName());
    }

    /** Hooks calls this for each packet received while "Received" is on. */
    public static void onReceived(Packet<?> p) {
        Chat.print(MathUtils.timeDigits() + " &cReceived &7" + p.getClass().getSimpleName());
    }
}
