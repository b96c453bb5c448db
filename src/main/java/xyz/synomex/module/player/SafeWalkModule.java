package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PlayerUtils;

/*
 * Stops the player at block edges as sneaking does (Hooks.stopOnEdge asks stopsOnEdge() once the
 * block under the player is air), or with Shift sneaks near an edge instead. Blocks only and
 * Pitch check keep it to bridging: blocks in hand, looking down. scaffoldActive is true while it
 * works with blocks in hand.
 */
public class SafeWalkModule extends Module {

    public static ButtonSetting blocksOnly, pitchCheck, shift;

    public static boolean scaffoldActive;

    // how close to an edge (blocks) Shift starts sneaking
    private static final double EDGE = 0.2D;

    private static boolean active;

    public SafeWalkModule(int key) {
        super("SafeWalk", Category.player, key);
    }

    @Override
    public void link() {
        blocksOnly = (ButtonSetting) ModuleManager.setting(this, "Blocks only");
        pitchCheck = (ButtonSetting) ModuleManager.setting(this, "Pitch check");
        shift = (ButtonSetting) ModuleManager.setting(this, "Shift");
    }

    @Override
    public void onPreUpdate() {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        boolean blocks = PlayerUtils.holdingScaffoldBlock();
        active = (!blocksOnly.isToggled() || blocks)
                && (!pitchCheck.isToggled() || player.field_70125_A >= 70.0F)
                && !player.field_71075_bZ.field_75100_b;
        scaffoldActive = active && blocks;
    }

    @Override
    public void onPostPlayerInput() {
        if (active && shift.isToggled() && Minecraft.func_71410_x().field_71439_g.field_70122_E && PlayerUtils.nearEdge(EDGE)) {
            PlayerUtils.setSneak(true);
        }
    }

    @Override
    public boolean stopsOnEdge() {
        return active && !shift.isToggled();
    }

    @Override
    public void onDisable() {
        active = false;
        scaffoldActive = false;
    }
}
