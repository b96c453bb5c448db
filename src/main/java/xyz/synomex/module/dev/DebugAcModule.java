package xyz.synomex.module.dev;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C0FPacketConfirmTransaction;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.network.status.client.C01PacketPing;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Strings;

/**
 * Watches the client's own outgoing packets and prints a numbered chat line whenever a sequence
 * breaks one of the rules below. Per-tick flags live from one C03PacketPlayer to the next and are
 * cleared after each one. Sprint, sneak, block and use state, the slot, position and rotation
 * persist until reset().
 */
public class DebugAcModule extends Module {


    /**
     * Bound in link(), and null before it runs. Each one toggles an optional group of checks or
     * the ping on detection.
     */
    public static ButtonSetting
            shouldPing, backwardsSpeed, blink,
            digTargets, groundSpoof, incorrectHitVec,
            missingStopSprint;

    public DebugAcModule(int key) {
        super("Debug AC", Category.other, key);
    }

    /**
     * The lookup strings must match the registered setting names exactly, spelling included, or
     * the cast target will not be the intended setting.
     */
    @Override
    public void link() {
        shouldPing = (ButtonSetting) ModuleManager.setting(this, "Should ping");
        backwardsSpeed = (ButtonSetting) ModuleManager.setting(this, "Backwards speed");
        blink = (ButtonSetting) ModuleManager.setting(this, "Blink");
        digTargets = (ButtonSetting) ModuleManager.setting(this, "Dig targets");
        groundSpoof = (ButtonSetting) ModuleManager.setting(this, "Ground spoof");
        incorrectHitVec = (ButtonSetting) ModuleManager.setting(this, "Incorrrect hit vec");
        missingStopSprint = (ButtonSetting) ModuleManager.setting(this, "Missing stop sprint");
    }

    /**
     * Accepted offsets on faces 0, 2 and 4 for the axis of that face; OFFSETS_HIGH covers faces 1,
     * 3 and 5. List.contains uses Double.equals, so a value must match bit for bit.
     */
    private static final List<Double> OFFSETS_LOW = Arrays.asList(
            0.0D, 0.0625D, 0.09999999403953552D, 0.25D, 0.28125D, 0.3125D, 0.3499999940395355D, 0.375D, 0.4000000059604645D,
            0.4375D, 0.5D, 0.625D, 0.699999988079071D, 0.8125D, 0.875D, 0.9375D
    );

    private static final List<Double> OFFSETS_HIGH = Arrays.asList(
            1.0D, 0.0625D, 0.125D, 0.1875D, 0.30000001192092896D, 0.375D, 0.5D, 0.5625D, 0.6000000238418579D,
            0.625D, 0.6499999761581421D, 0.6875D, 0.75D, 0.78125D, 0.800000011920929D, 0.8125D, 0.875D, 0.8999999761581421D, 0.9375D
    );

    /**
     * Accepted values of y % 1.0 when a packet claims to be on ground, also matched by exact
     * equality. Order does not matter.
     */
    private static final List<Double> GROUND_Y = Arrays.asList(
            0.0, 0.015625, 0.0625, 0.125, 0.25, 0.1875, 0.3125, 0.375, 0.5,
            0.5625, 0.625, 0.75, 0.8125, 0.875
    );

    /**
     * Maximum per-axis difference between the client's INTERACT_AT hit vector and the one
     * recomputed by ray trace.
     */
    private static final double HIT_VEC_TOLERANCE = 0.028D;

    /**
     * Bounds on an INTERACT_AT hit vector against a player target, relative to that entity's
     * position.
     */
    private static final double MIN_HIT_Y = -0.10000000149011612D;
    private static final double MAX_HIT_Y = 1.9D;
    private static final double MIN_HIT_XZ = -0.4000000134110453D;
    private static final double MAX_HIT_XZ = 0.4000000134110453D;
    /**
     * Per-tick horizontal distance along the facing direction above which the backwards speed
     * cases are considered.
     */
    private static final double BACKWARDS = 0.21586D;

    /**
     * A yaw or pitch change below the MIN step but above the TINY value counts as too small.
     * Changes at or below TINY are let through.
     */
    private static final float MIN_YAW_STEP = 0.009521484F;
    private static final float TINY_YAW = 0.00015F;
    private static final float MIN_PITCH_STEP = 0.0096001625F;
    private static final float TINY_PITCH = 1.2E-5F;

    /**
     * Milliseconds. A counted packet sent less than this after the last flying packet is held as a
     * pending message. It is flagged only if the next flying packet comes more than 5 ms after the
     * previous one.
     */
    private static final long POST_WINDOW = 30L;

    /**
     * Counts across reset() and is zeroed only in onEnable.
     */
    private static long detections;
    private static long lastPing;
    private static long lastFlying;
    private static long lastOther;
    private static String postPacket;

    private static boolean openedInventory;
    private static boolean closedWindow;
    private static boolean clickedWindow;
    private static boolean sentEntityAction;
    private static boolean sentChat;
    private static boolean stoppedBreak;
    private static boolean abortedBreak;
    private static boolean startedBreak;
    private static boolean dug;
    private static boolean dugAny;
    private static boolean usedItem;
    private static boolean placeNeedsSwing;
    private static boolean placedBlockItem;
    private static boolean placeInteract;
    private static boolean placedUse;
    private static boolean placed;
    private static boolean interacted;
    private static boolean interactedAt;
    private static boolean attacked;
    private static boolean usedEntity;
    private static boolean swung;
    private static boolean missingStopSneak;
    private static boolean missingStopSprintFlag;
    private static boolean missingSwapOrAbort;
    private static boolean missingSwap;
    private static boolean missingRelease;
    private static boolean missingPlaceOrDig;
    private static boolean missingPlace255;
    private static boolean missingPlace;
    private static boolean missingInteract;
    private static boolean missingSwing;
    private static boolean entityActionLocked;
    private static boolean unexpectedPlace;
    private static boolean attackLocked;

    private static int swaps;
    private static int swings;
    private static int packets;
    /**
     * {slot, button, mode} of the previous window click in this tick, or null.
     */
    private static int[] lastClick;
    private static Entity target;
    private static Vec3 hitVec;

    /**
     * Everything from here to lastPitch survives clearTick().
     */
    private static boolean stoppedBreakLastTick;
    private static boolean sneaking;
    private static boolean sprinting;
    private static boolean blocking;
    private static boolean usingItem;
    private static boolean previousGround;
    private static boolean ground;

    /**
     * Survives ticks. Once nonzero, onPlace compares the placed item with the held item.
     */
    private static int totalSwaps;
    private static C07PacketPlayerDigging.Action lastDigAction;
    private static EnumFacing startBreakFacing;
    private static EnumFacing lastDigFacing;
    private static EnumFacing placeFacing;
    private static BlockPos lastDigPos;
    private static BlockPos placePos;
    private static C0BPacketEntityAction.Action lastEntityAction;
    private static Integer slot;
    private static ItemStack heldStack;
    private static Item heldItem;
    /**
     * Consecutive flying packets not on ground. Set back to 0 by any on-ground packet.
     */
    private static int airC03s;

    private static double x;
    private static double y;
    private static double z;
    private static double prevX;
    private static double prevY;

    private static double prevZ;
    private static double lastSpeed;

    private static double lastAccel;

    private static double lastBackwards;
    /**
     * Stays 0 until the first rotation packet. The rotation checks are skipped while either
     * lastYaw or lastPitch is exactly 0.
     */
    private static float lastYaw;
    private static float lastPitch;


    /**
     * Rejoining a world starts from clean state, so leftover flags from before the join cannot
     * fire.
     */
    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc.field_71439_g)
            reset();
    }

    @Override
    public void onEnable() {
        detections = 0L;
        reset();
    }

    /**
     * Clears everything scoped to one flying-packet interval. It runs at the end of every
     * onFlying, so a missing* flag set by other packets gets exactly one chance to be reported at
     * the next flying packet.
     */
    private static void clearTick() {
        openedInventory = closedWindow = clickedWindow = sentEntityAction = sentChat = stoppedBreak =
                abortedBreak = startedBreak = dug = dugAny = usedItem = placeNeedsSwing = placedBlockItem =
                        placeInteract = placedUse = placed = interacted = interactedAt = attacked = usedEntity =
                                swung = missingStopSneak = missingStopSprintFlag = missingSwapOrAbort = missingSwap =
                                        missingRelease = missingPlaceOrDig = missingPlace255 = missingPlace =
                                                missingInteract = missingSwing = entityActionLocked = unexpectedPlace =
                                                        attackLocked = false;

        swaps = swings = packets = 0;
        lastClick = null;
        target = null;
        hitVec = null;
        postPacket = null;
    }

    /**
     * The counter is pre-incremented, so the first detection prints #1. The ping is limited to
     * once per 1000 ms. The absolute difference means a clock jump in either direction also allows
     * it.
     */
    private static void flag(String message) {
        Chat.print("&7Detected #&b"
                + (++detections)
                + " &7(t:&b"
                + mc.field_71439_g.field_70173_aa
                + "&7): &d"
                + message);

        long now = System.currentTimeMillis();
        if (shouldPing.isToggled() && Math.abs(now - lastPing) >= 1000L) {
            PlayerUtils.ping();
            lastPing = now;
        }
    }

    // Returns null if no block is hit, the hit position or face on a mismatch, otherwise 0.
    private static Object checkTarget(BlockPos pos, EnumFacing facing, double x, double y, double z, float yaw, float pitch) {
        // Integer 0 matches neither instanceof test in the callers, so a full match raises
        // nothing.
        MovingObjectPosition hit = PlayerUtils.rayTraceFrom(PlayerUtils.blockReach(), x, y, z, yaw, pitch);

        if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
            return null;

        if (!BlockUtils.samePos(hit.func_178782_a(), pos))
            return hit.func_178782_a();

        // A facing mismatch is not reported when the block at pos is a door or trapdoor.
        if (hit.field_178784_b != facing) {
            Block block = BlockUtils.getBlock(pos);
            if (!(block instanceof BlockDoor) && !(block instanceof BlockTrapDoor)) {
                return hit.field_178784_b;
            }
        }
        return 0;
    }

    /**
     * Also resyncs slot and held item from the inventory. This dereferences mc.field_71439_g, so
     * it must not run before that is set.
     */
    private static void reset() {
        clearTick();
        stoppedBreakLastTick = sneaking = sprinting = blocking = usingItem = previousGround = ground = false;
        totalSwaps = 0;
        lastDigAction = null;
        startBreakFacing = lastDigFacing = placeFacing = null;
        lastDigPos = placePos = null;
        lastEntityAction = null;
        slot = mc.field_71439_g.field_71071_by.field_70461_c;
        updateHeldItem(slot);
    }

    /**
     * An index outside the inventory leaves heldStack and heldItem null instead of throwing.
     */
    public static void updateHeldItem(int index) {
        try {
            heldStack = mc.field_71439_g.field_71071_by.func_70301_a(index);
        } catch (ArrayIndexOutOfBoundsException e) {
            heldStack = null;
        }
        heldItem = heldStack == null ? null : heldStack.func_77973_b();
    }

    /**
     * True during the first 5 ticks of mc.field_71439_g, or within 300 ms of
     * PacketUtils.lastPosLook. It suppresses the blink, post packet, rotation and airborne ground
     * spoof checks.
     */
    private static boolean grace() {
        return (mc.field_71439_g != null && mc.field_71439_g.field_70173_aa <= 5)
                || Math.abs(System.currentTimeMillis() - PacketUtils.lastPosLook) < 300L;
    }

    /**
     * Switches to &b for the value and back to &d so the rest of the message keeps its colour.
     */
    private static String highlight(Object value) {
        return "&b" + value + "&d";
    }

    public static void onSent(Packet<?> packet) {
        // While mc.func_71356_B() is true, packets whose simple class name starts with 'S' are
        // ignored entirely.
        if (mc.func_71356_B() && packet.getClass().getSimpleName().charAt(0) == 'S')
            return;

        // Flying packets close the tick. Returning here keeps them out of the packet count and the
        // post-packet timing.
        if (packet instanceof C03PacketPlayer) {
            onFlying((C03PacketPlayer) packet);
            return;
        }

        // Confirm transaction, keep-alive, ping and FML proxy packets are not counted and never
        // start a post packet.
        if (!(packet instanceof C0FPacketConfirmTransaction)
                && !(packet instanceof C00PacketKeepAlive)
                && !(packet instanceof C01PacketPing)
                && !(packet instanceof FMLProxyPacket)) {
            ++packets;
            lastOther = System.currentTimeMillis();
            long delay;
            // Example: flying packet at 1000 ms, click at 1020 ms, delay 20 < 30, so the message
            // is held for the next flying packet.
            if (!grace() && (delay = lastOther - lastFlying) < POST_WINDOW)
                postPacket = "post packet " + highlight(delay) + "ms " + highlight(packet.getClass().getSimpleName());
        }

        if (packet instanceof C0APacketAnimation) {
            swung = true;
            missingSwing = false;
            // Flags the fourth swing in a tick and every one after it.
            if (++swings > 3)
                flag("too many swings " + highlight(swings));

            if (blocking)
                flag("swing while blocking");

            if (placeInteract && !placeNeedsSwing && !startedBreak && !PlayerUtils.isCreative())
                flag("swing after regular place");

        } else if (packet instanceof C0BPacketEntityAction) {
            onEntityAction((C0BPacketEntityAction) packet);

        } else if (packet instanceof C0DPacketCloseWindow) {
            if (openedInventory)
                flag("closed window too soon");
            if (closedWindow)
                flag("duplicate close window");
            closedWindow = true;
            blocking = usingItem = false;

        } else if (packet instanceof C0EPacketClickWindow) {
            C0EPacketClickWindow click = (C0EPacketClickWindow) packet;

            if (openedInventory)
                flag("clicked window too soon");
            clickedWindow = true;

            // Within one tick a click on a different slot is allowed only in modes 0, 3 and 5, or
            // in mode 1 moving to a higher slot. For example, mode 1 going 9 -> 36 passes and 36
            // -> 9 flags. On the same slot, repeating button and mode flags except in modes 0 and
            // 3.
            if (lastClick != null) {
                if (click.func_149544_d() != lastClick[0]) {
                    if (click.func_149542_h() != 0
                            && click.func_149542_h() != 3
                            && click.func_149542_h() != 5
                            && (click.func_149542_h() != 1 || click.func_149544_d() < lastClick[0])) {
                        flag("impossible slot order " + highlight(lastClick[0]) + " -> " + highlight(click.func_149544_d()));
                    }
                } else if (click.func_149543_e() == lastClick[1]
                        && click.func_149542_h() == lastClick[2]
                        && click.func_149542_h() != 0
                        && click.func_149542_h() != 3) {
                    flag("duplicate window click mode " + highlight(click.func_149542_h()) + " button " + highlight(click.func_149543_e()));
                }
            }
            lastClick = new int[]{click.func_149544_d(), click.func_149543_e(), click.func_149542_h()};

        } else if (packet instanceof C01PacketChatMessage) {
            if (sentChat)
                flag("duplicate chat");
            sentChat = true;

        } else if (packet instanceof C02PacketUseEntity) {
            onUseEntity((C02PacketUseEntity) packet);

        } else if (packet instanceof C07PacketPlayerDigging) {
            onDig((C07PacketPlayerDigging) packet);

        } else if (packet instanceof C08PacketPlayerBlockPlacement) {
            onPlace((C08PacketPlayerBlockPlacement) packet);

        } else if (packet instanceof C09PacketHeldItemChange) {
            int newSlot = ((C09PacketHeldItemChange) packet).func_149614_c();
            // Anything outside hotbar slots 0..8 flags, but the slot is still applied below.
            if (newSlot < 0 || newSlot > 8)
                flag("invalid swap slot " + highlight(newSlot));
            if (slot != null && newSlot == slot)
                flag("duplicate swap slot " + highlight(newSlot));

            // A swap ends blocking and item use and satisfies any pending swap expectation.
            blocking = usingItem = missingSwapOrAbort = missingSwap = false;
            ++totalSwaps;
            // The third swap in a tick flags. A second swap expects a swing, if a break started,
            // or else a place or dig before the tick ends.
            if (++swaps > 2) {
                flag("too many swaps " + highlight(swaps));
            } else if (swaps == 2) {
                if (startedBreak) missingSwing = true;
                else missingPlaceOrDig = true;
            }

            if (placed)
                flag("swapped to " + highlight(newSlot) + " after place");
            slot = newSlot;
            updateHeldItem(slot);

        } else if (packet instanceof C16PacketClientStatus
                && ((C16PacketClientStatus) packet).func_149435_c() == C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT) {
            if (openedInventory)
                flag("duplicate open inventory");
            openedInventory = true;
        }
    }

    private static void onFlying(C03PacketPlayer packet) {
        long now = System.currentTimeMillis();
        long sinceLast = now - lastFlying;
        // Two flying packets 5 ms apart or less count as blink. A pending post packet is reported
        // only when the gap is larger.
        if (sinceLast > 5L) {
            if (postPacket != null) flag(postPacket);
        } else if (blink.isToggled() && !grace()) {
            flag("blink " + highlight(sinceLast) + "ms");
        }
        lastFlying = now;

        airC03s = packet.func_149465_i() ? 0 : ++airC03s;

        double oldX, oldY, oldZ;

        // old* keeps the position in effect before this packet. The interaction checks below
        // ray-trace from where the player stood when this tick's other packets were sent.
        if (packet.func_149466_j()) {
            oldX = prevX = x;
            oldY = prevY = y;
            oldZ = prevZ = z;
            x = packet.func_149464_c();
            y = packet.func_149467_d();
            z = packet.func_149472_e();

            double dx = x - prevX;
            double dz = z - prevZ;
            // Horizontal distance only, for example dx 0.3 and dz 0.4 give 0.5.
            double speed = Math.sqrt(dx * dx + dz * dz);
            double accel = speed - lastSpeed;
            lastSpeed = speed;
            lastAccel = accel;

            if (backwardsSpeed.isToggled()) {
                double yaw = packet.func_149463_k() ? packet.func_149462_g() : lastYaw;
                double pitch = packet.func_149463_k() ? packet.func_149470_h() : lastPitch;
                double rad = Math.toRadians(yaw);
                // Movement projected onto the facing direction; positive is forward. At yaw 0 it
                // equals dz, and at yaw 90 it equals -dx.
                double along = -Math.sin(rad) * dx + Math.cos(rad) * dz;

                // && binds tighter than ||, so the second branch needs placed, pitch above 65 and
                // a held block all together. Nothing is checked unless this tick's magnitude
                // exceeds both BACKWARDS and last tick's.
                if (Math.abs(along) > BACKWARDS && Math.abs(along) > Math.abs(lastBackwards)
                        && (PlayerUtils.speedLevel() == 0
                        || placed && pitch > 65.0D && PlayerUtils.holdingBlock())) {
                    // Case #1 is backwards movement staying on ground, case #2 is backwards
                    // movement on the tick ground was left, and cases #3 and #4 are a reversal
                    // from backward to forward.
                    if (-along > BACKWARDS) {
                        if (packet.func_149465_i() && ground && previousGround)
                            flag("backwards speed #1 " + highlight(Strings.round(-along, 3))
                                    + " > " + highlight(Strings.round(BACKWARDS, 3)));
                        else if (!packet.func_149465_i() && !ground && previousGround)
                            flag("backwards speed #2 " + highlight(Strings.round(-along, 3))
                                    + " > " + highlight(Strings.round(BACKWARDS, 3)));
                    } else if (along > BACKWARDS * 2.0D && lastBackwards < -BACKWARDS / 2.0D && !packet.func_149465_i() && ground)
                        flag("backwards speed #3 " + highlight(Strings.round(along, 3))
                                + " > " + highlight(Strings.round(BACKWARDS * 2.0D, 3)));
                    else if (along > BACKWARDS && lastBackwards < -BACKWARDS / 2.0D && packet.func_149465_i() && ground && previousGround)
                        flag("backwards speed #4 " + highlight(Strings.round(along, 3))
                                + " > " + highlight(Strings.round(BACKWARDS, 3)));
                }
                // Updated every position packet, including ones that flag.
                lastBackwards = along;
            }

            if (groundSpoof.isToggled()) {
                if (packet.func_149465_i()) {
                    // Example: y = 64.5 leaves 0.5, which is accepted. y = 64.42 is not in the
                    // list and flags.
                    boolean valid = GROUND_Y.contains(y % 1.0);
                    if (!valid)
                        flag("ground spoof, expected " + highlight(valid) + " with " + highlight(y));
                } else if (!mc.field_71439_g.field_71075_bZ.field_75100_b && !grace()) {
                    Block stairOrSlab = BlockUtils.getState(BlockUtils.below(0.5)).func_177230_c();
                    if (!(stairOrSlab instanceof BlockStairs) && !(stairOrSlab instanceof BlockSlab)) {
                        stairOrSlab = BlockUtils.getState(BlockUtils.below(1.0D)).func_177230_c();
                        stairOrSlab = stairOrSlab instanceof BlockStairs || stairOrSlab instanceof BlockSlab ? stairOrSlab : null;
                    }

                    if (stairOrSlab == null) {
                        boolean valid = GROUND_Y.contains(y % 1.0);
                        if (valid)
                            flag("ground spoof, expected " + highlight(valid) + " with " + highlight(y));
                    }
                }
            }
        } else {
            // Without a position, the old position equals the current one.
            oldX = x;
            oldY = y;
            oldZ = z;
        }

        if (packet.func_149463_k()) {
            float yaw = packet.func_149462_g();
            float pitch = packet.func_149470_h();
            float yawDiff = yaw - lastYaw;
            float pitchDiff = pitch - lastPitch;
            float absYaw = Math.abs(yawDiff);
            float absPitch = Math.abs(pitchDiff);

            if (lastYaw != 0.0F && lastPitch != 0.0F && !grace()) {
                if (absYaw > 0.0F) {
                    if (absYaw < MIN_YAW_STEP && absYaw > TINY_YAW)
                        flag("too small yaw diff " + highlight(yawDiff));
                    // Example: 20.0 flags as very robotic, 13.0 as robotic, and 3.0 as neither.
                    if (yawDiff % 10.0F == 0.0F)
                        flag("very robotic yaw diff " + highlight(yawDiff));
                    else if (absYaw > 10.0F && yawDiff % 1.0F == 0.0F)
                        flag("robotic yaw diff " + highlight(yawDiff));
                    if (absYaw > 400.0F)
                        flag("unlikely fast yaw diff " + highlight(yawDiff));
                }

                if (absPitch > 0.0F) {
                    if (absPitch < MIN_PITCH_STEP && absPitch > TINY_PITCH)
                        flag("too small pitch diff " + highlight(pitchDiff));
                    // A whole-number pitch change flags unless it is exactly ±180.
                    if (absPitch != 180.0F && pitchDiff % 1.0F == 0.0F)
                        flag("robotic pitch diff " + highlight(pitchDiff));
                    if (absPitch > 155.0F)
                        flag("unlikely fast pitch diff " + highlight(pitchDiff));
                }
            }

            // Stored before the range check, so the next difference is measured from what was
            // actually sent.
            lastYaw = yaw;
            lastPitch = pitch;
            if (lastPitch > 90.0F || lastPitch < -90.0F)
                flag("invalid pitch " + highlight(lastPitch));
        }

        // Updated after the backwards checks, which need the values from earlier ticks.
        previousGround = ground;
        ground = packet.func_149465_i();

        // Expectations raised by other packets in this tick that were never satisfied.
        if (missingSwing)
            flag("missing swing");
        if (missingInteract)
            flag("missing interact");
        if (missingPlace)
            flag("missing place");
        if (missingPlace255)
            flag("missing place 255");
        if (missingPlaceOrDig)
            flag("missing place or dig");
        if (missingRelease)
            flag("missing release");
        if (missingSwap)
            flag("missing swap");
        if (missingSwapOrAbort)
            flag("missing swap or abort");
        if (missingStopSprintFlag && missingStopSprint.isToggled())
            flag("missing stop sprint");
        if (missingStopSneak)
            flag("missing stop sneak");

        if (startedBreak && !swung)
            flag("start break without swinging");

        if (target != null && interactedAt) {
            // Reach gets 0.2 of slack. hitVec is non-null here because interactedAt is only set
            // where hitVec is assigned.
            MovingObjectPosition hit = BotCheck.rayTrace(target, PlayerUtils.vanillaReach() + 0.2, oldX, oldY, oldZ, lastYaw, lastPitch);
            if (hit != null && hit.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
                if (incorrectHitVec.isToggled()) {
                    // Made relative to the hit entity's position so it is comparable with the
                    // client's hit vector.
                    Vec3 rel = new Vec3(
                            hit.field_72307_f.field_72450_a - hit.field_72308_g.field_70165_t,
                            hit.field_72307_f.field_72448_b - hit.field_72308_g.field_70163_u,
                            hit.field_72307_f.field_72449_c - hit.field_72308_g.field_70161_v
                    );
                    if (Math.abs(rel.field_72450_a - hitVec.field_72450_a) > HIT_VEC_TOLERANCE
                            || Math.abs(rel.field_72448_b - hitVec.field_72448_b) > HIT_VEC_TOLERANCE
                            || Math.abs(rel.field_72449_c - hitVec.field_72449_c) > HIT_VEC_TOLERANCE)
                        flag("incorrect hit vec " + highlight(Math.abs(rel.field_72450_a - hitVec.field_72450_a) + " "
                                + Math.abs(rel.field_72448_b - hitVec.field_72448_b) + " "
                                + Math.abs(rel.field_72449_c - hitVec.field_72449_c)));
                }
            } else {
                flag("interact unexpected target " + highlight(hit == null ? "null" : hit.field_72313_a.name()) + " expected " + highlight(target.func_70005_c_()));
            }
        }

        // Placements with a block item skip the target check.
        if (placeInteract && !placedBlockItem) {
            Object result = checkTarget(placePos, placeFacing, oldX, oldY, oldZ, lastYaw, lastPitch);
            if (result == null) flag("place interact unexpected target");
            else if (result instanceof BlockPos) flag("place interact incorrect position");
            else if (result instanceof EnumFacing)
                flag("place interact incorrect facing, expected " + highlight(placeFacing == null ? "null" : placeFacing.name())
                        + " got " + highlight(((EnumFacing) result).name()));
        }

        if (dug && startedBreak && !PlayerUtils.isCreative() && digTargets.isToggled()) {
            Object result = checkTarget(lastDigPos, startBreakFacing, oldX, oldY, oldZ, lastYaw, lastPitch);
            if (result == null) flag("start dig unexpected target");
            else if (result instanceof BlockPos) flag("start dig incorrect position");
            else if (result instanceof EnumFacing)
                flag("start dig incorrect facing, expected " + highlight(startBreakFacing == null ? "null" : startBreakFacing.name())
                        + " got " + highlight(((EnumFacing) result).name()));
        }

        if (sentChat && (packets > 2 || (packets == 2 && !sentEntityAction)))
            flag("impossible chat " + highlight(packets));
        if (clickedWindow && sprinting)
            flag("clicked window while sprinting");
        if (closedWindow) {
            if (swung || usedEntity || placed || dugAny || swaps > 0)
                flag("impossible packets while closing window");
            if (packet instanceof C03PacketPlayer.C05PacketPlayerLook || packet instanceof C03PacketPlayer.C06PacketPlayerPosLook)
                flag("rotated while closing window");
        }

        // Carried into the next tick before clearTick() erases it; onPlace uses it to waive the
        // swing requirement.
        stoppedBreakLastTick = stoppedBreak;
        clearTick();
        // Refreshed every tick so held-item checks see changes that happen without a swap.
        updateHeldItem(slot);
    }

    /**
     * The first two entity actions in a tick pass. The second sets the lock, so the third and
     * later ones flag.
     */
    private static void onEntityAction(C0BPacketEntityAction packet) {
        if (entityActionLocked)
            flag("unexpected entity action");
        if (sentEntityAction)
            entityActionLocked = true;

        switch (packet.func_180764_b()) {
            case START_SPRINTING:
                if (sprinting)
                    flag("started sprinting while sprinting");
                // "Instant" means the opposite action was the previous one in the same tick.
                if (sentEntityAction && lastEntityAction == C0BPacketEntityAction.Action.STOP_SPRINTING)
                    flag("instant start sprint");
                if (usedItem && missingStopSprint.isToggled())
                    flag("start sprint after using item");
                // Sprinting while sneaking expects a stop sneak before the tick ends.
                if (sneaking)
                    missingStopSneak = true;
                sprinting = true;
                break;

            case STOP_SPRINTING:
                if (!sprinting)
                    flag("stopped sprinting while not sprinting");
                if (sentEntityAction && lastEntityAction == C0BPacketEntityAction.Action.START_SPRINTING)
                    flag("instant stop sprint");
                missingStopSprintFlag = sprinting = false;
                break;

            case START_SNEAKING:
                if (sneaking)
                    flag("started sneaking while sneaking");
                if (sentEntityAction && lastEntityAction == C0BPacketEntityAction.Action.STOP_SNEAKING)
                    flag("instant start sneak");
                if (sprinting)
                    flag("started sprinting while sneaking");
                sneaking = true;
                break;

            case STOP_SNEAKING:
                if (!sneaking)
                    flag("stopped sneaking while not sneaking");
                if (sentEntityAction && lastEntityAction == C0BPacketEntityAction.Action.START_SNEAKING)
                    flag("instant stop sneak");
                missingStopSneak = sneaking = false;
                break;
        }
        sentEntityAction = true;
        lastEntityAction = packet.func_180764_b();
    }

    /**
     * target is the first attacked or interacted entity of the tick. Later interactions in the
     * same tick must name the same one.
     */
    private static void onUseEntity(C02PacketUseEntity packet) {
        Entity entity = packet.func_149564_a(mc.field_71441_e);
        usedEntity = true;

        if (blocking)
            flag("interact while blocking");
        if (placed)
            flag("interact after placing");
        if (dugAny)
            flag("interact after digging");

        switch (packet.func_149565_c()) {
            case ATTACK:
                // A second attack in the tick sets the lock, and any further one flags.
                if (attackLocked)
                    flag("unexpected attack");
                if (attacked) {
                    attackLocked = true;
                    if (target != entity)
                        flag("duplicate attack on different target");
                }
                attacked = true;
                if (!swung)
                    flag("attack without swing");
                target = entity;
                break;

            case INTERACT_AT:
                if (interactedAt)
                    flag("duplicate interact_at");
                interactedAt = true;
                if (attacked) {
                    if (target == null) flag("invalid target on interact_at");
                    else if (target != entity) flag("incorrect target on interact_at");
                } else {
                    target = entity;
                }
                hitVec = packet.func_179712_b();

                if (target instanceof EntityPlayer) {
                    if (hitVec.field_72448_b < MIN_HIT_Y) flag("invalid y hit vec " + highlight(hitVec.field_72448_b));
                    else if (hitVec.field_72448_b > MAX_HIT_Y) flag("invalid y hit vec " + highlight(hitVec.field_72448_b));
                    if (hitVec.field_72450_a < MIN_HIT_XZ || hitVec.field_72450_a > MAX_HIT_XZ)
                        flag("invalid x hit vec " + highlight(hitVec.field_72450_a));
                    if (hitVec.field_72449_c < MIN_HIT_XZ || hitVec.field_72449_c > MAX_HIT_XZ)
                        flag("invalid z hit vec " + highlight(hitVec.field_72449_c));
                }
                // INTERACT_AT on anything but an armor stand expects an INTERACT in the same tick.
                if (!(target instanceof EntityArmorStand))
                    missingInteract = true;
                break;

            case INTERACT:
                if (interacted)
                    flag("duplicate interact");
                interacted = true;
                missingInteract = false;

                if (interactedAt) {
                    if (target == null) flag("invalid target on interact");
                    else if (target != entity) flag("incorrect target on interact");
                }
                if (!interactedAt)
                    flag("missing interact_at before interact");

                // In these cases no follow-up place is allowed. Otherwise a face-255 place is
                // expected before the tick ends.
                if (heldStack == null
                        || heldItem == Items.field_151063_bx
                        || entity instanceof EntityItemFrame
                        || (!mc.field_71439_g.func_70093_af() && (entity instanceof EntityVillager || entity instanceof EntityArmorStand))) {
                    unexpectedPlace = true;
                } else {
                    missingPlace255 = true;
                }
                break;
        }

        if (target == null) flag("null target on interact");
        else if (target == mc.field_71439_g) flag("interacted with self");
    }

    private static void onDig(C07PacketPlayerDigging packet) {
        C07PacketPlayerDigging.Action action = packet.func_180762_c();
        EnumFacing facing = packet.func_179714_b();
        BlockPos pos = packet.func_179715_a();

        switch (action) {
            case RELEASE_USE_ITEM:
                // A release right after a swap in the same tick is accepted.
                if (!usingItem && swaps == 0)
                    flag("released while not using");

                blocking = usingItem = missingRelease = false;

                if (facing != EnumFacing.DOWN)
                    flag("incorrect facing on release " + highlight(facing.name()));
                // A release must carry facing DOWN and position 0, 0, 0.
                if (pos.func_177958_n() != 0 || pos.func_177956_o() != 0 || pos.func_177952_p() != 0)
                    flag("incorrect position on release " + highlight(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p()));
                break;

            case START_DESTROY_BLOCK:
                startedBreak = true;
                startBreakFacing = facing;
                // Only a restart after an abort in the same tick is checked further.
                if (!abortedBreak)
                    break;

                if (facing != lastDigFacing)
                    flag("incorrect facing on start break, expected " + highlight(lastDigFacing) + " got " + highlight(facing));
                // Restarting on the same block with no swap expects a swap or abort before the
                // tick ends.
                if (swaps == 0 && pos.equals(lastDigPos))
                    missingSwapOrAbort = true;
                break;

            case STOP_DESTROY_BLOCK:
                stoppedBreak = true;
                if (PlayerUtils.isCreative()) flag("stop break in creative mode");
                if (startedBreak) flag("instant break");
                if (lastDigAction == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK)
                    flag("duplicate stop break");
                else if (lastDigAction == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK && !pos.equals(lastDigPos))
                    flag("incorrect last position on stop break " + highlight(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p()));

                if (!digTargets.isToggled())
                    break;

                // Uses the current position rather than old*, and a facing mismatch is not
                // reported here.
                Object result = checkTarget(pos, facing, x, y, z, lastYaw, lastPitch);
                if (result == null) {
                    flag("stop dig unexpected target");
                } else if (result instanceof BlockPos) {
                    flag("stop dig incorrect position");
                }
                break;

            case ABORT_DESTROY_BLOCK:
                abortedBreak = true;
                missingSwapOrAbort = false;
                if (lastDigAction == C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK)
                    flag("duplicate abort break");
                break;
        }

        if (action != C07PacketPlayerDigging.Action.DROP_ITEM
                && action != C07PacketPlayerDigging.Action.DROP_ALL_ITEMS) {

            // Relies on enum declaration order: the first three constants are the three break
            // actions. Reordering them changes which actions count as digging.
            if (action.ordinal() <= 2) {
                missingPlaceOrDig = false;
                dug = true;
                lastDigAction = action;
                lastDigFacing = facing;
                lastDigPos = pos;
                if (PlayerUtils.isAdventure()) flag("dig in adventure mode");
            }
            // Any action other than a drop, including release, counts for dugAny.
            dugAny = true;
        }
    }

    /**
     * Face 255 is an item use and must carry position -1, -1, -1 with zero offsets. Faces 0..5 are
     * block placements. Any other index flags.
     */
    private static void onPlace(C08PacketPlayerBlockPlacement packet) {
        int faceIndex = packet.func_149568_f();
        Item item = packet.func_149574_g() == null ? null : packet.func_149574_g().func_77973_b();
        BlockPos pos = packet.func_179724_a();
        Vec3 offset = new Vec3(packet.func_149573_h(), packet.func_149569_i(), packet.func_149575_j());

        placed = true;
        if (unexpectedPlace) flag("unexpected place");
        if (missingPlace255 && faceIndex != 255) flag("expected place was wrong direction");
        if (attacked && (!interactedAt || !interacted)) flag("placed while attacking without interact");
        if (dugAny && !PlayerUtils.isCreative() && (!startedBreak || faceIndex != 255)) flag("placed after dig");
        // Checked only once a swap has happened. One item is exempt.
        if (totalSwaps > 0 && item != heldItem && item != Items.field_151069_bo)
            flag("incorrect item, expected " + highlight(ItemUtils.name(heldItem)) + " got " + highlight(ItemUtils.name(item)));

        if (faceIndex == 255) {
            missingPlace255 = false;
            placedUse = true;

            EnumAction action;
            if (item != null && (action = item.func_77661_b(packet.func_149574_g())) != EnumAction.NONE) {
                if (action == EnumAction.BLOCK) {
                    if (blocking && !PlayerUtils.isCreative())
                        flag("blocked sword while blocked");
                    blocking = true;
                }
                usedItem = true;
                usingItem = true;
                // Starting an item use while sprinting expects a stop sprint before the tick ends.
                if (sprinting && !PlayerUtils.isCreative())
                    missingStopSprintFlag = true;
            }

            if (item == null) flag("invalid item on place " + highlight(ItemUtils.name(item)));
            if (pos.func_177958_n() != -1 || pos.func_177956_o() != -1 || pos.func_177952_p() != -1)
                flag("invalid position on place " + highlight(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p()));
            if (offset.field_72450_a != 0.0D || offset.field_72448_b != 0.0D || offset.field_72449_c != 0.0D)
                flag("invalid offset on place " + highlight(offset.field_72450_a + " " + offset.field_72448_b + " " + offset.field_72449_c));

        } else if (faceIndex >= 0 && faceIndex <= 5) {
            if (placeInteract) flag("duplicate place interact");
            placeInteract = true;
            placePos = pos;
            placeFacing = EnumFacing.func_82600_a(faceIndex);

            if (heldItem instanceof ItemBlock) {
                placedBlockItem = true;
            }

            // Clicking a non-interactable block with a non-placeable item expects a face-255 use
            // next, or counts as unexpected with an empty hand. Otherwise a swing is expected,
            // unless a break stopped last tick, func_70093_af() is true, or the player is in
            // adventure mode.
            if (!placedBlockItem && !ItemUtils.isPlaceable(heldItem) && !BlockUtils.isInteractable(BlockUtils.getBlock(pos))) {
                if (heldItem == null) {
                    unexpectedPlace = true;
                } else {
                    missingPlace255 = true;
                }
            } else {
                placeNeedsSwing = true;
                if (!stoppedBreakLastTick
                        && !mc.field_71439_g.func_70093_af()
                        && !PlayerUtils.isAdventure()) {
                    missingSwing = true;
                }
            }

            if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) flag("invalid position y " + highlight(pos.func_177956_o()));
            // The offset on the face's own axis must be in its table, and every offset must lie
            // within 0..1. Face 4 with x 0.5 passes; face 4 with x 0.55 flags.
            if ((faceIndex == 4 && !OFFSETS_LOW.contains(offset.field_72450_a))
                    || (faceIndex == 5 && !OFFSETS_HIGH.contains(offset.field_72450_a))
                    || offset.field_72450_a < 0.0D || offset.field_72450_a > 1.0D)
                flag("incorrect offset x " + highlight(offset.field_72450_a));
            if ((faceIndex == 0 && !OFFSETS_LOW.contains(offset.field_72448_b))
                    || (faceIndex == 1 && !OFFSETS_HIGH.contains(offset.field_72448_b))
                    || offset.field_72448_b < 0.0D || offset.field_72448_b > 1.0D)
                flag("incorrect offset y " + highlight(offset.field_72448_b));
            if ((faceIndex == 2 && !OFFSETS_LOW.contains(offset.field_72449_c))
                    || (faceIndex == 3 && !OFFSETS_HIGH.contains(offset.field_72449_c))
                    || offset.field_72449_c < 0.0D || offset.field_72449_c > 1.0D)
                flag("incorrect offset z " + highlight(offset.field_72449_c));
        } else {
            flag("invalid facing " + highlight(faceIndex));
        }

        // Any placement, whichever branch, clears these two expectations.
        missingPlaceOrDig = missingPlace = false;
    }
}
