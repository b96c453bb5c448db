package xyz.synomex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

import xyz.synomex.hook.Hooks;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;

/*
 * Server rotations requested by modules.
 * request() polls module providers in order; first one returning a non-null
 * float[]{yaw,pitch} owns the rotation this tick. source tracks who, so
 * movement can follow the right angle.
 */
public final class RotationManager {

    private static final Minecraft mc = Minecraft.func_71410_x();

    // which module won this tick; movement yaw follows this one
    public static RotationSource source;

    // server rotation state
    public static boolean rotating;
    public static boolean wasRotating;
    public static float serverYaw, serverPitch;
    public static float lastYaw, lastPitch, previousPitch;
    public static float playerYawAtSend;

    // smoothed body yaw, persists across ticks for gradual Smooth rotation
    public static Float smoothYaw = null;

    private RotationManager() {}

    private static final class Provider {
        final String module;
        final boolean needsEnabled;
        final RotationSource source;

        Provider(String module, boolean needsEnabled, RotationSource source) {
            this.module = module; this.needsEnabled = needsEnabled; this.source = source;
        }
    }

    // providers in order, first non-null wins this tick
    private static final Provider[] PROVIDERS = {
        new Provider("Freecam",      false, RotationSource.FREECAM),
        new Provider("AutoBlockin",  true,  RotationSource.AUTOBLOCKIN),
        new Provider("Scaffold",     false, RotationSource.SCAFFOLD),
        new Provider("Long Jump",    false, RotationSource.LONGJUMP),
        new Provider("AutoLadder",   false, RotationSource.AUTOLADDER),
        new Provider("Water Bucket", true,  RotationSource.WATERBUCKET),
        new Provider("Displace",     false, RotationSource.DISPLACE),
        new Provider("AimAssist",    true,  RotationSource.AIMASSIST),
        new Provider("NoSlow",       false, RotationSource.NOSLOW),
        new Provider("BedAura",      true,  RotationSource.BEDAURA),
        new Provider("KillAura",     false, RotationSource.KILLAURA),
        new Provider("AutoRod",      true,  RotationSource.AUTOROD),
        new Provider("AntiFireball", true,  RotationSource.ANTIFIREBALL),
        new Provider("WoolWars",     true,  RotationSource.WOOLWARS),
        new Provider("InvMove",      true,  RotationSource.INVMANAGER),
        new Provider("45 Jump",      true,  RotationSource.JUMP45),
    };

    // poll providers, first match wins this tick; scripts are asked last
    public static float[] request(float yaw, float pitch) {
        for (Provider p : PROVIDERS) {
            Module m = p.needsEnabled ? ModuleManager.enabled(p.module) : ModuleManager.get(p.module);
            if (m == null) continue;
            float[] r = m.getRotations(yaw, pitch);
            if (r != null) { source = p.source; return r; }
        }

        float[] sr;
        if (ScriptManager.events != null
                && (sr = ScriptEvents.rotations(yaw, pitch)) != null) {
            source = RotationSource.SCRIPT;
            return sr;
        }

        return null;
    }

    public static void set(float[] r) { serverYaw = r[0]; serverPitch = r[1]; }

    public static void setLast(float yaw, float pitch, float lastReportedPitch) {
        lastYaw = yaw;
        lastPitch = pitch;
        previousPitch = lastReportedPitch;
        playerYawAtSend = mc.field_71439_g.field_70177_z;
    }

    // movement follows server yaw only when the owning module asked for it
    public static boolean movementFix() {
        return Hooks.movementFixSetting() && rotating && source != null && source.movementFix;
    }

    // yaw to move along: server yaw under movement fix, else TargetStrafe's.
    // Scripts may override either.
    public static float movementYaw() {
        Float y = null;

        if (movementFix()) {
            y = serverYaw;
        } else {
            Module ts = ModuleManager.enabled("TargetStrafe");
            if (ts != null) y = ts.getMovementYaw();
        }

        if (ScriptManager.events != null) {
            Float sy = ScriptEvents.movementYaw(y != null ? y : mc.field_71439_g.field_70177_z);
            if (sy != null) y = sy;
        }

        return y != null ? y : mc.field_71439_g.field_70177_z;
    }

    // Scaffold, only if it's actually driving facing this tick
    private static Module scaffold() {
        Module m = ModuleManager.get("Scaffold");
        return (m != null && m.isScaffolding()) ? m : null;
    }

    // head/arm pitch. Scaffold owns it while rotating, unless fake rotation is None
    // (head tracks server pitch) or Forward (head faces where you look).
    public static float headPitch(EntityLivingBase player, float partialTicks) {
        if (rotating) {
            Module scaffold = scaffold();
            if (scaffold != null) {
                FakeRotation fakeRotation = scaffold.fakeRotation();

                if (fakeRotation == FakeRotation.None) {
                    return previousPitch + (serverPitch - previousPitch) * partialTicks;
                }
                if (fakeRotation == FakeRotation.Forward) {
                    return player.field_70127_C
                        + (player.field_70125_A - player.field_70127_C) * partialTicks;
                }

                // ease from the start pitch down to a fixed pitch
                long now = System.currentTimeMillis();
                long duration = 140L;
                float progress = Math.min((float)(now - scaffold.fakeRotationStart()) / duration, 1.0f);

                float startPitch = scaffold.fakeRotationStartPitch();
                float endPitch = 84.5f;
                return startPitch + progress * (endPitch - startPitch);
            }

            return previousPitch + (serverPitch - previousPitch) * partialTicks;
        }

        return player.field_70127_C
            + (player.field_70125_A - player.field_70127_C) * partialTicks;
    }

    // head and body yaw; Scaffold's fake rotation modes override the given yaw
    public static void updateBody(float endYaw) {
        Module scaffold = scaffold();

        if (scaffold != null) {
            FakeRotation fakeRotation = scaffold.fakeRotation();
            if (fakeRotation == FakeRotation.Smooth) {
                if (smoothYaw == null) smoothYaw = mc.field_71439_g.field_70177_z;
                float targetYaw = PlayerUtils.movementAngle() - 0.01f;
                float move = 0.4f;

                float delta = targetYaw - smoothYaw;
                delta = ((delta + 180) % 360) - 180;
                if (delta < -180) delta += 360;
                else if (delta > 180) delta -= 360;

                smoothYaw += delta * move;

                endYaw = smoothYaw;
            } else if (fakeRotation == FakeRotation.Forward) {
                endYaw = mc.field_71439_g.field_70759_as;
            } else if (fakeRotation == FakeRotation.Spin) {
                long duration = 750L;
                long elapsed = System.currentTimeMillis() - scaffold.fakeRotationStart();
                float progress = (float)(elapsed % duration) / duration;
                endYaw = mc.field_71439_g.field_70177_z + (progress * 360.0f);
            }
        }

        mc.field_71439_g.field_70759_as = endYaw;

        if (SettingsModule.rotateBody != null && SettingsModule.rotateBody.isToggled()) {
            if (SettingsModule.fullBody.isToggled()) {
                mc.field_71439_g.field_70761_aq = endYaw;
            } else {
                float turnSpeed = 0.3f;
                float angleDiff = MathHelper.func_76142_g(endYaw - mc.field_71439_g.field_70761_aq);

                mc.field_71439_g.field_70761_aq += angleDiff * turnSpeed;

                angleDiff = MathHelper.func_76142_g(endYaw - mc.field_71439_g.field_70761_aq);

                float maxDegree = 75.0f;
                angleDiff = Math.max(-maxDegree, Math.min(maxDegree, angleDiff));
                mc.field_71439_g.field_70761_aq = endYaw - angleDiff;

                if (angleDiff * angleDiff > 2500.0f) {
                    mc.field_71439_g.field_70761_aq += angleDiff * 0.2f;
                }
            }
        }
    }
}
