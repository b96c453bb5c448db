package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityFireball;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.RotationUtils;

/*
 * Turns to the nearest fireball flying at the player (a little before it is in Range) and hits it
 * back once the rotation last sent to the server points at it within Range. Fireballs flying away,
 * such as the player's own, are left alone.
 */
public class AntiFireballModule extends Module {

    public static SliderSetting range;

    // start turning this much before the fireball is in range
    private static final double LOOK_AHEAD = 3.0D;
    // a fireball hit is not repeated for this long while the server turns it round
    private static final long HIT_COOLDOWN = 250L;

    private static Entity target;
    private static Entity hit;
    private static long hitAt;

    public AntiFireballModule(int key) {
        super("AntiFireball", Category.player, key);
    }

    @Override
    public void link() {
        range = (SliderSetting) ModuleManager.setting(this, "Range");
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void onPreUpdateAlways() {
        if (!isEnabled() || mc().field_71462_r != null) {
            target = null;
            return;
        }
        target = find();
        if (target == null) return;
        long now = System.currentTimeMillis();
        if (target == hit && now - hitAt < HIT_COOLDOWN) return;
        if (PlayerUtils.rayHits(target, RotationManager.lastYaw, RotationManager.lastPitch, range.getInput())) {
            PlayerUtils.attack(target, false);
            hit = target;
            hitAt = now;
        }
    }

    private static Entity find() {
        EntityPlayerSP player = mc().field_71439_g;
        double max = range.getInput() + LOOK_AHEAD;
        Entity best = null;
        double bestDist = max * max;
        for (Entity e : mc().field_71441_e.field_72996_f) {
            if (!(e instanceof EntityFireball) || e.field_70128_L) continue;
            double dx = player.field_70165_t - e.field_70165_t;
            double dy = player.field_70163_u + player.func_70047_e() - e.field_70163_u;
            double dz = player.field_70161_v - e.field_70161_v;
            double d = dx * dx + dy * dy + dz * dz;
            if (d > bestDist) continue;
            // coming at the player
            if (e.field_70159_w * dx + e.field_70181_x * dy + e.field_70179_y * dz <= 0.0D) continue;
            best = e;
            bestDist = d;
        }
        return best;
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (target == null) return null;
        return RotationUtils.toEntityFixed(target, yaw, pitch);
    }

    @Override
    public void onDisable() {
        target = null;
        hit = null;
    }
}
