package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Friends;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.RotationUtils;

public class AimAssistModule extends Module {

	public static AimAssistModule instance;

	public static SliderSetting speed, fov, range;
	public static ButtonSetting rotateYaw, rotatePitch, aimInvis, aimMobs, aimThroughBlocks,
			clickAim, ignoreTeammates, silentAim, stopOnTarget, stopWhenBreaking, weaponOnly;

	public static EntityLivingBase target;

	private static float[] silentRotation;
	private static double rangeSq;

	public static boolean snap;

	public AimAssistModule(int key) {
		super("AimAssist", Category.combat, key);
		instance = this;
	}

	@Override
	public void link() {
		speed = (SliderSetting) ModuleManager.setting(this, "Speed");
		fov = (SliderSetting) ModuleManager.setting(this, "FOV");
		range = (SliderSetting) ModuleManager.setting(this, "Range");

		rotateYaw = (ButtonSetting) ModuleManager.setting(this, "Rotate yaw");
		rotatePitch = (ButtonSetting) ModuleManager.setting(this, "Rotate pitch");
		aimInvis = (ButtonSetting) ModuleManager.setting(this, "Aim invis");
		aimMobs = (ButtonSetting) ModuleManager.setting(this, "Aim mobs");
		aimThroughBlocks = (ButtonSetting) ModuleManager.setting(this, "Aim through blocks");
		clickAim = (ButtonSetting) ModuleManager.setting(this, "Click aim");
		ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
		silentAim = (ButtonSetting) ModuleManager.setting(this, "Silent aim");
		stopOnTarget = (ButtonSetting) ModuleManager.setting(this, "Stop on target");
		stopWhenBreaking = (ButtonSetting) ModuleManager.setting(this, "Stop when breaking");
		weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
		guiUpdate();
	}

	@Override
	public boolean overrideMouseOver() {
		if(!silentAim.enabled) return false;
		silentRotation = aim(RotationManager.lastYaw, RotationManager.lastPitch);
		if(silentRotation == null) return false;

		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71476_x = BotCheck.rayTrace(target,
				PlayerUtils.attackReach(),
				mc.field_71439_g.field_70165_t,
				mc.field_71439_g.field_70163_u,
				mc.field_71439_g.field_70161_v,
				silentRotation[0],
				silentRotation[1]);
		return true;
	}

	@Override
	public float[] getRotations(float yaw, float pitch) {
		if(!silentAim.enabled || silentRotation == null) return null;

		float[] rotations = new float[] {yaw, pitch};
		if(rotateYaw.enabled) rotations[0] = silentRotation[0];
		if(rotatePitch.enabled) rotations[1] = silentRotation[1];
		silentRotation = null;
		return rotations;
	}

	/** If there is a valid target, calculate where to aim. */
	private static float[] aim(float lastYaw, float lastPitch) {
		Minecraft mc = Minecraft.func_71410_x();

		if(mc.field_71462_r != null || !mc.field_71415_G) {
			target = null;
			return null;
		} else if(weaponOnly.enabled && !PlayerUtils.holdingWeapon()) {
			target = null;
			return null;
		} else if(clickAim.enabled && !PlayerUtils.isClicking()) {
			target = null;
			return null;
		} else if(stopWhenBreaking.enabled && mc.field_71439_g.field_71075_bZ.field_75099_e && Mouse.isButtonDown(0)) {
			MovingObjectPosition mop = silentAim.enabled ? BotCheck.rayTraceBlocks(mc.field_71442_b.func_78749_i() ? 6D : 3D)
					: mc.field_71476_x;
			if(mop != null && mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
				target = null;
				return null;
			}
		}

		target = findTarget();
		if(target == null) return null;
		else if(stopOnTarget.enabled && mc.field_71476_x != null && mc.field_71476_x.field_72308_g == target) {
			return null;
		} else if(speed.getInput() != speed.getMax() && !snap) {
			float baseYaw, basePitch;
			if(silentAim.enabled) {
				baseYaw = lastYaw;
				basePitch = lastPitch;
			} else {
				baseYaw = mc.field_71439_g.field_70177_z;
				basePitch = mc.field_71439_g.field_70125_A;
			}

			float[] to = RotationUtils.toEntityBox(target);
			float dyaw = MathHelper.func_76142_g(to[0] - baseYaw); //Treat yaw delta as the actual rotation direction
			float dpitch = to[1] - basePitch;

			/** Speed factor slider, adaptive step around the FOV */
			double s = speed.getInput() / 100D;
			double rate = 0.3D + (14.7D * (s * s)); //Small steps at low settings, assist in long jumps at high

			double ay = Math.abs(dyaw), ap = Math.abs(dpitch);

			double near = Math.min(1D, ay / Math.max(10D, fov.getInput())); //Larger yaw offset gets a larger step
			double step = rate * (0.3D + (5 + (int) (3D * Math.random())) * near);

			double ky = ay / Math.max(1e-6D, step);
			double kp = ap / Math.max(1e-6D, step);
			double k = Math.max(1D, Math.max(ky, kp));

			float my = (float) Math.copySign(Math.min(ay, ay / k), dyaw);
			float mp = (float) Math.copySign(Math.min(ap, ap / k), dpitch);

			float yaw = baseYaw + my, pitch = RotationUtils.clampPitch(basePitch + mp);
			return RotationUtils.fixSensitivity(yaw, pitch, lastYaw, lastPitch, true);
		} else {
			snap = false;
			return RotationUtils.toEntityFixed(target, lastYaw, lastPitch);
		}
	}

	@Override
	public void guiUpdate() {
		rangeSq = range.getInput() * range.getInput();
	}

	@Override
	public void onUpdate() {
		Minecraft mc = Minecraft.func_71410_x();
		float[] rotation;
		if(!silentAim.enabled && (rotation = aim(RotationManager.lastYaw, RotationManager.lastPitch)) != null) {
			if(rotateYaw.enabled) mc.field_71439_g.field_70177_z = rotation[0];
			if(rotatePitch.enabled) mc.field_71439_g.field_70125_A = rotation[1];
		}
	}

	@Override
	public Entity getTarget() {
		return target;
	}

	@Override
	public void onDisable() {
		target = null;
		snap = false;
	}

	/** Angle-based nearest entity and distance culling. */
	private static EntityLivingBase findTarget() {
		Minecraft mc = Minecraft.func_71410_x();
		double halfFov = fov.getInput() / 2D;
		double best = 999D;
		EntityLivingBase found = null;

		for(Entity entity : mc.field_71441_e.field_72996_f) {
			if(!(entity instanceof EntityLivingBase)) continue;

			EntityLivingBase e = (EntityLivingBase) entity;
			if(e == mc.field_71439_g || e.field_70725_aQ != 0 || !aimInvis.enabled && PlayerUtils.isInvisibleUnarmoured(e)
					|| AntiBotModule.ignored(e)
					) continue;
			else if(mc.field_71439_g.func_70068_e(e) > rangeSq) continue;
			else {
				double a = RotationUtils.yawBetween(mc.field_71439_g.field_70165_t,
						mc.field_71439_g.field_70161_v,
						e.field_70165_t,
						e.field_70161_v
						);
				double angle = Math.abs(MathHelper.func_76138_g(a - mc.field_71439_g.field_70177_z));
				if(angle > halfFov) continue;
				else if(e instanceof EntityPlayer) {
					EntityPlayer p = (EntityPlayer) e;
					if(Friends.isFriend(p.func_70005_c_()) || BotCheck.isBot(p)) continue;
					else if(ignoreTeammates.enabled && Hypixel.sameTeam(p)) continue;
				} else if(aimMobs.enabled && PlayerUtils.matches(e, 1)) {
					if(Hypixel.sameTeam(e)) continue;
				} else continue;

				if(aimThroughBlocks.enabled || RotationUtils.canSee(e)) { //Keep the entity closest to the crosshair
					if(best != 999D && !(angle < best)) continue;
					best = angle;
					found = e;
				}
			}
		}
		return found;
	}
}
