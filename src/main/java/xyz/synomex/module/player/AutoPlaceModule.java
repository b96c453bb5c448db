package xyz.synomex.module.player;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemBlock;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;

public class AutoPlaceModule extends Module {
	public static SliderSetting frameDelay, minPlaceDelay, minPostDelay, motion;
	public static ButtonSetting delayUntilPre, disableLeft, holdRight, fastPlaceOnJump,
			pitchCheck, showBlockCount, silentSwing;

	private BlockPos lastPos; private int frames;
	private double lastFrameDelay;
	public AutoPlaceModule(int key) { super("AutoPlace", Category.player, key); }

	@Override public void link() {
		frameDelay = (SliderSetting) ModuleManager.setting(this, "Frame delay");
		minPlaceDelay = (SliderSetting) ModuleManager.setting(this, "Min place delay");
		minPostDelay = (SliderSetting) ModuleManager.setting(this, "Min post delay");
		motion = (SliderSetting) ModuleManager.setting(this, "Motion");
		delayUntilPre = (ButtonSetting) ModuleManager.setting(this, "Delay until pre");
		disableLeft = (ButtonSetting) ModuleManager.setting(this, "Disable left");
		holdRight = (ButtonSetting) ModuleManager.setting(this, "Hold right");
		fastPlaceOnJump = (ButtonSetting) ModuleManager.setting(this, "Fast place on jump");
		pitchCheck = (ButtonSetting) ModuleManager.setting(this, "Pitch check");
		showBlockCount = (ButtonSetting) ModuleManager.setting(this, "Show block count");
		silentSwing = (ButtonSetting) ModuleManager.setting(this, "Silent swing");
	}

	@Override public boolean onSendPacket(Packet<?> packet) {
		if (packet instanceof C03PacketPlayer) { onPlayer(); return true; }
		if (packet instanceof C07PacketPlayerDigging) return onDig((C07PacketPlayerDigging) packet);
		if (packet instanceof C08PacketPlayerBlockPlacement) return onPlace((C08PacketPlayerBlockPlacement) packet);
		if (packet instanceof C0APacketAnimation) return onSwing();
		return true;
	}

	private static boolean onDig(C07PacketPlayerDigging packet) {
		if (!disableLeft.isToggled()) {
			if (canPlace() && Mouse.isButtonDown(0)) {
				if (packet.func_180762_c() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK) {
					dropSwing = true; digging = true; return false;
				} else if (packet.func_180762_c() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK ||
						packet.func_180762_c() == C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK) {
					digging = false; return false;
				}
			} else if (digging && packet.func_180762_c() == C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK) {
				digging = false; return false;
			}
		}
		return true;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onDrawBlockHighlight(DrawBlockHighlightEvent event) {
		Minecraft mc = mc();
		if (!canPlace()) { setActive(false); return; }
		setActive(true);

		MovingObjectPosition hit = mc.field_71476_x;
		if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK ||
				hit.field_178784_b == EnumFacing.UP || hit.field_178784_b == EnumFacing.DOWN) return;

		long now = System.currentTimeMillis();
		if (now - lastPost < minPostDelay.getInput()) return;
		if (lastHit != null && frames < frameDelay.getInput()) { frames++; return; } lastHit = hit;

		if (now - lastPlace < minPlaceDelay.getInput()) return;

		BlockPos pos = hit.func_178782_a();
		if (lastPos != null && BlockUtils.samePos(pos, lastPos)) return;
		if (mc.field_71439_g.func_70093_af() || !BlockUtils.isInteractable(BlockUtils.getBlock(pos))) {
			lastPlace = now; placing = true;
			if (mc.field_71442_b.func_178890_a(mc.field_71439_g,
					mc.field_71441_e, mc.field_71439_g.func_70694_bm(), pos, hit.field_178784_b, hit.field_72307_f)) {
				KeyUtils.simulateMouse(1, true);
				if (!delayUntilPre.isToggled()) PlayerUtils.swing(silentSwing.isToggled(), true);
				KeyUtils.simulateMouse(1, false);
				lastPos = pos; frames = 0;
			} placing = false;
		}
	}

	public static boolean canPlace() {
		Minecraft mc = mc();
		return Chat.inWorld() && mc.field_71462_r == null && !mc.field_71439_g.field_71075_bZ.field_75100_b &&
				!(delayUntilPre.isToggled() && placing) && !(pitchCheck.isToggled() && mc.field_71439_g.field_70125_A < 65) &&
				PlayerUtils.holdingScaffoldBlock() && !(disableLeft.isToggled() && Mouse.isButtonDown(0)) &&
				!(holdRight.isToggled() && !Mouse.isButtonDown(1));
	}

	private void reset() {
		lastPos = null; lastHit = null; lastPlace = 0; frames = 0; lastPost = 0;
		dropSwing = false; digging = false; placing = false; heldPlace = null;
	}

	private static boolean onPlace(C08PacketPlayerBlockPlacement packet) { if (packet.func_149574_g() != null &&
	packet.func_149574_g().func_77973_b() instanceof ItemBlock) {
	if (packet.func_149568_f() == 255) {
		if (System.currentTimeMillis() - lastPlace <= 50 || Math.random() > .5) return false;
	} else if (placing && delayUntilPre.isToggled()) { heldPlace = packet; return false; } } return true;
	} private static boolean onSwing() { if (dropSwing) { dropSwing = false; return false; } return true; }
	@Override public void onDisable() {
		if (holdRight.isToggled()) setRightClickDelay(4);
		reset(); setActive(false);
	}

	@Override public void guiUpdate() {
		if (lastFrameDelay != frameDelay.getInput()) { reset(); lastFrameDelay = frameDelay.getInput(); }
	}

	private static void onPlayer() { if (minPostDelay.getInput() > 0) lastPost = System.currentTimeMillis(); }

	@Override public void onPreMotion(MotionEvent event) {
		Minecraft mc = mc();
		if (mc.field_71462_r != null || mc.field_71439_g.field_71075_bZ.field_75100_b ||
				!PlayerUtils.holdingScaffoldBlock()) return;
		if (showBlockCount.isToggled()) updateCount();
		if (delayUntilPre.isToggled() && heldPlace != null) {
			if (PacketUtils.noUseOrDig()) { PacketUtils.sendThroughLag(heldPlace);
				PlayerUtils.swing(silentSwing.isToggled(), true); } heldPlace = null; }
		if (fastPlaceOnJump.isToggled() && ModuleManager.enabled("FastPlace") == null && Mouse.isButtonDown(1)) {
			if (mc.field_71439_g.field_70181_x > 0) setRightClickDelay(1);
			else if (!pitchCheck.isToggled()) setRightClickDelay(1000);
		} if (motion.isNotDefault() && mc.field_71439_g.field_70122_E && PlayerUtils.isMoving() && (!pitchCheck.isToggled()
				|| mc.field_71439_g.field_70125_A >= 70)) PlayerUtils.multiplyMotion(motion.getInput());
	}

	public static String countText; private static MovingObjectPosition lastHit; private static long lastPlace, lastPost; private static boolean placing;
	private static C08PacketPlayerBlockPlacement heldPlace; private static boolean dropSwing, digging, active;
	public static void renderCount() {
		if (showBlockCount == null || !showBlockCount.isToggled() || countText == null ||
				AutoBlockinModule.percentText != null || ScaffoldModule.countText != null || FastPlaceModule.countText() != null) return;

		Minecraft mc = mc();
		long now = System.currentTimeMillis();
		int alpha;
		if (active) {
			long elapsed = now - fadeInStart;
			alpha = elapsed < 125 ? (int) (elapsed / 125f * 240) : 240;
		} else {
			long elapsed = now - fadeOutStart;
			alpha = elapsed < 125 ? (int) (240 - elapsed / 125f * 240) : 0;
			if (elapsed >= 125) countText = null;
		}
		if (alpha > 0) {
			float x = RenderUtils.scaledWidth / 2f + 11;
			float y = RenderUtils.scaledHeight / 2f - 3;
			GlStateManager.func_179147_l();
			GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			mc.field_71466_p.func_175065_a(countText, x, y,
					RenderUtils.withAlpha(-1, RenderUtils.clampAlpha(alpha)), true);
			GlStateManager.func_179084_k();
		}
	}
	private static void updateCount() {
		int count = mc().field_71439_g.func_70694_bm().field_77994_a;
		String color = null;
		if (count <= 5) color = "\u00A7c";
		else if (count <= 15) color = "\u00A76";
		else if (count <= 25) color = "\u00A7e";
		countText = color == null ? count + " blocks" : color + count + "\u00A7f blocks";
	}
	private static void setActive(boolean on) {
		if (on) { if (!active) { active = true; fadeInStart = System.currentTimeMillis(); }
		} else if (active) { active = false; fadeOutStart = System.currentTimeMillis(); }
	}
	private static long fadeInStart, fadeOutStart; private static Minecraft mc() { return Minecraft.func_71410_x(); }
	private static void setRightClickDelay(int delay) {
		Field field = FastPlaceModule.rightClickDelayField();
		if (field != null) try { field.set(mc(), delay); } catch (IllegalAccessException | IndexOutOfBoundsException ignored) {}
	}
}
