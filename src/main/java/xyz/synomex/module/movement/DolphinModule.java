package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.PlayerUtils;

/*
 * Holds jump while in water (unless sneaking), so the player swims up and keeps bobbing along the
 * surface.
 */
public class DolphinModule extends Module {

    public DolphinModule(int key) {
        super("Dolphin", Category.movement, key);
    }

    @Override
    public void onPostPlayerInput() {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player.func_70090_H() && !player.field_71158_b.field_78899_d) {
            PlayerUtils.setJump(true);
        }
    }
}
