package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;

import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.PlayerUtils;

/*
 * Builds straight up while Scaffold places the blocks: with jump held and no movement keys, once
 * the block under the feet is in place and the feet are less than half a block above it on the way
 * up or down, the player jumps again from it instead of waiting to land. Without Tower (or while
 * moving) jumping up with Scaffold is vanilla towering.
 */
public class TowerModule extends Module {

    public static TowerModule instance;

    private static final double JUMP_MOTION = 0.42D;

    private static boolean towering;

    public TowerModule(int key) {
        super("Tower", Category.player, key);
        instance = this;
    }

    /** Scaffold is on and the player jumps up the vanilla way, Tower not driving it */
    public static boolean vanillaTowering() {
        return ScaffoldModule.active && PlayerUtils.jumpKeyDown() && !towering;
    }

    @Override
    public void onPostPlayerInputAlways() {
        towering = isEnabled() && ScaffoldModule.active && PlayerUtils.jumpKeyDown() && !PlayerUtils.isMoving();
    }

    @Override
    public void onPreMotionAlways(MotionEvent e) {
        if (!towering) return;
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // from the ground the held jump key jumps
        if (player.field_70122_E || player.field_70181_x >= 0.2D) return;
        double above = player.field_70163_u - Math.floor(player.field_70163_u);
        BlockPos below = new BlockPos(player.field_70165_t, player.field_70163_u - 1.0D, player.field_70161_v);
        if (above < 0.5D && BlockUtils.isSupport(BlockUtils.getBlock(below))) {
            player.field_70181_x = JUMP_MOTION;
        }
    }

    @Override
    public boolean allowsSafeWalk() {
        return !towering;
    }

    @Override
    public boolean isTowering() {
        return towering;
    }

    @Override
    public void onDisable() {
        towering = false;
    }
}
