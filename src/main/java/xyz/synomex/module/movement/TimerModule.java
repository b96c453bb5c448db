package xyz.synomex.module.movement;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.Chat;
import xyz.synomex.gui.ClickGui;
import xyz.synomex.gui.HudEditor;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MoveUtils;

public class TimerModule extends Module {
	public static TimerModule instance;
	public static SliderSetting multiplierSlider;
	public static SliderSetting sliderA;
	public static SliderSetting sliderB;
	public static SliderSetting sliderC;
	public static ButtonSetting disableChatMenu;
	public static ButtonSetting disableOnTeleport;
	public static ButtonSetting resetOnInput;
	public static ButtonSetting strafeOnly;
	public static float speed;
	private static int sliderIndex;
	private Timer timer;
	private boolean resetByInput;

	public TimerModule(int key) {
		super("Timer", Category.movement, key);
		instance = this;
	}

	@Override
	public void link() {
		multiplierSlider = (SliderSetting) ModuleManager.setting(this, "Multiplier slider");
		sliderA = (SliderSetting) ModuleManager.setting(this, "Slider A");
		sliderB = (SliderSetting) ModuleManager.setting(this, "Slider B");
		sliderC = (SliderSetting) ModuleManager.setting(this, "Slider C");
		disableChatMenu = (ButtonSetting) ModuleManager.setting(this, "Disable chat & menu");
		disableOnTeleport = (ButtonSetting) ModuleManager.setting(this, "Disable on teleport");
		resetOnInput = (ButtonSetting) ModuleManager.setting(this, "Reset on input");
		strafeOnly = (ButtonSetting) ModuleManager.setting(this, "Strafe only");
	}

	private static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	private static SliderSetting activeSlider() {
		return sliderIndex == 1 ? sliderB : sliderIndex == 2 ? sliderC : sliderA;
	}

	private static boolean inClientGui() {
		return mc().field_71462_r instanceof ClickGui || mc().field_71462_r instanceof HudEditor;
	}

	public static boolean slowed() {
		return speed > 0.0f && speed < 0.25;
	}

	@Override
	public boolean canBeEnabled() {
		if (inClientGui()) {
			Chat.moduleMessage(this, "&cCannot be enabled from GUI.");
			return false;
		}
		return true;
	}

	@Override
	public void onEnable() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				TimerModule t = TimerModule.this;
				if (!Chat.inWorld() || (slowed() && mc().field_71462_r != null && !inClientGui())) {
					t.disable();
					return;
				}
				t.pollBind();
				if (!t.isEnabled())
					return;
				// While slowed, poll these binds here since game ticks are too rare
				if (slowed()) {
					Module scaffold = ModuleManager.get("Scaffold");
					Module stasis = ModuleManager.get("Stasis");
					if (scaffold != null)
						scaffold.pollBind();
					if (stasis != null)
						stasis.pollBind();
				}
				// Reset on input
				if (resetOnInput.enabled) {
					boolean input = false;
					if (Mouse.isButtonDown(0) || Mouse.isButtonDown(1))
						input = true;
					else {
						int held = -1;
						for (int i = 0; i < 9; i++)
							if (GameSettings.func_100015_a(mc().field_71474_y.field_151456_ac[i])) {
								held = i;
								break;
							}
						if (held != -1 && held != mc().field_71439_g.field_71071_by.field_70461_c)
							input = true;
					}
					if (input) {
						MoveUtils.resetTimer();
						t.resetByInput = true;
					}
				}
			}
		}, 0, 50);
	}

	@Override
	public void onDisable() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		MoveUtils.resetTimer();
		speed = 0.0f;
		resetByInput = false;
	}

	@Override
	public void onUpdate() {
		if (resetByInput) {
			resetByInput = false;
			MoveUtils.resetTimer();
			return;
		}
		if (strafeOnly.enabled && mc().field_71439_g.field_70702_br == 0.0f) {
			MoveUtils.resetTimer();
			return;
		}
		double multiplier = activeSlider().getInput();
		if (multiplier == 0.0d)
			multiplier = 0.0005d;
		speed = (float) multiplier;
		MoveUtils.setTimer(speed);
	}

	@Override
	public void guiUpdate() {
		sliderIndex = (int) multiplierSlider.getInput();
	}

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent e) {
		if (!disableChatMenu.enabled)
			return;
		if (e.gui instanceof GuiChat || e.gui instanceof GuiIngameMenu) {
			Chat.moduleMessage(ModuleManager.gui, "&cCannot open " + (e.gui instanceof GuiChat ? "chat" : "menu") + ".");
			e.setCanceled(true);
		}
	}

	public static void onS08() {
		if (speed > 0.0f && disableOnTeleport.enabled)
			instance.disable();
	}
}
