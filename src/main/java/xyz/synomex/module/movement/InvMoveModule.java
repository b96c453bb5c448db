package xyz.synomex.module.movement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.inventory.GuiBeacon;
import net.minecraft.client.gui.inventory.GuiBrewingStand;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.client.gui.inventory.GuiDispenser;
import net.minecraft.client.gui.inventory.GuiFurnace;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.util.MathHelper;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.player.InvManagerModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationManager;

public class InvMoveModule extends Module {
    public static InvMoveModule instance;

    public static SliderSetting inventorySetting;
    public static SliderSetting chestSetting;
    public static SliderSetting motion;

    public static ButtonSetting modifyMotionAfterClick;
    public static ButtonSetting slowMotionWhenNecessary;
    public static ButtonSetting allowJumping;
    public static ButtonSetting allowMovement;
    public static ButtonSetting allowMidair;
    public static ButtonSetting allowRotating;
    public static ButtonSetting allowSpeedPotion;
    public static ButtonSetting allowSprinting;
    public static ButtonSetting onlyWithInventoryManager;

    public InvMoveModule(int key) {
        super("InvMove", Category.movement, key);
        instance = this;
    }

    public enum Inventory {
        Disabled, Vanilla, Legit, Legit_pa1Slowpa2, Pause, Blink, Close;
        public boolean isLegitMode() {
            return this == Legit || this == Legit_pa1Slowpa2;
        }
    }

    public enum Chest {
        Disabled, Vanilla, Pause, Blink
    }

    public enum State {
        IDLE, OPEN, ACTIVE, FINISH
    }

    public static Inventory inventory = Inventory.Vanilla;
    public static Chest chest = Chest.Vanilla;

    private static State state = State.IDLE;
    private static final LinkedHashMap<Integer, List<C0EPacketClickWindow>> queued = new LinkedHashMap<>();
    private static final Map<Integer, Boolean> emptyCursor = new HashMap<>();
    private static boolean closeQueued;
    private static int slowTicks;
    private static boolean clickedThisTick;

    private static boolean clicked;
    private static boolean blinking;
    private static int releaseTicks;
    private static boolean sendClose;
    private static C0DPacketCloseWindow ownClose;
    private static boolean closed;
    // a pitch of 100 marks that no screen rotation is saved
    private static final float[] screenRotation = new float[]{0f, 100f};
    private static boolean mouseLook;

    private static List<KeyBinding> keys;

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    private static List<KeyBinding> keys() {
        if (keys == null) {
            Minecraft mc = mc();
            keys = Arrays.asList(mc.field_71474_y.field_74351_w, mc.field_71474_y.field_74368_y, mc.field_71474_y.field_74366_z,
                    mc.field_71474_y.field_74370_x, mc.field_71474_y.field_74314_A, mc.field_71474_y.field_74311_E);
        }
        return keys;
    }

    @Override
    public void link() {
        inventorySetting = (SliderSetting) ModuleManager.setting(this, "Inventory");
        chestSetting = (SliderSetting) ModuleManager.setting(this, "Chest & others");
        motion = (SliderSetting) ModuleManager.setting(this, "Motion");
        modifyMotionAfterClick = (ButtonSetting) ModuleManager.setting(this, "Modify motion after click");
        slowMotionWhenNecessary = (ButtonSetting) ModuleManager.setting(this, "Slow motion when necessary");
        allowJumping = (ButtonSetting) ModuleManager.setting(this, "Allow jumping");
        allowMovement = (ButtonSetting) ModuleManager.setting(this, "Allow movement");
        allowMidair = (ButtonSetting) ModuleManager.setting(this, "Allow midair");
        allowRotating = (ButtonSetting) ModuleManager.setting(this, "Allow rotating");
        allowSpeedPotion = (ButtonSetting) ModuleManager.setting(this, "Allow speed potion");
        allowSprinting = (ButtonSetting) ModuleManager.setting(this, "Allow sprinting");
        onlyWithInventoryManager = (ButtonSetting) ModuleManager.setting(this, "Only with inventory manager");
    }

    @Override
    public void onPostPlayerInput() {
        if (inventory.isLegitMode() && (slowTicks > 0 || (state == InvMoveModule.State.ACTIVE && waiting()))) {
            PlayerUtils.setForward(0f);
            PlayerUtils.setStrafe(0f);
            PlayerUtils.setJump(false);
            PlayerUtils.setSneak(false);
        } else if (clickedThisTick && ((inventory == Inventory.Pause && inInventory()) || (chest == Chest.Pause && inChest()))) {
            PlayerUtils.setForward(0f);
            PlayerUtils.setStrafe(0f);
        }
    }

    private static boolean inCreative() {
        return mc().field_71462_r instanceof GuiContainerCreative;
    }

    @Override
    public void onPostMotion() {
        clickedThisTick = false;
        if (inventory.isLegitMode()) {
            if (state == State.FINISH) {
                state = queued.isEmpty() ? State.IDLE : State.OPEN;
            }
            if (slowTicks > 0) {
                slowTicks--;
            }
        }
    }

    public static boolean busy() {
        return inventory.isLegitMode() && (slowTicks > 0 || state == State.OPEN || (state == State.ACTIVE && waiting()));
    }

    @Override
    public boolean onSendPacket(Packet<?> packet) {
        if (packet instanceof C16PacketClientStatus) {
            return onOpen((C16PacketClientStatus) packet);
        }
        if (packet instanceof C0DPacketCloseWindow) {
            return onClose((C0DPacketCloseWindow) packet);
        }
        if (packet instanceof C0EPacketClickWindow) {
            return onClick((C0EPacketClickWindow) packet);
        }
        return true;
    }

    private static boolean onOpen(C16PacketClientStatus packet) {
        if (packet.func_149435_c() == C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT) {
            if (inventory.isLegitMode()) {
                return false;
            }
            if (inventory == Inventory.Blink) {
                if (!blinking) {
                    blinking = true;
                    PacketQueue.open();
                }
            } else if (inventory == Inventory.Close) {
                return false;
            }
        }
        return true;
    }

    private static boolean onClick(C0EPacketClickWindow packet) {
        Minecraft mc = mc();
        if (inventory.isLegitMode() && inInventory()) {
            boolean holding = mc.field_71439_g.field_71071_by.func_70445_o() != null;
            if (!holding) {
                int mode = packet.func_149542_h();
                if (mode == 3) {
                    return false;
                }
                if (mode == 0 && packet.func_149543_e() == 1) {
                    int slot = packet.func_149544_d();
                    if (slot >= 0 && slot < mc.field_71439_g.field_71069_bz.field_75151_b.size()
                            && mc.field_71439_g.field_71069_bz.func_75139_a(slot).func_75211_c() == null) {
                        return false;
                    }
                } else if (mode == 4 && packet.func_149544_d() == -999) {
                    return false;
                }
            }
            int tick = mc.field_71439_g.field_70173_aa;
            queued.computeIfAbsent(tick, k -> new ArrayList<>()).add(packet);
            emptyCursor.put(tick, !holding);
            clicked = true;
            clickedThisTick = true;
            if (state == State.IDLE) {
                state = State.OPEN;
            }
            return false;
        }
        if (inventory == Inventory.Close && !inChestLike()) {
            sendClose = true;
            if (!blinking) {
                blinking = true;
                PacketQueue.open();
                releaseTicks = 3;
            }
        }
        clickedThisTick = true;
        clicked = true;
        return true;
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e) {
        Minecraft mc = mc();
        if (e.phase != TickEvent.Phase.END || !mouseLook) {
            return;
        }
        if (Display.isActive()) {
            int x = Mouse.getX();
            int y = Mouse.getY();
            int cx = mc.field_71443_c / 2;
            int cy = mc.field_71440_d / 2;
            int dx = x - cx;
            int dy = y - cy;
            double sensitivity = mc.field_71474_y.field_74341_c * 0.6 + 0.2;
            double scale = sensitivity * sensitivity * sensitivity * 1.2;
            mc.field_71439_g.field_70177_z += dx * scale;
            mc.field_71439_g.field_70125_A -= dy * scale;
            Mouse.setCursorPosition(cx, cy);
        }
    }

    @Override
    public String getInfo() {
        if (inventory != Inventory.Disabled) {
            if (inventory.isLegitMode()) {
                return "Legit";
            }
            return inventory.name();
        }
        if (chest != Chest.Disabled) {
            return chest.name();
        }
        return null;
    }

    public static boolean inInventory() {
        return mc().field_71462_r instanceof GuiInventory;
    }

    private static void sendCloseNow() {
        PacketUtils.sendThroughLag(new C0DPacketCloseWindow(0));
        if (inventory == Inventory.Legit_pa1Slowpa2) {
            slowTicks = 1;
        }
        closeQueued = false;
        state = State.FINISH;
    }

    private static boolean inChest() {
        return mc().field_71462_r instanceof GuiChest;
    }

    public static boolean inChestLike() {
        Minecraft mc = mc();
        return inChest() || mc.field_71462_r instanceof GuiCrafting || mc.field_71462_r instanceof GuiFurnace
                || mc.field_71462_r instanceof GuiBeacon || mc.field_71462_r instanceof GuiBrewingStand
                || mc.field_71462_r instanceof GuiDispenser;
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc().field_71439_g) {
            onDisable();
        }
    }

    public static void arrowRotate() {
        Minecraft mc = mc();
        float yaw = 0f;
        float pitch = 0f;
        if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
            yaw += 8f;
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
            yaw -= 8f;
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_UP)) {
            pitch -= 5f;
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
            pitch += 5f;
        }
        if (yaw != 0f) {
            yaw += (float) (Math.random() - 0.5);
            mc.field_71439_g.field_70177_z += yaw;
        }
        if (pitch != 0f) {
            pitch += (float) (Math.random() - 0.5);
            mc.field_71439_g.field_70125_A = MathHelper.func_76131_a(mc.field_71439_g.field_70125_A + pitch, -90f, 90f);
        }
    }

    @Override
    public void onDisable() {
        if (blinking) {
            blinking = false;
            PacketQueue.close();
        }
        mouseLook = false;
        sendClose = false;
        closed = false;
        clickedThisTick = false;
        clicked = false;
        releaseTicks = 0;
        screenRotation[1] = 100f;
        ownClose = null;
        resetLegit();
    }

    private static boolean onClose(C0DPacketCloseWindow packet) {
        clicked = false;
        if (inventory.isLegitMode() && (inInventory() || state != State.IDLE || !queued.isEmpty())) {
            if (state != State.IDLE || !queued.isEmpty()) {
                closeQueued = true;
            }
            return false;
        }
        if (inventory == Inventory.Blink || chest == Chest.Blink) {
            if (blinking) {
                releaseTicks = 2;
            }
        } else if (inventory == Inventory.Close && inInventory() && packet != ownClose) {
            return false;
        }
        return true;
    }

    private static void resetLegit() {
        state = State.IDLE;
        queued.clear();
        emptyCursor.clear();
        closeQueued = false;
    }

    @Override
    public void guiUpdate() {
        inventory = Inventory.values()[(int) inventorySetting.getInput()];
        chest = Chest.values()[(int) chestSetting.getInput()];
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        Minecraft mc = mc();

        if (releaseTicks > 0 && --releaseTicks == 0) {
            blinking = false;
            PacketQueue.close();
        }

        if (inventory.isLegitMode()) {
            if (state == State.OPEN) {
                PacketUtils.sendThroughLag(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                state = State.ACTIVE;
            } else if (state == State.ACTIVE) {
                if (!queued.isEmpty()) {
                    Map.Entry<Integer, List<C0EPacketClickWindow>> entry = queued.entrySet().iterator().next();
                    int tick = entry.getKey();
                    for (C0EPacketClickWindow packet : entry.getValue()) {
                        PacketUtils.sendThroughLag(packet);
                    }
                    boolean empty = Boolean.TRUE.equals(emptyCursor.remove(tick));
                    queued.remove(tick);
                    if (queued.isEmpty() && (empty || closeQueued)) {
                        sendCloseNow();
                    }
                } else if (closeQueued) {
                    sendCloseNow();
                }
            }
        } else if (state != State.IDLE || !queued.isEmpty() || closeQueued) {
            resetLegit();
        }

        if (closed) {
            closed = false;
            screenRotation[1] = 100f;
        }

        if (sendClose) {
            sendClose = false;
            ownClose = new C0DPacketCloseWindow(0);
            PacketUtils.send(ownClose);
            e.yaw = RotationManager.lastYaw;
            e.pitch = RotationManager.lastPitch;
        }

        mouseLook = false;

        if (mc.field_71462_r == null || mc.field_71462_r instanceof GuiChat || Overlay.ownScreen()) {
            return;
        }
        if (!allowMidair.isToggled() && PlayerUtils.groundTicks <= 2) {
            return;
        }
        if (!allowSpeedPotion.isToggled() && PlayerUtils.speedLevel() > 0) {
            return;
        }
        if (onlyWithInventoryManager.isToggled()
                && (ModuleManager.enabled("InvManager") == null || InvManagerModule.pausedInLobby())) {
            return;
        }

        boolean container = true;
        if (inInventory()) {
            if (inventory == Inventory.Disabled) {
                return;
            }
            if (onlyWithInventoryManager.isToggled() && !InvManagerModule.autoArmor.isNotDefault()
                    && !InvManagerModule.autoSort.isNotDefault()
                    && !InvManagerModule.inventoryCleaner.isNotDefault()) {
                return;
            }
        } else if (inChestLike()) {
            if (chest == Chest.Disabled) {
                return;
            }
            if (onlyWithInventoryManager.isToggled() && !InvManagerModule.chestStealer.isNotDefault()) {
                return;
            }
            if (chest == Chest.Blink && !blinking) {
                blinking = true;
                PacketQueue.open();
            }
        } else if (inCreative()) {
            return;
        } else {
            container = false;
        }

        if (container) {
            if (screenRotation[1] == 100f) {
                screenRotation[0] = mc.field_71439_g.field_70177_z;
                screenRotation[1] = mc.field_71439_g.field_70125_A;
            }
            if (motion.isNotDefault() && (!modifyMotionAfterClick.isToggled() || clicked) && PlayerUtils.isMoving()) {
                double motionValue = motion.getInput();
                if (slowMotionWhenNecessary.isToggled()) {
                    if (!mc.field_71439_g.field_70122_E) {
                        motionValue -= 0.2;
                        if (!allowSprinting.isToggled()) {
                            motionValue -= 0.05;
                        }
                    }
                    motionValue -= PlayerUtils.perSpeedLevel(0.25);
                    motionValue = Math.max(0, motionValue);
                }
                PlayerUtils.multiplyMotion(motionValue);
            }
        }

        if (allowMovement.isToggled()) {
            setKeys(false, false, container);
        }

        if (allowRotating.isToggled()) {
            arrowRotate();
            if (ModuleManager.enabled("InvManager") != null && inChest() && InvManagerModule.chestStealer.isNotDefault()
                    && InvManagerModule.closeChest.isToggled()
                    && (InvManagerModule.stealFromCustomChests.isToggled()
                    || ((ContainerChest) mc.field_71439_g.field_71070_bA).func_85151_d().func_70005_c_().contains("Chest"))) {
                mouseLook = true;
            }
        }
    }

    public static void setKeys(boolean release, boolean all, boolean container) {
        for (KeyBinding k : keys()) {
            if (all || !container || (k != mc().field_71474_y.field_74311_E
                    && !(k == mc().field_71474_y.field_74314_A && !allowJumping.isToggled()))) {
                KeyBinding.func_74510_a(k.func_151463_i(), !release && GameSettings.func_100015_a(k));
            }
        }
    }

    private static boolean waiting() {
        if (inventory == Inventory.Legit_pa1Slowpa2) {
            return true;
        }
        if (closeQueued) {
            return queued.size() > 1;
        }
        if (queued.size() != 1) {
            return true;
        }
        Map.Entry<Integer, List<C0EPacketClickWindow>> entry = queued.entrySet().iterator().next();
        return !Boolean.TRUE.equals(emptyCursor.get(entry.getKey()));
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (screenRotation[1] != 100f) {
            return screenRotation;
        }
        return null;
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent e) {
        if (e.gui != null || !(inInventory() || inChestLike() || inCreative())) {
            return;
        }
        closed = true;
        setKeys(false, true, false);
    }
}
