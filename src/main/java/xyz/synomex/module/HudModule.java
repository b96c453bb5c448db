package xyz.synomex.module;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Overlay;
import xyz.synomex.gui.HudPositionEditor;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class HudModule extends Module {

	public static final String INFO_SEPARATOR = "\u00a77 ";
	public static final int ANIM_MS = 135;
	public static final float SLIDE = 12f;
	
	public static enum Outline {
		None(false, false, false),
		Full(false, false, false),
		Left(true, false, false),
		Bottom_left(true, false, true),
		Right(false, true, false),
		Bottom_right(false, true, true);
		
		public final boolean left, right, bottom;
		
		private Outline(boolean left, boolean right, boolean bottom) {
			this.left = left;
			this.right = right;
			this.bottom = bottom;
		}
	}
	
	public static Outline outline = Outline.Left;
	public static Theme theme = Theme.DEFAULT;
	
	public static int posX = 5;
	public static int posY = 70;
	public static int fontHeight;
	public static int lineHeight;

	public static SliderSetting outlineSetting;
	public static SliderSetting scale;
	public static SliderSetting themeSetting;
	public static ButtonSetting editPosition;
	public static ButtonSetting alignRight;
	public static ButtonSetting alphabeticalSort;
	public static ButtonSetting animate;
	public static ButtonSetting drawBackground;
	public static ButtonSetting lowercase;
	public static ButtonSetting removeClosetModules;
	public static ButtonSetting removeRenderModules;
	public static ButtonSetting removeScripts;
	public static ButtonSetting showModuleInfo;
	
	public HudModule(int key) {
		super("HUD", Category.render, key);
		fontHeight = mc.field_71466_p.field_78288_b;
		lineHeight = fontHeight + 1;
	}
	
	@Override
	public void link() {
		outlineSetting = (SliderSetting) ModuleManager.setting(this, "Outline");
		scale = (SliderSetting) ModuleManager.setting(this, "Scale");
		themeSetting = (SliderSetting) ModuleManager.setting(this, "Theme");
		editPosition = (ButtonSetting) ModuleManager.setting(this, "Edit position");
		alignRight = (ButtonSetting) ModuleManager.setting(this, "Align right");
		alphabeticalSort = (ButtonSetting) ModuleManager.setting(this, "Alphabetical sort");
		animate = (ButtonSetting) ModuleManager.setting(this, "Animate");
		drawBackground = (ButtonSetting) ModuleManager.setting(this, "Draw background");
		lowercase = (ButtonSetting) ModuleManager.setting(this, "Lowercase");
		removeClosetModules = (ButtonSetting) ModuleManager.setting(this, "Remove closet modules");
		removeRenderModules = (ButtonSetting) ModuleManager.setting(this, "Remove render modules");
		removeScripts = (ButtonSetting) ModuleManager.setting(this, "Remove scripts");
		showModuleInfo = (ButtonSetting) ModuleManager.setting(this, "Show module info");
	}
	
	@Override
	public void guiButtonToggled(ButtonSetting b) {
		if (b == editPosition) {
			mc.func_147108_a(new HudPositionEditor());
		}
	}
	
	@Override
	public void guiUpdate() {
		theme = Theme.values()[(int) themeSetting.getInput()];
		outline = Outline.values()[(int) outlineSetting.getInput()];
	}
	
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		if (!Overlay.canRender()) {
			return;
		}
		render();
	}

	/** horizontal slide offset; 0 when finished or animations are off */
	public static float slide(Module m, long now) {
		if (!animate.isToggled()) {
			return 0f;
		}
		float distance = alignRight.isToggled() ? SLIDE : -SLIDE;
		if (!m.isEnabled()) {
			long elapsed = now - m.hudDisabledAt;
			return elapsed >= ANIM_MS ? distance : distance * (elapsed / (float) ANIM_MS);
		}
		long elapsed = now - m.hudEnabledAt;
		return elapsed >= ANIM_MS ? 0f : distance * (1f - elapsed / (float) ANIM_MS);
	}
	
	/** current row height; 0 = invisible */
	public static float height(Module m, long now) {
		if (!animate.isToggled()) {
			return m.isEnabled() ? lineHeight : 0f;
		}
		if (m.isEnabled()) {
			long elapsed = now - m.hudEnabledAt;
			if (elapsed < ANIM_MS) {
				return lineHeight * (elapsed / (float) ANIM_MS);
			}
			return lineHeight;
		}
		long elapsed = now - m.hudDisabledAt;
		if (elapsed < ANIM_MS) {
			return lineHeight * (1f - elapsed / (float) ANIM_MS);
		}
		return 0f;
	}

	public static float visibility(Module m, long now) {
		if (animate == null || !animate.isToggled()) {
			return m.isEnabled() ? 1f : 0f;
		}
		if (m.isEnabled()) {
			long elapsed = now - m.hudEnabledAt;
			if (elapsed < ANIM_MS) {
				return 0.1f + 0.9f * (elapsed / (float) ANIM_MS);
			}
			return 1f;
		}
		long elapsed = now - m.hudDisabledAt;
		if (elapsed < ANIM_MS) {
			return 1f - 0.9f * (elapsed / (float) ANIM_MS);
		}
		return 0f;
	}
	
	public static List<Module> listed() {
		ArrayList<Module> list = new ArrayList<Module>(ModuleManager.hudOrder);
		Iterator<Module> it = list.iterator();
		while (it.hasNext()) {
			Module m = it.next();
			if (m.isHidden() || m == ModuleManager.hud || m == ModuleManager.gui || m == ModuleManager.commandLine) {
				it.remove();
				continue;
			}
			if (removeClosetModules.isToggled() && m.isCloset()) {
				it.remove();
				continue;
			}
			if (removeRenderModules.isToggled() && m.moduleCategory() == Category.render) {
				it.remove();
				continue;
			}
			if (removeScripts.isToggled() && m.isScript()) {
				it.remove();
				continue;
			}
			Module velocity = ModuleManager.get("Velocity");
			Module antiKb = ModuleManager.get("AntiKnockback");
			if (m == velocity && antiKb != null && antiKb.isEnabled()) {
				it.remove();
			}
		}
		return list;
	}
	
	public static void sort() {
		if (alphabeticalSort.isToggled()) {
			ModuleManager.hudOrder.sort((a, b) -> a.getName().compareTo(b.getName()));
		} else {
			ModuleManager.hudOrder.sort((a, b) -> mc.field_71466_p.func_78256_a(b.getDisplayName()) - mc.field_71466_p.func_78256_a(a.getDisplayName()));
		}
	}
	
	public static void render() {
		List<Module> all = listed();
		long now = System.currentTimeMillis();
		ArrayList<Module> mods = new ArrayList<Module>();
		ArrayList<Float> heights = new ArrayList<Float>();
		ArrayList<Float> alphas = new ArrayList<Float>();
		for (Module m : all) {
			float moduleHeight = height(m, now);
			if (moduleHeight <= 0f) {
				continue;
			}
			float visible = visibility(m, now);
			if (visible <= 0.1) {
				continue;
			}
			mods.add(m);
			heights.add(moduleHeight);
			alphas.add(visible);
		}
		float sc = (float) scale.getInput();
		float x0 = posX / sc;
		float y = posY / sc;
		float offset = 0f;
		float lastWidth = 0f;
		int last = mods.size() - 1;
		for (int i = 0; i < mods.size(); i++) {
			Module m = mods.get(i);
			float moduleHeight = heights.get(i);
			float visible = alphas.get(i);
			float slide = slide(m, now);
			int rgb = theme.getRGB(offset);
			if (theme != Theme.RAINBOW) {
				offset -= SettingsModule.themeOffset.getInput();
			} else {
				offset -= 240 * SettingsModule.themeOffset.getInput();
			}
			int alpha = ((int) (visible * 255f)) & 0xFF;
			int color = RenderUtils.withAlpha(rgb, alpha);
			String s = m.getDisplayName();
			float w = mc.field_71466_p.func_78256_a(s);
			float x = alignRight.isToggled() ? x0 - w : x0;
			float ty = y + (moduleHeight - fontHeight) / 2f;
			GlStateManager.func_179094_E();
			if (sc != 1f) {
				GlStateManager.func_179152_a(sc, sc, 1f);
			}
			GlStateManager.func_179109_b(slide / sc, 0f, 0f);
			float bgA = (visible - 0.1f) / 0.9f;
			int bg = ((((int) (26f + bgA * 64f)) & 0xFF) << 24);
			if (drawBackground.isToggled()) {
				float l = x - 1f;
				float r = x + w;
				if (outline.left) {
					l -= 0.5f;
				} else if (outline.right) {
					r += 0.5f;
				} else if (outline == Outline.Full) {
					r += 0.5f;
					l -= 0.5f;
				}
				rect(l, ty + fontHeight, r, ty - 1, bg);
			}
			if (outline != Outline.None) {
				if (outline == Outline.Full) {
					fullOutline(i, x, ty, w, lastWidth, color, bg, last);
				} else {
					if (outline.left) {
						leftOutline(i, x, ty, w, lastWidth, color, bg);
					} else if (outline.right) {
						rightOutline(i, x, ty, w, lastWidth, color, bg);
					}
					if (outline.bottom && i == last) {
						float l = x - 2.5f;
						float r = x + w + 1.5f;
						if (outline == Outline.Bottom_left) {
							r -= 1.5f;
						} else {
							l += 1.5f;
						}
						bottomLine(l, r, ty, color);
					}
				}
			}
			RenderUtils.shadowText(s, x, ty, color);
			GlStateManager.func_179121_F();
			y += moduleHeight;
			lastWidth = w;
		}
	}

	private static void rect(float left, float top, float right, float bottom, int color) {
		RenderUtils.beginRect();
		RenderUtils.rawRect(left, top, right, bottom, color);
		RenderUtils.endRect();
	}

	private static void fullOutline(int index, float x, float ty, float w, float lastWidth, int color, int bg, int last) {
		RenderUtils.beginRect();
		RenderUtils.rawRect(x - 2.5f, ty + fontHeight, x - 1.5f, ty - 1, color);
		RenderUtils.rawRect(x + w + 0.5f, ty + fontHeight, x + w + 1.5f, ty - 1, color);
		if (!drawBackground.isToggled()) {
			RenderUtils.rawRect(x + w + 1.5f, ty + fontHeight, x + w + 2, ty - 1, bg);
			RenderUtils.rawRect(x - 1.5f, ty + fontHeight, x - 1, ty - 1, bg);
		}
		if (index == 0) {
			RenderUtils.rawRect(x - 2.5f, ty - 1, x + w + 1.5f, ty - 1 - 1, color);
		} else if (alignRight.isToggled()) {
			RenderUtils.rawRect(x - 2.5f - (lastWidth - w), ty - 1 + 1, x - 2.5f, ty - 1, color);
		} else {
			RenderUtils.rawRect(x + w + 1.5f + (lastWidth - w), ty - 1 + 1, x + w + 1.5f, ty - 1, color);
		}
		RenderUtils.endRect();
		if (index == last) {
			bottomLine(x - 2.5f, x + w + 1.5f, ty, color);
		}
	}

	private static void leftOutline(int index, float x, float ty, float w, float lastWidth, int color, int bg) {
		RenderUtils.beginRect();
		RenderUtils.rawRect(x - 2.5f, ty + fontHeight, x - 1.5f, ty - 1, color);
		if (!drawBackground.isToggled()) {
			RenderUtils.rawRect(x - 1.5f, ty + fontHeight, x - 1, ty - 1, bg);
		}
		if (index > 0 && alignRight.isToggled()) {
			RenderUtils.rawRect(x - 2.5f - (lastWidth - w), ty - 1 + 1, x - 2.5f, ty - 1, color);
		}
		RenderUtils.endRect();
	}

	private static void rightOutline(int index, float x, float ty, float w, float lastWidth, int color, int bg) {
		RenderUtils.beginRect();
		RenderUtils.rawRect(x + w + 0.5f, ty + fontHeight, x + w + 1.5f, ty - 1, color);
		if (!drawBackground.isToggled()) {
			RenderUtils.rawRect(x + w + 1.5f, ty + fontHeight, x + w + 2, ty - 1, bg);
		}
		if (index > 0 && !alignRight.isToggled()) {
			RenderUtils.rawRect(x + w + 1.5f + (lastWidth - w), ty - 1 + 1, x + w + 1.5f, ty - 1, color);
		}
		RenderUtils.endRect();
	}

	private static void bottomLine(float left, float right, float y, int color) {
		rect(left, y + fontHeight, right, y + fontHeight + 1, color);
	}
	
}
