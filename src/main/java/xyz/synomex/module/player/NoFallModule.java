package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

import xyz.synomex.client.Hypixel;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;

public class NoFallModule extends Module {
    public static NoFallModule instance;
    public static SliderSetting modeSlider;
    public static SliderSetting minimumFallDistance;
    public static ButtonSetting disableAdventure;
    public static ButtonSetting ignoreVoid;

    public enum Mode {
        SPOOF, SINGLE, EXTRA, NOGROUND_A, NOGROUND_B, PRECISION, POSITION
    }
    public static Mode mode = Mode.SPOOF;

    private static boolean timerSlowed;
    private static int counter;
    // -1: not yet computed, -2: already triggered during this fall
    private static double triggerHeight = -1;
    private static boolean sent;
    private static long cagesOpened;
    private static long exemptFor;

    public NoFallModule(int key) {
        super("NoFall", Category.player, key);
        instance = this;
    }

    @Override
    public void link() {
        modeSlider = (SliderSetting) ModuleManager.setting(this, "Mode");
        minimumFallDistance = (SliderSetting) ModuleManager.setting(this, "Minimum fall distance");
        disableAdventure = (ButtonSetting) ModuleManager.setting(this, "Disable adventure");
        ignoreVoid = (ButtonSetting) ModuleManager.setting(this, "Ignore void");
    }

    @Override
    public void onDisable() {
        if (timerSlowed) {
            timerSlowed = false;
            MoveUtils.setTimer(1f);
        }
        counter = 0;
        exemptFor = 0;
        cagesOpened = 0;
        sent = false;
        triggerHeight = -1;
    }

    @Override
    public void guiUpdate() {
        mode = Mode.values()[(int) modeSlider.getInput()];
    }

    @Override
    public String getInfo() {
        return mode == Mode.NOGROUND_A || mode == Mode.NOGROUND_B ? "NoGround" : modeSlider.getDisplay(false);
    }

    @Override
    public void onChat(ClientChatReceivedEvent e, String message) {
        if (mode != Mode.NOGROUND_A && message.equals("Cages opened! FIGHT!")) {
            cagesOpened = System.currentTimeMillis();
            exemptFor = 1500;
        }
    }

    private static boolean falling() {
        return Minecraft.func_71410_x().field_71439_g.field_70143_R >= minimumFallDistance.getInput() && (!ignoreVoid.enabled || PlayerUtils.heightAboveGround() > -1);
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        Minecraft mc = Minecraft.func_71410_x();

        boolean active = true;
        if (mc.field_71439_g.field_71075_bZ.field_75098_d ||
                mc.field_71439_g.field_71075_bZ.field_75101_c ||
                (disableAdventure.enabled && !mc.field_71439_g.field_71075_bZ.field_75099_e) ||
                Hypixel.state == Hypixel.State.BRIDGE_PRACTICE) active = false;
        if (exemptFor > 0) {
            if (Math.abs(System.currentTimeMillis() - cagesOpened) > exemptFor) exemptFor = 0;
            else active = false;
        }
        if (!active) {
            if (timerSlowed) {
                timerSlowed = false;
                MoveUtils.setTimer(1f);
            }
            return;
        }

        switch (mode) {
            case SPOOF:
                if (falling()) e.onGround = true;
                break;
            case SINGLE:
                if (falling()) {
                    if (minimumFallDistance.getInput() == 0) e.onGround = true;
                    else {
                        double height = PlayerUtils.heightAboveGround();
                        if (triggerHeight == -1) triggerHeight = (height + minimumFallDistance.getInput()) / 2;
                        if (triggerHeight != -2 && height <= triggerHeight) {
                            triggerHeight = -2;
                            e.onGround = true;
                        }
                    }
                } else triggerHeight = -1;
                break;
            case EXTRA:
                if (falling()) {
                    PacketUtils.send(new C03PacketPlayer(true));
                    mc.field_71439_g.field_70143_R = 0;
                    counter = 1;
                    MoveUtils.setTimer(.75f);
                    timerSlowed = true;
                }
                if (counter > 0 && ++counter >= 5) {
                    counter = 0;
                    MoveUtils.setTimer(1f);
                    timerSlowed = false;
                }
                break;
            case NOGROUND_A:
                e.onGround = false;
                break;
            case NOGROUND_B:
                if (falling()) counter = 1;
                else if (counter == 1 && PlayerUtils.airTicks >= 7) counter = 0;
                if (counter == 1) e.onGround = false;
                break;
            case PRECISION:
                if (!falling()) break;
                double tolerance = 0.07;
                double floor = Math.floor(mc.field_71439_g.field_70163_u);
                double frac = Math.abs(mc.field_71439_g.field_70163_u - floor);
                if (frac <= tolerance || frac >= 1 - tolerance) {
                    e.y = floor;
                    e.onGround = true;
                }
                break;
            case POSITION:
                if (!sent && falling()) {
                    MovingObjectPosition m = PlayerUtils.rayTraceBlocks(3.5, mc.field_71439_g.field_70177_z, 90);
                    if (m != null && m.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                        PacketUtils.send(new C03PacketPlayer(false));
                        PacketUtils.send(new C03PacketPlayer.C04PacketPlayerPosition(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u - 20, mc.field_71439_g.field_70161_v, true));
                        PacketUtils.send(new C03PacketPlayer.C04PacketPlayerPosition(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v, mc.field_71439_g.field_70122_E));
                        sent = true;
                    }
                } else if (mc.field_71439_g.field_70122_E) sent = false;
                break;
        }
    }
}
