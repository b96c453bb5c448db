package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import org.lwjgl.input.Mouse;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.RotationUtils;

public class TargetStrafeModule extends Module {
	public static SliderSetting radius;
	public static SliderSetting range;
	public static SliderSetting yawOffset;
	public static ButtonSetting onlyWhileMiddleClicking;
	private static int direction;
	private static int pressed;
	private static int flippedAt;

	public TargetStrafeModule(int key) {
		super("TargetStrafe", Category.movement, key);
	}

	private static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	@Override
	public void link() {
		radius = (SliderSetting) ModuleManager.setting(this, "Radius");
		range = (SliderSetting) ModuleManager.setting(this, "Range");
		yawOffset = (SliderSetting) ModuleManager.setting(this, "Yaw offset");
		onlyWhileMiddleClicking = (ButtonSetting) ModuleManager.setting(this, "Only while middle clicking");
	}

	public static boolean active() {
		Minecraft mc = mc();
		if (KillAuraModule.target == null || mc.field_71439_g.field_71158_b.field_78900_b < 1.0f)
			return false;
		if (onlyWhileMiddleClicking.isToggled() && !Mouse.isButtonDown(2))
			return false;
		if (RotationManager.movementFix())
			return false;
		// Don't strafe near drops of 3 or more blocks
		if (!mc.field_71439_g.field_71075_bZ.field_75100_b && LongJumpModule.stage == -1) {
			if (PlayerUtils.heightAboveGround() >= 3.0d)
				return false;
			for (int i = -1; i <= 1; i += 2) {
				if (PlayerUtils.heightAboveGround(mc.field_71439_g.field_70165_t + i, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v) >= 3.0d)
					return false;
				if (PlayerUtils.heightAboveGround(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v + i) >= 3.0d)
					return false;
			}
		}
		return true;
	}

	@Override
	public void onEnable() {
		direction = -1;
		pressed = 0;
		flippedAt = 0;
	}

	@Override
	public Float getMovementYaw() {
		if (!active())
			return null;
		Minecraft mc = mc();
		Entity entity = KillAuraModule.target.entity;
		double distanceSq = PlayerUtils.horizontalDistanceSq(entity.field_70165_t, entity.field_70161_v);
		if (distanceSq > range.getInput() * range.getInput() + 2)
			return null;
		float targetYaw = RotationUtils.toEntity(entity)[0];
		if (distanceSq > radius.getInput() * radius.getInput() + 2)
			return targetYaw;
		if (mc.field_71439_g.field_70173_aa - flippedAt > 4 && mc.field_71439_g.field_70123_F) {
			direction *= -1;
			flippedAt = mc.field_71439_g.field_70173_aa;
		}
		if (pressed != 0) {
			direction = pressed * -1;
			pressed = 0;
		}
		return targetYaw + (int) yawOffset.getInput() * direction;
	}

	@Override
	public void onPostPlayerInput() {
		if (!active())
			return;
		Minecraft mc = mc();
		Entity entity = KillAuraModule.target.entity;
		if (PlayerUtils.horizontalDistanceSq(entity.field_70165_t, entity.field_70161_v) > range.getInput() * range.getInput() + 2)
			return;
		if (mc.field_71439_g.field_71158_b.field_78902_a != 0) {
			pressed = (int) Math.signum(mc.field_71439_g.field_71158_b.field_78902_a);
			mc.field_71439_g.field_71158_b.field_78902_a = 0;
		}
	}
}
