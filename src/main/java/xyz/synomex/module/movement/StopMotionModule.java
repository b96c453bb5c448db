package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

/*
 * Stops the player's motion, all three axes, once, then turns itself off.
 */
public class StopMotionModule extends Module {

    public StopMotionModule(int key) {
        super("Stop Motion", Category.movement, key);
    }

    @Override
    public void onEnable() {
        if (Chat.inWorld()) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            player.field_70159_w = 0.0D;
            player.field_70181_x = 0.0D;
            player.field_70179_y = 0.0D;
        }
        disable();
    }
}
