package xyz.synomex.module.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemBlock;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class BlinkModule extends Module {

	public static BlinkModule instance;
	
	public static SliderSetting autoDisable;
	public static ButtonSetting cancelKnockback
	, disableOnAttack
	, disableOnInventory
	, disableOnMine
	, disableOnPlace
	, showBlinkTicks
	, showInitialPosition;
	
	public static boolean blinking;
	private static int ticks;
	
	public static String text;
	private static float halfWidth;
	
	private static long startedAt
	, stoppedAt;

	public static EntityOtherPlayerMP ghost;
	
	public BlinkModule(int key) {
		super("Blink", Category.network, key);
		instance = this;
	}

	@Override
	public void link() {
		autoDisable = (SliderSetting)ModuleManager.setting(this, "Auto-disable");
		cancelKnockback = (ButtonSetting)ModuleManager.setting(this, "Cancel knockback");
		disableOnAttack = (ButtonSetting)ModuleManager.setting(this, "Disable on attack");
		disableOnInventory = (ButtonSetting)ModuleManager.setting(this, "Disable on inventory");
		disableOnMine = (ButtonSetting)ModuleManager.setting(this, "Disable on mine");
		disableOnPlace = (ButtonSetting)ModuleManager.setting(this, "Disable on place");
		showBlinkTicks = (ButtonSetting)ModuleManager.setting(this, "Show blink ticks");
		showInitialPosition = (ButtonSetting)ModuleManager.setting(this, "Show initial position");
	}

	@Override
	public void onPacketHeld(Packet<?> p) {
		if (p instanceof C02PacketUseEntity) {
			if (!disableOnAttack.enabled) return;
			if (((C02PacketUseEntity)p).func_149565_c() == C02PacketUseEntity.Action.ATTACK) instance.disable();
		} else if (p instanceof C0EPacketClickWindow) {
			if (disableOnInventory.enabled) instance.disable();
		} else if (p instanceof C07PacketPlayerDigging) {
			if (!disableOnMine.enabled) return;
			C07PacketPlayerDigging d = (C07PacketPlayerDigging)p;
			if (d.func_180762_c() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK|| d.func_180762_c() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK) instance.disable();
		} else if (p instanceof C08PacketPlayerBlockPlacement) {
			if (!disableOnPlace.enabled) return;
			C08PacketPlayerBlockPlacement c = (C08PacketPlayerBlockPlacement)p;
			// direction 255 means using the held item, not placing a block
			if (c.func_149574_g() != null && c.func_149574_g().func_77973_b() instanceof ItemBlock && c.func_149568_f() != 255) instance.disable();
		}
	}
	
	@Override
	public void onEnable() {
		Minecraft mc = Minecraft.func_71410_x();
		setBlinking(true);
		if (showInitialPosition.enabled) {
			ghost = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
			ghost.func_145769_d(-170);
			ghost.func_82149_j(mc.field_71439_g);
		}
	}

	@Override
	public void onPacketQueueTick() {
		if (autoDisable.isNotDefault() && ticks >= autoDisable.getInput() * 20) instance.disable();
		else {
			text = String.valueOf(autoDisable.isNotDefault() ? (int)(autoDisable.getInput() * 20) - ++ticks + 1 : ++ticks);
			halfWidth = Minecraft.func_71410_x().field_71466_p.func_78256_a(text) / 2F - 0.5F;
		}
	}
	
	@Override
	public boolean isBlinking() {
		return blinking;
	}
	
	@Override
	public String getInfo() {
		return String.valueOf(ticks);
	}

	@SubscribeEvent
	public void onRenderWorld(final RenderWorldLastEvent e) {
		Minecraft mc = Minecraft.func_71410_x();
		if (ghost == null || !Chat.inWorld()) return;
		if (SettingsModule.hideFirstPersonSelfEsp.enabled && mc.field_71474_y.field_74320_O == 0) return;
		Render3D.entityBox(ghost, 2, Theme.defaultTheme.getRGB(0), e.partialTicks);
	}
	
	@Override
	public void onDisable() {
		setBlinking(false);
		ghost = null;
	}
	
	@Override
	public boolean canBeEnabled() {
		if (blinking) return false;
		if (Minecraft.func_71410_x().func_71356_B()) {
			Chat.moduleMessage(this, "&cCan't enable in singleplayer.");
			return false;
		}
		return true;
	}
	
	public static void setBlinking(final boolean b) {
		if (b) {
			if (!blinking) {
				blinking = true;
				startedAt = System.currentTimeMillis();
				ticks = 0;
				PacketQueue.open();
			}
		} else {
			if (blinking) {
				blinking = false;
				stoppedAt = System.currentTimeMillis();
				PacketQueue.close();
			}
		}
	}
	
	public static void renderTicks() {
		Minecraft mc = Minecraft.func_71410_x();
		if (showBlinkTicks == null || !showBlinkTicks.enabled || text == null) return;
		int alpha;
		final long now = System.currentTimeMillis(); 
		// fade in after start, fade out after stop
		if (blinking) {
			alpha = now - startedAt < 125 ? (int)((now - startedAt) / 125F * 240) : 240;
		} else {
			if (now - stoppedAt < 125) {
				alpha = (int)(240F - (now - stoppedAt) / 125F * 240);
			} else {
				alpha = 0;
				text = null;
			}
		}
		if (alpha <= 0) return;
		final float x = RenderUtils.scaledWidth / 2F - halfWidth, y =  RenderUtils.scaledHeight / 2F + 9F;
		GlStateManager.func_179147_l();
		GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		mc.field_71466_p.func_175065_a(text, x, y, RenderUtils.withAlpha(Theme.defaultTheme.getRGB(0), RenderUtils.clampAlpha(alpha)), true);
		GlStateManager.func_179084_k();
	}
}
