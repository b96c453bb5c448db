package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.gui.SprintTextEditor;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.combat.WTapModule;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.player.TowerModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;

public class SprintModule extends Module {
	public static SprintModule instance;
	public static ButtonSetting editPosition;
	public static ButtonSetting disableBackwards;
	public static ButtonSetting displayText;
	public static ButtonSetting rainbow;
	public static String text = "[Sprint (Toggled)]";
	public static int posX = 5;
	public static int posY = 5;
	private static boolean stopBackwards;
	public static boolean sprinting;

	public SprintModule(int key) {
		super("Sprint", Category.movement, key);
		instance = this;
	}

	@Override
	public void link() {
		editPosition = (ButtonSetting) ModuleManager.setting(this, "Edit text position");
		disableBackwards = (ButtonSetting) ModuleManager.setting(this, "Disable backwards");
		displayText = (ButtonSetting) ModuleManager.setting(this, "Display text");
		rainbow = (ButtonSetting) ModuleManager.setting(this, "Rainbow");
	}

	private static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	@Override
	public void guiButtonToggled(ButtonSetting b) {
		if (b == editPosition)
			mc().func_147108_a(new SprintTextEditor());
	}

	public static void setText(String s) {
		text = Chat.color(s);
	}

	public static String storedText() {
		return text.replace("§", "&");
	}

	private static void setSprintKey(boolean down) {
		KeyBinding.func_74510_a(mc().field_71474_y.field_151444_V.func_151463_i(), down);
	}

	private static void stop() {
		setSprintKey(false);
		PlayerUtils.resetSprintToggleTimer();
		mc().field_71439_g.func_70031_b(false);
	}

	@Override
	public void onPreUpdate() {
		boolean sprint = true;
		if (stopBackwards) {
			stopBackwards = false;
			sprint = false;
		} else if (WTapModule.reset && !WTapModule.silent.enabled) {
			WTapModule.reset = false;
			sprint = false;
		} else if (ScaffoldModule.active && !TowerModule.vanillaTowering() && !ScaffoldModule.fastScaffold.canSprint()) {
			sprint = false;
		} else if (ModuleManager.enabled("NoSlow") != null
				&& (NoSlowModule.tickSlow != -1.0f || (NoSlowModule.disableSprint.isToggled() && NoSlowModule.useTicks > 0))) {
			sprint = false;
		} else if (ModuleManager.enabled("InvMove") != null
				&& (InvMoveModule.busy()
					|| (!InvMoveModule.allowSprinting.isToggled() && (InvMoveModule.inInventory() || InvMoveModule.inChestLike())))) {
			sprint = false;
		} else if (KillAuraModule.target != null && KillAuraModule.disableSprintMidair.isToggled() && !mc().field_71439_g.field_70122_E) {
			sprint = false;
		}
		if (sprint) {
			setSprintKey(true);
			if (PlayerUtils.isMoving() && NoSlowModule.useTicks > 0)
				mc().field_71439_g.func_70031_b(true);
		} else
			stop();
		sprinting = sprint;
	}

	@Override
	public void onPreMotion(MotionEvent e) {
		if (disableBackwards.enabled && (mc().field_71439_g.field_70177_z != e.yaw || mc().field_71439_g.field_71158_b.field_78900_b > 0)
				&& !ScaffoldModule.active && PlayerUtils.direction(e).backward)
			stopBackwards = true;
	}

	@Override
	public void onDisable() {
		stopBackwards = false;
		if (!GameSettings.func_100015_a(mc().field_71474_y.field_151444_V))
			setSprintKey(false);
	}

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent e) {
		// onRenderTick triggers twice; only render on END
		if (e.phase != TickEvent.Phase.END)
			return;
		if (displayText.enabled && Overlay.canRender())
			mc().field_71466_p.func_175063_a(text, posX, posY, rainbow.enabled ? RenderUtils.rainbow(2, 0) : -1);
	}
}
