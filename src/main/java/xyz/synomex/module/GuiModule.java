package xyz.synomex.module;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.gui.CategoryComponent;
import xyz.synomex.gui.ClickGui;
import xyz.synomex.gui.ModuleComponent;
import xyz.synomex.module.movement.TimerModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.GuiColor;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.RenderUtils;

public class GuiModule extends Module {
	
	public static enum Scale {
		Small(1),
		Normal(2),
		Large(3);
		
		public final int guiScale;
		
		private Scale(int guiScale) {
			this.guiScale = guiScale;
		}
	}
	
	public static GuiColor watermarkColor = new GuiColor(57, 146, 229, 0xFF);
	public static GuiColor closedOutlineLeft = new GuiColor(81, 99, 149, 0xFF);
	public static GuiColor closedOutlineRight = new GuiColor(97, 67, 133, 0xFF);
	public static GuiColor categoryNameColor = new GuiColor(220, 220, 220, 0xFF);
	public static GuiColor red = new GuiColor(250, 95, 85, 0xFF);
	public static GuiColor green = new GuiColor(135, 238, 144, 0xFF);
	public static GuiColor enabledColor = new GuiColor(24, 154, 255, 0xFF);
	public static GuiColor disabledColor = new GuiColor(192, 192, 192, 0xFF);
	public static GuiColor scriptColor = new GuiColor(116, 202, 255, 0xFF);
	public static GuiColor errorColor = new GuiColor(255, 80, 80, 0xFF);
	public static GuiColor darkFill = new GuiColor(0, 0, 0, 0x6E);
	public static GuiColor lightFill = new GuiColor(0, 0, 0, 0x82);
	public static GuiColor categoryFill = darkFill;
	public static GuiColor rainbowLeft = new GuiColor(2L, 0L, 130);
	public static GuiColor rainbowRight = new GuiColor(2L, 700L, 130);
	public static GuiColor whiteOutline = new GuiColor(0xFF, 0xFF, 0xFF, 150);
	public static GuiColor outlineLeft = rainbowLeft;
	public static GuiColor outlineRight = rainbowRight;

	public static Scale guiScale = Scale.Normal;
	public static float blurStrength = 1.7f;

	public static int previousGuiScale;
	public static boolean skipRestore;
	public static boolean movementActive;

	public static SliderSetting scale;
	public static SliderSetting backgroundBlur;
	public static SliderSetting scrollSpeed;
	public static ButtonSetting allowMovement;
	public static ButtonSetting allowRotating;
	public static ButtonSetting darkBackground;
	public static ButtonSetting hidePlayerModel;
	public static ButtonSetting hideWatermark;
	public static ButtonSetting liteMode;
	public static ButtonSetting rainbowOutlines;
	public static ButtonSetting resetPositions;
	public static ButtonSetting saveCategoryPositions;
	
	public GuiModule(int key) {
		super("Gui", Category.client, key);
	}
	
	@Override
	public void link() {
		scale = (SliderSetting) ModuleManager.setting(this, "Scale");
		backgroundBlur = (SliderSetting) ModuleManager.setting(this, "Background blur");
		scrollSpeed = (SliderSetting) ModuleManager.setting(this, "Scroll speed");
		allowMovement = (ButtonSetting) ModuleManager.setting(this, "Allow movement");
		allowRotating = (ButtonSetting) ModuleManager.setting(this, "Allow rotating");
		darkBackground = (ButtonSetting) ModuleManager.setting(this, "Dark background");
		hidePlayerModel = (ButtonSetting) ModuleManager.setting(this, "Hide player model");
		hideWatermark = (ButtonSetting) ModuleManager.setting(this, "Hide watermark");
		liteMode = (ButtonSetting) ModuleManager.setting(this, "Lite mode");
		rainbowOutlines = (ButtonSetting) ModuleManager.setting(this, "Rainbow outlines");
		resetPositions = (ButtonSetting) ModuleManager.setting(this, "Reset positions");
		saveCategoryPositions = (ButtonSetting) ModuleManager.setting(this, "Save category positions");
		saveCategoryPositions.notSaved();
	}
	
	@Override
	public void guiButtonToggled(ButtonSetting b) {
		if (b == rainbowOutlines) {
			if (rainbowOutlines.isToggled()) {
				outlineLeft = rainbowLeft;
				outlineRight = rainbowRight;
			} else {
				outlineLeft = outlineRight = whiteOutline;
			}
		} else if (b == darkBackground) {
			categoryFill = darkBackground.isToggled() ? darkFill : lightFill;

		} else if (b == resetPositions) {
			resetPositions();
		} else if (b == saveCategoryPositions) {
			ClientConfig.save();
		}
	}
	
	public static void restoreScale() {
		if (skipRestore) {
			skipRestore = false;
			return;
		}
		mc.field_71474_y.field_74335_Z = previousGuiScale;
		RenderUtils.updateResolution();
	}
	
	@Override
	public boolean canBeEnabled() {
		if (mc.field_71462_r == ClickGui.instance) {
			return false;
		}
		if (TimerModule.slowed() && TimerModule.instance.getKeycode() != org.lwjgl.input.Keyboard.KEY_NONE) {
			Chat.moduleMessage(this, "&cDisable timer to open GUI!");
			return false;
		}
		return true;
	}
	
	@Override
	public void guiUpdate() {
		guiScale = Scale.values()[(int) scale.getInput()];
		blurStrength = (float) (3.4 * (backgroundBlur.getInput() / 100));
		updateMovement();
	}

	public static void updateMovement() {
		if (!(mc.field_71462_r instanceof ClickGui)) {
			movementActive = false;
			return;
		}
		boolean consoleClosed = !xyz.synomex.module.CommandLineModule.open;
		boolean move = allowMovement.isToggled() && consoleClosed;
		boolean rotate = allowRotating.isToggled() && consoleClosed;
		if (move) {
			setMoveKeys(false);
			if (ModuleManager.enabled("AntiAFK") != null) {
				xyz.synomex.module.player.AntiAFKModule.pressKeys();
			}
		} else if (movementActive) {
			setMoveKeys(true);
		}
		if (rotate) {
			rotate();
		}
		movementActive = move;
	}

	private static void setMoveKeys(boolean release) {
		net.minecraft.client.settings.KeyBinding[] keys = {mc.field_71474_y.field_74351_w, mc.field_71474_y.field_74368_y, mc.field_71474_y.field_74366_z, mc.field_71474_y.field_74370_x, mc.field_71474_y.field_74314_A, mc.field_71474_y.field_74311_E};
		for (net.minecraft.client.settings.KeyBinding key : keys) {
			net.minecraft.client.settings.KeyBinding.func_74510_a(key.func_151463_i(), !release && net.minecraft.client.settings.GameSettings.func_100015_a(key));
		}
	}

	private static void rotate() {
		float yaw = 0;
		float pitch = 0;
		if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_RIGHT)) {
			yaw += 8;
		}
		if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_LEFT)) {
			yaw -= 8;
		}
		if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_UP)) {
			pitch -= 5;
		}
		if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_DOWN)) {
			pitch += 5;
		}
		if (yaw != 0) {
			yaw += Math.random() - 0.5D;
			mc.field_71439_g.field_70177_z += yaw;
		}
		if (pitch != 0) {
			pitch += Math.random() - 0.5D;
			mc.field_71439_g.field_70125_A = net.minecraft.util.MathHelper.func_76131_a(mc.field_71439_g.field_70125_A + pitch, -90, 90);
		}
	}

	public static void applyScale() {
		previousGuiScale = mc.field_71474_y.field_74335_Z;
		if (previousGuiScale != guiScale.guiScale) {
			mc.field_71474_y.field_74335_Z = guiScale.guiScale;
		}
		RenderUtils.updateResolution();
	}
	
	public static void resetPositions() {
		float y = 5;
		for (CategoryComponent c : ClickGui.categories) {
			for (xyz.synomex.gui.Component comp : c.modules) {
				ModuleComponent m = (ModuleComponent) comp;
				if (!m.opened) {
					continue;
				}
				m.toggleOpen();
			}
			c.setX(5f);
			c.setY(y);
			c.setOpened(false);
			y += 20;
		}
	}
	
	@Override
	public void onEnable() {
		if (mc.field_71439_g != null && mc.field_71441_e != null && mc.field_71462_r != ClickGui.instance) {
			if (TimerModule.speed > 0) {
				MoveUtils.resetTimer();
			}
			applyScale();
			mc.func_147108_a(ClickGui.instance);
			ClickGui.instance.initMain();
		}
		disable();
	}
	
}
