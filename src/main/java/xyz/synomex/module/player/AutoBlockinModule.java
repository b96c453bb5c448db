package xyz.synomex.module.player;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.network.BlinkModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.RotationUtils;

public class AutoBlockinModule extends Module {

    public AutoBlockinModule(int key) {
        super("AutoBlockin", Category.player, key);
        instance = this;
        this.lite = true;
    }

    public static AutoBlockinModule instance;

    public static SliderSetting delay;
    public static ButtonSetting disableInCreative;
    public static ButtonSetting disableObsidian;
    public static ButtonSetting disableWhenComplete;
    public static ButtonSetting onlyWhileMiddleClicking;
    public static ButtonSetting prioritizeStrongerBlocks;
    public static ButtonSetting showPercentage;
    public static ButtonSetting silentAim;
    public static ButtonSetting silentSwing;
    public static ButtonSetting skipNearBed;

    public static boolean active;
    public static String percentText;

    private static int percentColor;
    private static float percentHalfWidth;
    private static float enclosed;
    private static long startedAt;
    private static long stoppedAt;
    private static boolean middleHeld;
    private static boolean waitRelease;

    private static final class Node {
        final BlockPos pos;
        final int score;
        final int cost;

        Node(BlockPos pos, int score, int cost) {
            this.pos = pos;
            this.score = score;
            this.cost = cost;
        }
    }

    private static int previousSlot = -1;
    private static int blockSlot = -1;
    private static BlockPos against;
    private static EnumFacing face;
    private static BlockPos targetPos;
    private static BlockPos aimedAgainst;
    private static EnumFacing aimedFace;
    private static List<BlockPos> path;
    private static final Deque<BlockPos> retry = new ArrayDeque<>();
    private static final Set<BlockPos> retrySet = new HashSet<>();
    private static final Set<BlockPos> failed = new HashSet<>();
    private static EnumFacing[] facings;
    private static EnumFacing startFacing;

    private static final EnumFacing[] ORDER = {
        EnumFacing.NORTH,
        EnumFacing.SOUTH,
        EnumFacing.WEST,
        EnumFacing.EAST,
        EnumFacing.UP,
        EnumFacing.DOWN
    };

    private static final EnumFacing[] ORDER_UP = {
        EnumFacing.UP,
        EnumFacing.NORTH,
        EnumFacing.SOUTH,
        EnumFacing.WEST,
        EnumFacing.EAST,
        EnumFacing.DOWN
    };

    private static final BlockPos.MutableBlockPos MUTABLE = new BlockPos.MutableBlockPos();

    private static float aimYaw;
    private static float aimPitch;
    private static Float fromYaw;
    private static Float fromPitch;
    private static Float lastYaw;
    private static Float lastPitch;
    private static Float refYaw;
    private static int steps;
    private static int step;
    private static boolean roundUp = true;

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        delay = (SliderSetting) ModuleManager.setting(this, "Delay");
        disableInCreative = (ButtonSetting) ModuleManager.setting(this, "Disable in creative");
        disableObsidian = (ButtonSetting) ModuleManager.setting(this, "Disable obsidian");
        disableWhenComplete = (ButtonSetting) ModuleManager.setting(this, "Disable when complete");
        onlyWhileMiddleClicking = (ButtonSetting) ModuleManager.setting(this, "Only while middle clicking");
        prioritizeStrongerBlocks = (ButtonSetting) ModuleManager.setting(this, "Prioritize stronger blocks");
        showPercentage = (ButtonSetting) ModuleManager.setting(this, "Show percentage");
        silentAim = (ButtonSetting) ModuleManager.setting(this, "Silent aim");
        silentSwing = (ButtonSetting) ModuleManager.setting(this, "Silent swing");
        skipNearBed = (ButtonSetting) ModuleManager.setting(this, "Skip near bed");
    }

    private static float clamp01(float v) {
        return v < 0f ? 0f : Math.min(v, 1f);
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        Minecraft mc = mc();

        if (!Chat.inWorld() || !mc.field_71415_G || PlayerUtils.isAdventure()
            || (mc.field_71462_r != null && !Overlay.ownScreen()) || !PacketUtils.noUseOrDig()) {
            if (middleHeld) {
                stop();
            } else if (active) {
                reset();
            }
            return null;
        }

        if (ScaffoldModule.active || (disableInCreative.isToggled() && PlayerUtils.isCreative())) {
            if (middleHeld) {
                stop();
            } else if (active) {
                reset();
            }
            return null;
        }

        // After completing in middle-click mode, wait until the button is released
        if (onlyWhileMiddleClicking.isToggled() && waitRelease) {
            if (Mouse.isButtonDown(2)) {
                return null;
            }
            waitRelease = false;
        }

        boolean run = !onlyWhileMiddleClicking.isToggled() || Mouse.isButtonDown(2);

        if (!run && middleHeld) {
            stop();
        } else {
            middleHeld = run;
        }

        if (!run) {
            return null;
        }

        if (!active) {
            blockSlot = findSlot();
            if (blockSlot == -1) {
                return null;
            }

            previousSlot = mc.field_71439_g.field_71071_by.field_70461_c;
            if (AutoToolModule.previousSlot != -1) {
                previousSlot = AutoToolModule.previousSlot;
            }

            PlayerUtils.setSlot(blockSlot, false);

            active = true;
            startedAt = System.currentTimeMillis();
            resetSteps();
            resetAim();
            captureFacings();

            KeyBinding.func_74510_a(mc.field_71474_y.field_74312_F.func_151463_i(), false);
            KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), false);
        }

        ItemStack itemStack = mc.field_71439_g.field_71071_by.func_70301_a(mc.field_71439_g.field_71071_by.field_70461_c);
        if (active && !usable(itemStack)) {
            int slot = findSlot();
            if (slot == -1) {
                stop();
                return null;
            }

            blockSlot = slot;
            PlayerUtils.setSlot(blockSlot, false);
        }

        failed.clear();
        RotationUtils.AimPoint last = null;
        for (int i = 0; i < 5; i++) {
            if (!hasTarget() && !findTarget() && !retryTarget()) {
                clearTarget();
                break;
            }

            RotationUtils.AimPoint aim = RotationUtils.aimAtFace(against, face);
            if (aim == null) {
                markFailed();
                clearTarget();
                continue;
            }

            if (!canPlace(aim, itemStack)) {
                markFailed();
                clearTarget();
                continue;
            }

            aimAt(aim);
            // Interpolate towards the target over the configured number of steps
            if (steps > 0 && step < steps) {
                float t = clamp01((step + 1f) / steps);
                float startYaw = fromYaw != null ? fromYaw : (lastYaw != null ? unwrap(lastYaw, refYaw != null ? refYaw : mc.field_71439_g.field_70177_z) : mc.field_71439_g.field_70177_z);
                float startPitch = fromPitch != null ? fromPitch : (lastPitch != null ? lastPitch : mc.field_71439_g.field_70125_A);
                float y = lerp(startYaw, aimYaw, t);
                float p = lerp(startPitch, aimPitch, t);
                step++;
                return finish(y, p, yaw, pitch);
            }

            double reach = mc.field_71442_b.func_78757_d();
            float wrappedYaw = MathHelper.func_76142_g(aimYaw);
            MovingObjectPosition hit = PlayerUtils.rayTraceBlock(against, face, reach, wrappedYaw, aimPitch);

            if (hit != null && mc.field_71442_b.func_178890_a(mc.field_71439_g, mc.field_71441_e, itemStack, against, face, aim.point)) {
                PlayerUtils.swing(silentSwing.isToggled(), true);
                if (path != null && !path.isEmpty() && path.get(0).equals(targetPos)) {
                    path.remove(0);
                }

                clearTarget();
                resetSteps();
                float y = lastYaw != null ? lastYaw : wrappedYaw;
                if (refYaw == null) {
                    refYaw = y;
                }

                setFrom(unwrap(y, refYaw), lastPitch != null ? lastPitch : aimPitch);
                return finish(aimYaw, aimPitch, yaw, pitch);
            }

            last = aim;
            markFailed();
            clearTarget();
        }

        if (fromYaw == null && lastYaw == null) {
            return last == null ? null : finish(last.yaw, last.pitch, yaw, pitch);
        }

        int n = delay != null ? (int) delay.getInput() : 0;
        if (n > 0 && step < n) {
            float t = clamp01((step + 1f) / n);
            float startYaw = fromYaw != null ? fromYaw : (lastYaw != null ? unwrap(lastYaw, refYaw != null ? refYaw : mc.field_71439_g.field_70177_z) : mc.field_71439_g.field_70177_z);
            float startPitch = fromPitch != null ? fromPitch : (lastPitch != null ? lastPitch : mc.field_71439_g.field_70125_A);
            float y = lerp(startYaw, aimYaw, t);
            float p = lerp(startPitch, aimPitch, t);
            step++;
            return finish(y, p, yaw, pitch);
        }

        return finish(aimYaw, aimPitch, yaw, pitch);
    }

    private static void aimAt(RotationUtils.AimPoint aim) {
        Minecraft mc = mc();
        boolean changed = aimedAgainst == null || !aimedAgainst.equals(against) || aimedFace != face;
        float dYaw = Math.abs(wrap(aim.yaw - aimYaw));
        float dPitch = Math.abs(aim.pitch - aimPitch);
        boolean moved = dYaw > 1f || dPitch > 1f;

        if (changed || moved || fromYaw == null) {
            float y = lastYaw != null ? lastYaw : mc.field_71439_g.field_70177_z;
            float p = lastPitch != null ? lastPitch : mc.field_71439_g.field_70125_A;
            if (refYaw == null) {
                refYaw = y;
            }

            float target = unwrap(aim.yaw, refYaw);
            setFrom(unwrap(y, refYaw), p);
            aimYaw = target;
            aimPitch = aim.pitch;
            aimedAgainst = against;
            aimedFace = face;
        } else {
            float ref = refYaw != null ? refYaw : mc.field_71439_g.field_70177_z;
            aimYaw = unwrap(aim.yaw, ref);
            aimPitch = aim.pitch;
        }
    }

    private static boolean ownVertical(BlockPos pos, EnumFacing facing) {
        BlockPos own = BlockUtils.playerPos();
        return pos.equals(own) && (facing == EnumFacing.UP || facing == EnumFacing.DOWN);
    }

    private static boolean retryTarget() {
        int n = retry.size();
        while (n-- > 0 && !retry.isEmpty()) {
            BlockPos pos = retry.pollFirst();
            if (pos == null) {
                continue;
            }

            if (skip(pos) || !BlockUtils.isReplaceable(pos)) {
                retrySet.remove(pos);
                continue;
            }

            if (findSupport(pos)) {
                retrySet.remove(pos);
                return true;
            }

            retry.addLast(pos);
        }

        return false;
    }

    private static boolean findTarget() {
        BlockPos own = BlockUtils.playerPos();
        BlockPos head = own.func_177981_b(2);
        BlockPos pos;
        List<BlockPos> list;

        if (path != null && !path.isEmpty()) {
            while (!path.isEmpty() && (retrySet.contains(path.get(0)) || BlockUtils.isPlayerBlock(path.get(0)))) {
                path.remove(0);
            }

            if (!path.isEmpty()) {
                pos = path.get(0);
                if (!skip(pos) && findSupport(pos)) {
                    return true;
                }
            }
        }

        if (BlockUtils.isReplaceable(head) && BlockUtils.hasSupport(head) && !skip(head)
            && findSupport(head)) {
            return true;
        }

        if (BlockUtils.isReplaceable(head)
            && (list = findPath(head, own, 8, -2, 6)) != null && !list.isEmpty()) {
            path = list;
            while (!path.isEmpty() && BlockUtils.isPlayerBlock(path.get(0))) {
                path.remove(0);
            }

            if (!path.isEmpty()) {
                pos = path.get(0);
                if (!skip(pos) && findSupport(pos)) {
                    return true;
                }
            }
        }

        for (EnumFacing facing : facings()) {
            BlockPos below = own.func_177977_b().func_177972_a(facing);
            BlockPos feet = own.func_177972_a(facing);
            BlockPos besideHead = feet.func_177984_a();

            if (BlockUtils.isReplaceable(below)) {
                if (!BlockUtils.hasSupport(below)) {
                    if ((list = findPath(below, own, Math.max(3, 4), -6, 0)) != null && !list.isEmpty()) {
                        path = list;
                        while (!path.isEmpty() && BlockUtils.isPlayerBlock(path.get(0))) {
                            path.remove(0);
                        }

                        if (!path.isEmpty()) {
                            pos = path.get(0);
                            if (!skip(pos) && findSupport(pos)) {
                                return true;
                            }
                        }
                    }
                } else if (!skip(below) && findSupportUp(below)) {
                    return true;
                }
            }

            if (BlockUtils.isReplaceable(feet)) {
                if (!skip(feet) && findSupportBeside(feet, own, facing)) {
                    return true;
                }

                if (!BlockUtils.hasSupport(feet)) {
                    if ((list = findPath(feet, own, Math.max(2, 4), -3, 1)) != null && !list.isEmpty()) {
                        path = list;
                        while (!path.isEmpty() && BlockUtils.isPlayerBlock(path.get(0))) {
                            path.remove(0);
                        }

                        if (!path.isEmpty()) {
                            pos = path.get(0);
                            if (!skip(pos) && findSupport(pos)) {
                                return true;
                            }
                        }
                    }
                } else if (!skip(feet) && findSupport(feet, ORDER)) {
                    return true;
                }
            }

            if (BlockUtils.isReplaceable(besideHead)) {
                if (!BlockUtils.hasSupport(besideHead)) {
                    if ((list = findPath(besideHead, own, Math.max(2, 4), -2, 2)) != null && !list.isEmpty()) {
                        path = list;
                        while (!path.isEmpty() && BlockUtils.isPlayerBlock(path.get(0))) {
                            path.remove(0);
                        }

                        if (!path.isEmpty()) {
                            pos = path.get(0);
                            if (!skip(pos) && findSupport(pos)) {
                                return true;
                            }
                        }
                    }
                } else if (!skip(besideHead) && findSupport(besideHead, ORDER)) {
                    return true;
                }
            }
        }

        return BlockUtils.isReplaceable(head) && BlockUtils.hasSupport(head) && !skip(head)
            && findSupport(head);
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        if (!e.buttonstate || e.button == 0 || !active) {
            return;
        }

        e.setCanceled(true);
    }

    private static int score(Node n) {
        return n.score;
    }

    private static void captureFacings() {
        EnumFacing f = startFacing = mc().field_71439_g.func_174811_aO();
        facings = new EnumFacing[]{f, f.func_176746_e(), f.func_176734_d(), f.func_176735_f()};
    }

    private static int findSlot() {
        int slot = -1;
        int topCount = 0;
        float best = -1f;

        for (int i = 0; i < 9; i++) {
            ItemStack itemStack = mc().field_71439_g.field_71071_by.func_70301_a(i);
            if (!usable(itemStack)) {
                continue;
            }

            Block b = BlockUtils.blockOf(itemStack);
            int size = itemStack.field_77994_a;
            if (prioritizeStrongerBlocks.isToggled()) {
                float breakTicks = BlockUtils.breakTicks(b, null, true);
                if (breakTicks < 0f || !(breakTicks > best || breakTicks == best && size > topCount)) {
                    continue;
                }

                best = breakTicks;
                topCount = size;
                slot = i;
            } else if (size > topCount) {
                topCount = size;
                slot = i;
            }
        }

        return slot;
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private static boolean usable(ItemStack itemStack) {
        if (!BlockUtils.isBlockItem(itemStack)) {
            return false;
        }

        Block b = BlockUtils.blockOf(itemStack);
        if (!BlockUtils.isPlaceable(b)) {
            return false;
        }

        if (b == Blocks.field_150423_aK || disableObsidian.isToggled() && b == Blocks.field_150343_Z) {
            return false;
        }

        return itemStack.field_77994_a > 0;
    }

    private static boolean findSupportBeside(BlockPos pos, BlockPos own, EnumFacing facing) {
        if (BlockUtils.isPlayerBlock(pos)) {
            return false;
        }

        BlockPos below;
        if (pos.func_177956_o() == own.func_177956_o()) {
            if (!ownVertical(own, facing) && BlockUtils.isSupport(BlockUtils.getBlock(own))) {
                against = own;
                face = facing;
                targetPos = pos;
                return true;
            }

            below = pos.func_177977_b();
            if (!ownVertical(below, EnumFacing.UP) && BlockUtils.isSupport(BlockUtils.getBlock(below))) {
                against = below;
                face = EnumFacing.UP;
                targetPos = pos;
                return true;
            }
        }

        return findSupport(pos, ORDER);
    }

    private static boolean skip(BlockPos pos) {
        return failed.contains(pos) || BlockUtils.isPlayerBlock(pos)
            || skipNearBed.isToggled() && BlockUtils.bedAdjacent(pos);
    }

    private static void stop() {
        if (previousSlot >= 0 && previousSlot < 9) {
            PlayerUtils.setSlot(previousSlot, false);
        }

        reset();
    }

    private static boolean canPlace(RotationUtils.AimPoint aim, ItemStack itemStack) {
        if (!BlockUtils.isBlockItem(itemStack)) {
            return false;
        }

        if (against == null || face == null || targetPos == null) {
            return false;
        }

        double reach = mc().field_71442_b.func_78757_d();
        MovingObjectPosition hit = PlayerUtils.rayTraceBlock(against, face, reach, aim.yaw, aim.pitch);
        return hit != null && BlockUtils.canPlace(hit, itemStack);
    }

    // A* search through open positions from blocks touching existing solids to a neighbour of pos
    private static List<BlockPos> findPath(BlockPos pos, BlockPos own, int r, int minY, int maxY) {
        Set<BlockPos> solids = new HashSet<>();
        Set<BlockPos> open = new HashSet<>();
        BlockUtils.scan(solids, open, retrySet, own, r, minY, maxY);
        if (open.isEmpty()) {
            return null;
        }

        for (EnumFacing f : EnumFacing.field_82609_l) {
            if (solids.contains(pos.func_177972_a(f.func_176734_d()))) {
                return null;
            }
        }

        List<BlockPos> starts = new ArrayList<>();
        BlockUtils.touching(starts, solids, open, own);
        if (starts.isEmpty()) {
            return null;
        }

        Set<BlockPos> goals = new HashSet<>();
        for (EnumFacing f : EnumFacing.field_82609_l) {
            BlockPos p = pos.func_177972_a(f.func_176734_d());
            if (open.contains(p) && !retrySet.contains(p)) {
                goals.add(p);
            }
        }

        if (goals.isEmpty()) {
            return null;
        }

        int size = open.size();
        int limit = Math.min(8000, Math.max(500, size * 2));
        PriorityQueue<Node> queue = new PriorityQueue<>(Comparator.comparingInt(AutoBlockinModule::score));
        Map<BlockPos, Integer> cost = new HashMap<>(size);
        Map<BlockPos, BlockPos> parent = new HashMap<>(size);

        for (BlockPos p : starts) {
            int h = BlockUtils.nearestDistance(p, goals);
            cost.put(p, 0);
            queue.add(new Node(p, h, 0));
            parent.put(p, null);
        }

        Set<BlockPos> closed = new HashSet<>();
        int visited = 0;
        BlockPos found = null;

        while (!queue.isEmpty()) {
            Node node = queue.poll();
            BlockPos p = node.pos;
            if (closed.contains(p)) {
                continue;
            }

            closed.add(p);
            if (goals.contains(p)) {
                found = p;
                break;
            }

            if (++visited > limit) {
                break;
            }

            int c = cost.get(p);
            for (EnumFacing f : EnumFacing.field_82609_l) {
                BlockPos n = p.func_177972_a(f);
                if (!open.contains(n) || closed.contains(n)) {
                    continue;
                }

                // Vertical moves cost extra
                int step = 1 + (p.func_177956_o() != n.func_177956_o() ? 1 : 0);
                int nc = c + step;
                Integer old = cost.get(n);
                if (old != null && nc >= old) {
                    continue;
                }

                cost.put(n, nc);
                parent.put(n, p);
                int h = BlockUtils.nearestDistance(n, goals);
                queue.add(new Node(n, nc + h, nc));
            }
        }

        if (found == null) {
            return null;
        }

        List<BlockPos> route = new ArrayList<>();
        for (BlockPos p = found; p != null; p = parent.get(p)) {
            route.add(p);
        }

        Collections.reverse(route);
        List<BlockPos> out = new ArrayList<>();
        for (BlockPos p : route) {
            if (BlockUtils.isSupport(BlockUtils.getBlock(p)) || BlockUtils.isPlayerBlock(p)) {
                continue;
            }

            out.add(p);
        }

        return out;
    }

    private static void markFailed() {
        if (targetPos != null) {
            failed.add(targetPos);
            if (path != null && !path.isEmpty() && targetPos.equals(path.get(0))) {
                if (!retrySet.contains(targetPos)) {
                    addRetry(targetPos);
                }

                path = null;
            }

            if (!retrySet.contains(targetPos) && !BlockUtils.isPlayerBlock(targetPos)) {
                addRetry(targetPos);
            }
        }
    }

    private static void addRetry(BlockPos pos) {
        if (retry.size() >= 3) {
            BlockPos old = retry.pollFirst();
            if (old != null) {
                retrySet.remove(old);
            }
        }

        retry.addLast(pos);
        retrySet.add(pos);
    }

    private static void resetAim() {
        fromYaw = null;
        fromPitch = null;
        aimYaw = 0.0f;
        aimPitch = 0.0f;
        aimedAgainst = null;
        aimedFace = null;
    }

    private static boolean hasTarget() {
        return against != null && face != null && targetPos != null && !BlockUtils.isPlayerBlock(targetPos)
            && BlockUtils.isReplaceable(targetPos);
    }

    private static float wrap(float f) {
        f %= 360f;
        if (f >= 180f) {
            f -= 360f;
        }

        if (f < -180f) {
            f += 360f;
        }

        return f;
    }

    private static void reset() {
        if (active) {
            active = false;
            stoppedAt = System.currentTimeMillis();
        }

        middleHeld = false;
        roundUp = true;
        previousSlot = -1;
        blockSlot = -1;
        path = null;
        retry.clear();
        retrySet.clear();
        failed.clear();
        step = 0;
        resetAim();
        lastPitch = null;
        lastYaw = null;
        refYaw = null;
        clearTarget();
        startFacing = null;
        facings = null;
    }

    private static void setFrom(float yaw, float pitch) {
        fromYaw = yaw;
        fromPitch = pitch;
    }

    private static float[] finish(float yaw, float pitch, float prevYaw, float prevPitch) {
        float[] rot = RotationUtils.fixSensitivity(yaw, pitch, prevYaw, prevPitch);
        lastYaw = rot[0];
        lastPitch = rot[1];
        if (refYaw == null) {
            refYaw = lastYaw;
        }

        refYaw = unwrap(lastYaw, refYaw);
        return new float[]{lastYaw, lastPitch};
    }

    private static void clearTarget() {
        against = null;
        face = null;
        targetPos = null;
    }

    // Half-step delays alternate between rounding up and down
    private static void resetSteps() {
        double d = delay.getInput();
        if (d % 1.0 == 0.5) {
            d = Math.floor(d);
            if (roundUp) {
                d += 1.0;
            }

            roundUp = !roundUp;
        }

        steps = (int) d;
        step = 0;
    }

    private static boolean findSupportUp(BlockPos pos) {
        if (BlockUtils.isPlayerBlock(pos)) {
            return false;
        }

        return findSupport(pos, ORDER_UP);
    }

    // Fraction of the nine surrounding positions (roof and both side layers) that are solid
    private static float enclosure(int x, int y, int z) {
        int n = 0;
        if (solid(x, y + 2, z)) n++;
        if (solid(x + 1, y, z)) n++;
        if (solid(x - 1, y, z)) n++;
        if (solid(x, y, z + 1)) n++;
        if (solid(x, y, z - 1)) n++;
        if (solid(x + 1, y + 1, z)) n++;
        if (solid(x - 1, y + 1, z)) n++;
        if (solid(x, y + 1, z + 1)) n++;
        if (solid(x, y + 1, z - 1)) n++;
        return n / 9.0f;
    }

    @Override
    public void onUpdate() {
        Minecraft mc = mc();
        if (lastYaw != null && !silentAim.isToggled()) {
            mc.field_71439_g.field_70177_z = lastYaw;
            mc.field_71439_g.field_70125_A = lastPitch;
        }

        if (active) {
            int x = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
            int y = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
            int z = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
            enclosed = enclosure(x, y, z);
            int percent = Math.round(enclosed * 100f);
            percentText = percent + "%";
            percentColor = percent != 100 ? Color.WHITE.getRGB() : Color.green.getRGB();
            percentHalfWidth = mc.field_71466_p.func_78256_a(percentText) / 2f - 2f;
            if (percent == 100 && disableWhenComplete.isToggled()) {
                if (!onlyWhileMiddleClicking.isToggled()) {
                    disable();
                } else {
                    stop();
                    waitRelease = true;
                }
            }
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e) {
        Minecraft mc = mc();
        if (!showPercentage.isToggled() || percentText == null || e.phase != TickEvent.Phase.END || !Overlay.canRender()) {
            return;
        }

        // Fade in after starting and fade out after stopping
        long now = System.currentTimeMillis();
        int alpha;
        if (!active) {
            long age = now - stoppedAt;
            if (age >= 125L) {
                alpha = 0;
                percentText = null;
            } else {
                alpha = (int) (240f - age / 125f * 240f);
            }
        } else {
            long age = now - startedAt;
            if (age >= 125L) {
                alpha = 240;
            } else {
                alpha = (int) (age / 125f * 240f);
            }
        }

        if (alpha <= 0) {
            return;
        }

        float x = RenderUtils.scaledWidth / 2f - percentHalfWidth;
        float y = RenderUtils.scaledHeight / 2f + 11f;
        if (BlinkModule.text != null) {
            y += 10f;
        }

        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        mc.field_71466_p.func_175065_a(percentText, x, y, RenderUtils.withAlpha(percentColor, RenderUtils.clampAlpha(alpha)), true);
        GlStateManager.func_179084_k();
    }

    @Override
    public void onDisable() {
        reset();
        waitRelease = false;
    }

    private static boolean findSupport(BlockPos pos) {
        BlockPos own = BlockUtils.playerPos();
        if (pos.equals(own.func_177978_c()) || pos.equals(own.func_177968_d())) {
            return false;
        }

        BlockPos below = own.func_177977_b();
        if (pos.equals(below.func_177974_f()) || pos.equals(below.func_177976_e()) || pos.equals(below.func_177978_c())
            || pos.equals(below.func_177968_d())) {
            return findSupportUp(pos);
        }

        return findSupport(pos, ORDER);
    }

    private static EnumFacing[] facings() {
        return facings != null ? facings : new EnumFacing[]{EnumFacing.EAST, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.SOUTH};
    }

    private static float unwrap(float yaw, float ref) {
        return ref + wrap(yaw - ref);
    }

    private static boolean solid(int x, int y, int z) {
        MUTABLE.func_181079_c(x, y, z);
        return BlockUtils.isSupport(BlockUtils.getBlock(MUTABLE));
    }

    private static boolean findSupport(BlockPos pos, EnumFacing[] order) {
        if (BlockUtils.isPlayerBlock(pos)) {
            return false;
        }

        for (EnumFacing f : order) {
            BlockPos n = pos.func_177972_a(f.func_176734_d());
            if (ownVertical(n, f)) {
                continue;
            }

            Block block = BlockUtils.getBlock(n);
            if (!BlockUtils.isSupport(block)) {
                continue;
            }

            against = n;
            face = f;
            targetPos = pos;
            return true;
        }

        return false;
    }
}
