package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.util.MovingObjectPosition;

import xyz.synomex.client.Chat;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationUtils;

public class LongJumpModule extends Module {

    public static LongJumpModule instance;
    public static SliderSetting modeSetting, horizontalBoost, verticalMotion, motionTicks;
    public static ButtonSetting addMotion, allowStrafe, invertYaw, jump, stopMotionOnDisable;
    public static Mode mode = Mode.Fireball_Auto;
    public static int throwTicks;
    public static int stage = -1;
    public static long fireballAt;
    public static int previousSlot = -1;
    private static int jumpTicks;

    public enum Mode {

        Vanilla(false), Fireball_Auto(true);

        public final boolean waitsForExplosion;

        Mode(boolean waitsForExplosion) {
            this.waitsForExplosion = waitsForExplosion;
        }
    }

    public LongJumpModule(int key) {
        super("Long Jump", Category.movement, key);
        instance = this;
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        modeSetting = (SliderSetting) ModuleManager.setting(this, "Mode");
        horizontalBoost = (SliderSetting) ModuleManager.setting(this, "Horizontal boost");
        verticalMotion = (SliderSetting) ModuleManager.setting(this, "Vertical motion");
        motionTicks = (SliderSetting) ModuleManager.setting(this, "Motion ticks");
        addMotion = (ButtonSetting) ModuleManager.setting(this, "Add motion");
        allowStrafe = (ButtonSetting) ModuleManager.setting(this, "Allow strafe");
        invertYaw = (ButtonSetting) ModuleManager.setting(this, "Invert yaw");
        jump = (ButtonSetting) ModuleManager.setting(this, "Jump");
        stopMotionOnDisable = (ButtonSetting) ModuleManager.setting(this, "Stop motion on disable");
    }

    @Override
    public int spoofedSlot() {
        return previousSlot;
    }

    private static void boost() {
        if (!horizontalBoost.isAtMin()) {
            double speed = horizontalBoost.getInput() - MathUtils.randomTimes(1e-4);
            MoveUtils.strafe(speed);
        }
    }

    @Override
    public boolean onReceivePacket(Packet packet, INetHandler handler) {
        if (!(packet instanceof S27PacketExplosion)) return true;
        S27PacketExplosion explosion = (S27PacketExplosion) packet;
        // Swallow the thrown fireball's explosion if it landed within 3 blocks and start the boost
        if (fireballAt != 0
                && !(mc().field_71439_g.func_70092_e(explosion.func_149148_f(), explosion.func_149143_g(), explosion.func_149145_h()) > 9)) {
            fireballAt = 0;
            restoreSlot();
            stage = 0;
            return false;
        }
        return true;
    }

    @Override
    public void onPreUpdate() {
        if (stage == -1) {
            if (!mode.waitsForExplosion) stage = 1;
        } else {
            if (++stage > motionTicks.getInput()) {
                disable();
                return;
            }
        }
        if (mode == Mode.Fireball_Auto) {
            if (fireballAt > 0 && Math.abs(System.currentTimeMillis() - fireballAt) > 750) {
                Chat.moduleMessage(this, "&cFireball timed out.");
                disable();
                return;
            }
            if (stage > 0) {
                vertical();
                if (allowStrafe.isToggled()) MoveUtils.strafe(MoveUtils.speed());
            }
        }
    }

    @Override
    public void guiUpdate() {
        mode = Mode.values()[(int) modeSetting.getInput()];
        if (isEnabled()) disable();
    }

    private static void restoreSlot() {
        if (previousSlot != -1) {
            mc().field_71439_g.field_71071_by.field_70461_c = previousSlot;
            previousSlot = -1;
        }
    }

    private static void vertical() {
        if (!verticalMotion.isAtMin()) {
            double motion = verticalMotion.getInput();
            mc().field_71439_g.field_70181_x = addMotion.isToggled() ? mc().field_71439_g.field_70181_x + motion : motion;
        }
    }

    @Override
    public void onPostPlayerInput() {
        if (jumpTicks > 0) {
            if (--jumpTicks == 0) {
                PlayerUtils.setJump(true);
            }
        }
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (throwTicks <= 0) return null;
        return throwRotation();
    }

    private static float[] throwRotation() {
        float yaw, pitch;
        if (invertYaw.isToggled()) {
            yaw = mc().field_71439_g.field_70177_z - 180 + RotationUtils.randomOffset();
            pitch = 85f;
        } else {
            yaw = mc().field_71439_g.field_70177_z;
            pitch = 90f;
        }
        return new float[]{yaw, pitch};
    }

    @Override
    public void onEnable() {
        if (mode == Mode.Fireball_Auto) {
            int slot = findThrowable(true);
            if (slot != -1) {
                previousSlot = mc().field_71439_g.field_71071_by.field_70461_c;
                mc().field_71439_g.field_71071_by.field_70461_c = slot;
                throwTicks = 1;
            }
        }
    }

    @Override
    public void onDisable() {
        if (stopMotionOnDisable.isToggled()) {
            MoveUtils.strafe(0);
        }
        jumpTicks = throwTicks = 0;
        fireballAt = 0;
        stage = -1;
        restoreSlot();
    }

    private static int fireballSlot() {
        for (int i = 0; i < InventoryPlayer.func_70451_h(); i++) {
            ItemStack itemStack = mc().field_71439_g.field_71071_by.func_70301_a(i);
            if (itemStack != null && itemStack.func_77973_b() == Items.field_151059_bz) {
                return i;
            }
        }
        return -1;
    }

    private static int findThrowable(boolean onEnable) {
        int slot = fireballSlot();
        if (slot == -1) {
            Chat.moduleMessage(instance, "&cFireball not found.");
            instance.disable();
        } else if (mc().field_71439_g.func_110143_aJ() < 3
                || (onEnable && PlayerUtils.heightAboveGround() > 3)
                || (!onEnable && !PacketUtils.noInteraction())) {
            Chat.moduleMessage(instance, "&cCan't throw fireball right now.");
            instance.disable();
            slot = -1;
        }
        return slot;
    }

    @Override
    public void onPreMotion(MotionEvent event) {
        final Minecraft mc = mc();
        switch (mode) {
            case Vanilla:
                boost();
                vertical();
                break;
            case Fireball_Auto:
                if (throwTicks > 0 && ++throwTicks >= 3) {
                    throwTicks = 0;
                    int slot = findThrowable(false);
                    if (slot == -1) break;
                    mc.field_71439_g.field_71071_by.field_70461_c = slot;
                    float[] rot = throwRotation();
                    // Temporarily point the crosshair at the block hit by the throw rotation
                    MovingObjectPosition hit = PlayerUtils.rayTraceBlocks(3, rot[0], rot[1]);
                    MovingObjectPosition saved = null;
                    if (hit != null && hit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                        saved = mc.field_71476_x;
                        mc.field_71476_x = hit;
                    }
                    fireballAt = System.currentTimeMillis();
                    PlayerUtils.rightClickMouse();
                    if (saved != null) mc.field_71476_x = saved;
                    if (!jump.isToggled()) break;
                    jumpTicks = 2;
                } else if (stage == 1 && !horizontalBoost.isAtMin()) {
                    if (invertYaw.isToggled()) mc.field_71439_g.field_70181_x += .025;
                    boost();
                }
                break;
        }
    }

}
