package xyz.synomex.module.player;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Irc;
import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.FakeRotation;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.RotationUtils;
import xyz.synomex.util.SwapSlot;
import xyz.synomex.util.Theme;

/*
 * Places blocks under the player while walking (and while jumping up, see Tower).
 * Each tick (onPreUpdate) it holds blocks, swapping through AutoSwap when the held ones run out or,
 * with AutoSwap on, run low, and picks the air block under the feet with a solid block touching it,
 * or first a block beside it that has one. getRotations (asked by RotationManager) turns the server
 * rotation to a point on that face and places the block when the ray from that rotation hits it;
 * with nothing to place the last rotation is held, at first looking back and down.
 * While active it stops the player at edges (Hooks.stopOnEdge), Hooks cancels knockback with
 * Cancel knockback, and sprinting stops unless Fast scaffold allows it or the player towers up the
 * vanilla way. The third person head and body follow Fake rotation (RotationManager).
 */
public class ScaffoldModule extends Module {

    public static ScaffoldModule instance;

    public static SliderSetting fakeRotationSetting, fastScaffoldSetting;
    public static ButtonSetting highlightPlaced, showBlockCount, silentSwing;

    public static boolean active;
    public static String countText;
    public static FastScaffold fastScaffold = FastScaffold.Disabled;

    public enum FastScaffold {
        Disabled(false), Sprint(true);

        private final boolean sprint;

        FastScaffold(boolean sprint) {
            this.sprint = sprint;
        }

        public boolean canSprint() {
            return sprint;
        }
    }

    private static FakeRotation fakeRotation = FakeRotation.None;

    // back and down, the look held before the first block
    private static final float START_PITCH = 82.0F;
    // how long a placed block stays highlighted
    private static final long PLACED_MS = 600L;

    private static final EnumFacing[] SUPPORT_ORDER = {
        EnumFacing.DOWN,
        EnumFacing.NORTH,
        EnumFacing.SOUTH,
        EnumFacing.WEST,
        EnumFacing.EAST
    };

    private static long startedAt;
    private static long stoppedAt;
    private static float startPitch;
    private static boolean placedLast;

    private static BlockPos against;
    private static EnumFacing face;
    private static BlockPos targetPos;
    private static RotationUtils.AimPoint aim;
    private static float[] last;

    private static final Map<BlockPos, Long> placed = new LinkedHashMap<>();

    public ScaffoldModule(int key) {
        super("Scaffold", Category.player, key);
        instance = this;
    }

    @Override
    public void link() {
        fakeRotationSetting = (SliderSetting) ModuleManager.setting(this, "Fake rotation");
        fastScaffoldSetting = (SliderSetting) ModuleManager.setting(this, "Fast scaffold");
        highlightPlaced = (ButtonSetting) ModuleManager.setting(this, "Highlight placed");
        showBlockCount = (ButtonSetting) ModuleManager.setting(this, "Show block count");
        silentSwing = (ButtonSetting) ModuleManager.setting(this, "Silent swing");
    }

    @Override
    public void guiUpdate() {
        fakeRotation = FakeRotation.values()[(int) fakeRotationSetting.getInput()];
        fastScaffold = FastScaffold.values()[(int) fastScaffoldSetting.getInput()];
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    private static int heldCount() {
        ItemStack itemStack = mc().field_71439_g.func_70694_bm();
        return ItemUtils.isScaffoldBlock(itemStack) ? itemStack.field_77994_a : 0;
    }

    @Override
    public void onPreUpdate() {
        Minecraft mc = mc();
        EntityPlayerSP player = mc.field_71439_g;
        if ((mc.field_71462_r != null && !Overlay.ownScreen()) || player.field_71075_bZ.field_75100_b) {
            stop();
            return;
        }

        boolean low = placedLast && ModuleManager.enabled("AutoSwap") != null
                && heldCount() <= AutoSwapModule.switchAt.getInput();
        placedLast = false;
        if (!PlayerUtils.holdingScaffoldBlock() || low) {
            AutoSwapModule.swap(SwapSlot.Scaffold);
        }
        if (!PlayerUtils.holdingScaffoldBlock()) {
            stop();
            return;
        }

        if (!active) {
            active = true;
            startedAt = System.currentTimeMillis();
            startPitch = player.field_70125_A;
            last = null;
        }

        findTarget();

        if (showBlockCount.isToggled()) {
            updateCount();
        } else {
            countText = null;
        }
    }

    private static void findTarget() {
        against = null;
        face = null;
        targetPos = null;
        aim = null;
        EntityPlayerSP player = mc().field_71439_g;
        BlockPos below = new BlockPos(player.field_70165_t, player.field_70163_u - 1.0D, player.field_70161_v);
        if (!BlockUtils.isReplaceable(below) || findSupport(below)) return;
        // nothing touches it: first place a block beside it that something touches
        for (EnumFacing f : EnumFacing.field_176754_o) {
            BlockPos beside = below.func_177972_a(f);
            if (BlockUtils.isReplaceable(beside) && !BlockUtils.isPlayerBlock(beside) && findSupport(beside)) return;
        }
    }

    private static boolean findSupport(BlockPos pos) {
        for (EnumFacing f : SUPPORT_ORDER) {
            BlockPos n = pos.func_177972_a(f);
            if (!BlockUtils.isSupport(BlockUtils.getBlock(n))) continue;
            EnumFacing side = f.func_176734_d();
            RotationUtils.AimPoint point = RotationUtils.aimAtFace(n, side);
            if (point == null) continue;
            against = n;
            face = side;
            targetPos = pos;
            aim = point;
            return true;
        }
        return false;
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (!active) return null;
        if (aim != null) {
            last = RotationUtils.fixSensitivity(aim.yaw, aim.pitch, yaw, pitch, true);
            place(last);
        } else if (last == null) {
            last = RotationUtils.fixSensitivity(PlayerUtils.movementAngle() - 180.0F, START_PITCH, yaw, pitch, true);
        }
        return last;
    }

    private static void place(float[] rotation) {
        Minecraft mc = mc();
        MovingObjectPosition hit = PlayerUtils.rayTraceBlock(against, face, mc.field_71442_b.func_78757_d(), rotation[0], rotation[1]);
        if (hit == null) return;
        ItemStack itemStack = mc.field_71439_g.func_70694_bm();
        if (mc.field_71442_b.func_178890_a(mc.field_71439_g, mc.field_71441_e, itemStack, against, face, hit.field_72307_f)) {
            PlayerUtils.swing(silentSwing.isToggled(), true);
            placed.put(targetPos, System.currentTimeMillis());
            placedLast = true;
            Irc.onScaffoldPlace();
            aim = null;
        }
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        if (active && !fastScaffold.canSprint() && !TowerModule.vanillaTowering()) {
            mc().field_71439_g.func_70031_b(false);
            e.sprinting = false;
        }
    }

    @Override
    public void onPostPlayerInputAlways() {
        // the Smooth fake rotation starts again from the player's yaw next time
        if (!active) RotationManager.smoothYaw = null;
    }

    @Override
    public boolean stopsOnEdge() {
        return active;
    }

    @Override
    public boolean isScaffolding() {
        return active;
    }

    @Override
    public FakeRotation fakeRotation() {
        return fakeRotation;
    }

    @Override
    public long fakeRotationStart() {
        return startedAt;
    }

    @Override
    public float fakeRotationStartPitch() {
        return startPitch;
    }

    @Override
    public void onDisable() {
        stop();
    }

    private static void stop() {
        if (active) {
            active = false;
            stoppedAt = System.currentTimeMillis();
        }
        against = null;
        face = null;
        targetPos = null;
        aim = null;
        last = null;
        placedLast = false;
        if (SwapSlot.Scaffold.slot != -1) {
            PlayerUtils.setSlot(SwapSlot.Scaffold.slot, false);
            SwapSlot.Scaffold.slot = -1;
        }
    }

    private static void updateCount() {
        int count = ModuleManager.enabled("AutoSwap") != null ? AutoSwapModule.countBlocks() : heldCount();
        String color = null;
        if (count <= 5) {
            color = "\u00a7c";
        } else if (count <= 15) {
            color = "\u00a76";
        } else if (count <= 25) {
            color = "\u00a7e";
        }
        countText = color == null ? count + " blocks" : color + count + "\u00a7f blocks";
    }

    public static void renderCount() {
        if (countText == null) return;
        long now = System.currentTimeMillis();
        int alpha;
        if (active) {
            long elapsed = now - startedAt;
            alpha = elapsed < 125L ? (int) (elapsed / 125.0F * 240.0F) : 240;
        } else {
            long elapsed = now - stoppedAt;
            if (elapsed < 125L) {
                alpha = (int) (240.0F - elapsed / 125.0F * 240.0F);
            } else {
                alpha = 0;
                countText = null;
            }
        }
        if (alpha <= 0) return;
        float x = RenderUtils.scaledWidth / 2.0F + 11.0F;
        float y = RenderUtils.scaledHeight / 2.0F - 3.0F;
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        mc().field_71466_p.func_175065_a(countText, x, y, RenderUtils.withAlpha(-1, RenderUtils.clampAlpha(alpha)), true);
        GlStateManager.func_179084_k();
    }

    public static void renderPlaced() {
        if (placed.isEmpty()) return;
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<BlockPos, Long>> it = placed.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, Long> entry = it.next();
            long age = now - entry.getValue();
            if (age >= PLACED_MS) {
                it.remove();
                continue;
            }
            if (!highlightPlaced.isToggled()) continue;
            int alpha = RenderUtils.clampAlpha((int) (255.0F * (1.0F - (float) age / PLACED_MS)));
            Render3D.block(entry.getKey(), RenderUtils.withAlpha(Theme.defaultTheme.getRGB(0), alpha), true, true);
        }
    }
}
