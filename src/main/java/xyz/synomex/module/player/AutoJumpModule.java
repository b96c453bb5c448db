package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;

public class AutoJumpModule extends Module {

    public static ButtonSetting stopWhileSneaking;
    private boolean jumping;

    public AutoJumpModule(int key) {
        super("AutoJump", Category.player, key);
    }

    @Override
    public void link() {
        stopWhileSneaking = (ButtonSetting) ModuleManager.setting(this, "Stop while sneaking");
    }

    @Override
    public void onUpdate() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g.field_70122_E && (!stopWhileSneaking.enabled || !mc.field_71439_g.func_70093_af())) {
            // Jump when there is nothing below the position the player is moving towards
            if (mc.field_71441_e.func_72945_a(mc.field_71439_g, mc.field_71439_g.func_174813_aQ().func_72317_d(mc.field_71439_g.field_70159_w/3, -1, mc.field_71439_g.field_70179_y/3)).isEmpty()) {
                jumping = true;
                setJump(true);
            } else if (jumping) {
                jumping = false;
                setJump(false);
            }
        } else if (jumping) {
            jumping = false;
            setJump(false);
        }
    }

    @Override
    public void onDisable() {
        jumping = false;
        setJump(false);
    }

    private void setJump(boolean down) {
        Minecraft mc = Minecraft.func_71410_x();
        KeyBinding.func_74510_a(mc.field_71474_y.field_74314_A.func_151463_i(), down);
    }
}
