package xyz.synomex.module.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S06PacketUpdateHealth;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraft.network.play.server.S22PacketMultiBlockChange;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.network.play.server.S3BPacketScoreboardObjective;
import net.minecraft.network.play.server.S3CPacketUpdateScore;
import net.minecraft.network.play.server.S3DPacketDisplayScoreboard;
import net.minecraft.network.play.server.S3EPacketTeams;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Overlay;
import xyz.synomex.hook.Hooks;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.combat.AimAssistModule;
import xyz.synomex.module.combat.AntiKnockbackModule;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.RotationUtils;
import xyz.synomex.util.Theme;

public class BacktrackModule extends Module {

	public static BacktrackModule instance;
	public static SliderSetting delay, distanceMin, distanceMax, cooldown, fov;
	public static ButtonSetting disableAdventure, disableWhileChasing, flushOnDamage, ignoreTeammates, showServerPosition, onlyHittable, onlyMovement, weaponOnly;
	private static final TreeMap<Integer, List<Packet<?>>> held = new TreeMap<>();
	private static final Object LOCK = new Object();
	private static int tick;
	private static volatile int delayTicks;
	public static volatile boolean holding;
	private static volatile boolean ready;
	public static volatile EntityLivingBase target;
	private static volatile Vec3 serverPos;
	public static volatile EntityLivingBase ghost;
	private static volatile Packet<?> processing;
	private static volatile long lastFlush;
	private static double minRange, maxRange, maxRangeSq, scanRangeSq;

	public BacktrackModule(int key) {

		super("Backtrack", Category.network, key);

		instance = this;

		lite = true;
	}

	private static Minecraft mc() {

		return Minecraft.func_71410_x();
	}

	@Override
	public void link() {

		delay = (SliderSetting) ModuleManager.setting(this, "Delay");
		distanceMin = (SliderSetting) ModuleManager.setting(this, "Distance (min)");
		distanceMax = (SliderSetting) ModuleManager.setting(this, "Distance (max)");
		cooldown = (SliderSetting) ModuleManager.setting(this, "Cooldown");
		fov = (SliderSetting) ModuleManager.setting(this, "FOV");
		disableAdventure = (ButtonSetting) ModuleManager.setting(this, "Disable adventure");
		disableWhileChasing = (ButtonSetting) ModuleManager.setting(this, "Disable while chasing");
		flushOnDamage = (ButtonSetting) ModuleManager.setting(this, "Flush on damage");
		ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
		showServerPosition = (ButtonSetting) ModuleManager.setting(this, "Show server position");
		onlyHittable = (ButtonSetting) ModuleManager.setting(this, "Only hittable");
		onlyMovement = (ButtonSetting) ModuleManager.setting(this, "Only movement");
		weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");

		guiUpdate();
	}

	@Override
	public Entity getTarget() {

		return target;
	}

	private static boolean canStart() {

		if (FreezeModule.frozen || AntiKnockbackModule.delayStartTick.get() != 0)
			return false;
		return !cooldown.isNotDefault() || Math.abs(System.currentTimeMillis() - lastFlush) > cooldown.getInput() * 1000D - 20;
	}

	private static void start() {

		delayTicks = Math.max(1, (int) delay.getInput() / 50);
		updateServerPos();
		holding = true;
		if (showServerPosition.isToggled())
			makeGhost(target);
	}

	@Override
	public void onDisable() {

		flush();
	}

	@Override
	public String getInfo() {

		return delay.getDisplay(false);
	}

	private static boolean passesThrough(Packet<?> p) {

		return p instanceof S02PacketChat || p instanceof S06PacketUpdateHealth || p instanceof S14PacketEntity.S16PacketEntityLook || p instanceof S19PacketEntityStatus || p instanceof S22PacketMultiBlockChange || p instanceof S23PacketBlockChange || p instanceof S29PacketSoundEffect || p instanceof S2APacketParticles || p instanceof S3BPacketScoreboardObjective || p instanceof S3CPacketUpdateScore || p instanceof S3DPacketDisplayScoreboard || p instanceof S3EPacketTeams;
	}

	public static void flush() {

		List<Packet<?>> release = null;
		synchronized (LOCK) {
			if (!held.isEmpty()) {
				int s1 = held.size();
				for (List<Packet<?>> b : held.values()) {
					if (b.isEmpty())
						continue;
					if (release == null)
						release = new ArrayList<>();
					release.addAll(b);
					b.clear();
				}
				if (held.size() > s1)
					Chat.print(MathUtils.timeDigits() + " &cbacktrack e1 t=" + tick + " s1=" + s1 + " s2= " + held.size());
				for (Map.Entry<Integer, List<Packet<?>>> b : held.entrySet()) {
					List<Packet<?>> value = b.getValue();
					if (value.isEmpty())
						continue;
					Packet<?> first = value.get(0);
					Chat.print(MathUtils.timeDigits() + " &cbacktrack e2 t=" + tick + " s=" + held.size() + " p=" + value.size() + " f=" + first.getClass().getSimpleName());
				}
				held.clear();
			}
			reset();
		}
		if (release != null)
			process(release);
	}

	private static boolean valid(EntityLivingBase e) {

		if (onlyHittable.isToggled() && e.field_70737_aN > SettingsModule.hittableHurtTime.getInput())
			return false;
		return !disableWhileChasing.isToggled() || !PlayerUtils.awayFromPlayer(e);
	}

	@Override
	public void guiUpdate() {

		SliderSetting.order(distanceMin, distanceMax);
		minRange = distanceMin.getInput();
		maxRange = distanceMax.getInput();
		double r = maxRange + 1.2D;
		double sr = maxRange + 2.5D;
		maxRangeSq = r * r;
		scanRangeSq = sr * sr;
	}

	private static void reset() {

		ready = false;
		holding = false;
		ghost = null;
		target = null;
		tick = 0;
		lastFlush = System.currentTimeMillis();
	}

	private static boolean targetValid() {

		Minecraft mc = mc();
		if (!Chat.inWorld() || mc.func_71356_B())
			return false;
		if (target == null || mc.field_71441_e.func_73045_a(target.func_145782_y()) == null || target.field_70725_aQ != 0)
			return false;
		if (mc.field_71462_r != null && !Overlay.ownScreen())
			return false;
		if (mc.field_71439_g.field_71075_bZ.field_75101_c)
			return false;
		if (disableAdventure.isToggled() && PlayerUtils.isAdventure())
			return false;
		return !weaponOnly.isToggled() || PlayerUtils.holdingWeapon();
	}

	private static void updateServerPos() {

		serverPos = new Vec3((double) target.field_70118_ct / 32D, (double) target.field_70117_cu / 32D, (double) target.field_70116_cv / 32D);
	}

	@Override
	public boolean onReceivePacket(Packet packet, INetHandler netHandler) {

		Minecraft mc = mc();
		try {
			if (packet == processing || packet == PacketUtils.reprocessing)
				return true;
			if (!((netHandler instanceof INetHandlerPlayClient)) || !Chat.inWorld()) {
				if (holding) {
					synchronized (LOCK) {
						held.clear();
						reset();
						return true;
					}
				}
				return true;
			}
			if (holding) {
				boolean end = (packet instanceof S08PacketPlayerPosLook) || (packet instanceof S40PacketDisconnect);
				if (!end && flushOnDamage.isToggled() && packet instanceof S12PacketEntityVelocity && ((S12PacketEntityVelocity) packet).func_149412_c() == mc.field_71439_g.func_145782_y())
					end = true;
				if (end) {
					flush();
					return true;
				}
			} else if (!ready) {
				return true;
			}

			Vec3 pos = serverPos;
			double x = pos.field_72450_a;
			double y = pos.field_72448_b;
			double z = pos.field_72449_c;
			boolean move = false, update = false;
			if (packet instanceof S14PacketEntity.S15PacketEntityRelMove || packet instanceof S14PacketEntity.S17PacketEntityLookMove) {
				S14PacketEntity s = (S14PacketEntity) packet;
				Entity e = s.func_149065_a(mc.field_71441_e);
				if (e != null && target != null && e.func_145782_y() == target.func_145782_y()) {
					move = true;
					x += (double) s.func_149062_c() / 32D;
					y += (double) s.func_149061_d() / 32D;
					z += (double) s.func_149064_e() / 32D;
				}
			} else if (packet instanceof S18PacketEntityTeleport) {
				S18PacketEntityTeleport s = (S18PacketEntityTeleport) packet;
				if (target != null && s.func_149451_c() == target.func_145782_y()) {
					update = true;
					move = true;
					x = (double) s.func_149449_d() / 32D;
					y = (double) s.func_149448_e() / 32D;
					z = (double) s.func_149446_f() / 32D;
				}
			}
			if (move) {
				boolean outside = true;
				double distSq = mc.field_71439_g.func_70092_e(x, y, z);
				if (distSq <= maxRangeSq) {
					AxisAlignedBB box = target.func_174813_aQ();
					AxisAlignedBB newBox = box.func_72317_d(x - target.field_70165_t, y - target.field_70163_u, z - target.field_70161_v);
					float[] rotation = RotationUtils.toBox(target, newBox);
					boolean hits = PlayerUtils.rayHits(target, newBox, rotation[0], rotation[1], minRange);
					if (!hits) {
						hits = PlayerUtils.rayHits(target, newBox, rotation[0], rotation[1], maxRange);
						if (hits) {
							AxisAlignedBB heldBox = box.func_72317_d(pos.field_72450_a - target.field_70165_t, pos.field_72448_b - target.field_70163_u, pos.field_72449_c - target.field_70161_v);
							float[] rotation2 = RotationUtils.toBox(target, heldBox);
							double dist = PlayerUtils.rayDistanceSq(target, newBox, rotation[0], rotation[1], maxRange);
							double dist2 = PlayerUtils.rayDistanceSq(target, heldBox, rotation2[0], rotation2[1], maxRange + 2.0);
							if (dist2 >= 0 && dist > dist2) {
								if (!update || dist - dist2 < 64.0D) {
									outside = false;
									if (!holding && canStart())
										start();
									serverPos = new Vec3(x, y, z);
									EntityLivingBase g = ghost;
									if (g instanceof EntityOtherPlayerMP)
										g.func_180426_a(x, y, z, 0, 0, 3, update);
								}
							}
						}
					}
				}
				if (holding && outside) {
					flush();
					return true;
				}
			}
			if (!holding)
				return true;
			if (onlyMovement.isToggled() ? !move : passesThrough(packet))
				return true;

			hold(packet);
			return false;
		} catch (Throwable t) {
			Chat.print(MathUtils.timeDigits() + " &cbacktrack e3 " + t.getClass().getSimpleName());
		}
		return true;
	}

	private static void hold(Packet<?> packet) {

		synchronized (LOCK) {
			int key = tick + delayTicks;
			List<Packet<?>> b = held.computeIfAbsent(key, k -> new ArrayList<>());
			b.add(packet);
		}
	}

	private static void process(List<Packet<?>> packets) {

		if (packets.isEmpty())
			return;
		for (Packet<?> packet : packets) {
			try {
				processing = packet;
				PacketUtils.reprocessing = processing;
				Hooks.onReceive(packet, mc().func_147114_u().func_147298_b().func_150729_e());
			} catch (Throwable t) {
				Chat.print(MathUtils.timeDigits() + " &cbacktrack e4 " + packet.getClass().getSimpleName() + " " + t.getClass().getSimpleName());
			} finally {
				processing = null;
				PacketUtils.reprocessing = null;
			}
		}
	}

	private static void releaseDue() {

		List<Packet<?>> due = null;
		synchronized (LOCK) {
			if (!held.isEmpty()) {
				Iterator<Map.Entry<Integer, List<Packet<?>>>> it = held.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<Integer, List<Packet<?>>> entry = it.next();
					if (tick < entry.getKey())
						break;
					List<Packet<?>> list = entry.getValue();
					if (!list.isEmpty()) {
						if (due == null)
							due = new ArrayList<>();
						due.addAll(list);
						list.clear();
					}
					it.remove();
				}
			}
			tick++;
		}
		if (due != null)
			process(due);
	}

	@Override
	public void guiButtonToggled(ButtonSetting b) {

		if (b == onlyMovement)
			flush();
		else if (b == showServerPosition) {
			if (!b.isToggled()) {
				ghost = null;
			} else if (holding) {
				makeGhost(target);
			}
		}
	}

	private static void renderGhost(EntityLivingBase e, float partialTicks) {

		RenderManager rm = mc().func_175598_ae();
		double lx = e.field_70142_S;
		double ly = e.field_70137_T;
		double lz = e.field_70136_U;
		double x = lx + (e.field_70165_t - lx) * partialTicks - rm.field_78730_l;
		double y = ly + (e.field_70163_u - ly) * partialTicks - rm.field_78731_m;
		double z = lz + (e.field_70161_v - lz) * partialTicks - rm.field_78728_n;
		AxisAlignedBB box = e.func_174813_aQ().func_72314_b(0.1D, 0.1D, 0.1D);
		AxisAlignedBB move = new AxisAlignedBB(box.field_72340_a - e.field_70165_t + x, box.field_72338_b - e.field_70163_u + y, box.field_72339_c - e.field_70161_v + z, box.field_72336_d - e.field_70165_t + x, box.field_72337_e - e.field_70163_u + y, box.field_72334_f - e.field_70161_v + z);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		int color = Theme.defaultTheme.getRGB(0.0D);
		float red = (float) (color >> 16 & 255) / 255.0f;
		float green = (float) (color >> 8 & 255) / 255.0f;
		float blue = (float) (color & 255) / 255.0f;
		Render3D.filledBox(move, red, green, blue, 0.37F);
		RenderUtils.resetColor();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	private static EntityLivingBase findTarget() {

		Minecraft mc = mc();
		if (KillAuraModule.hasTarget() && KillAuraModule.target.living && valid((EntityLivingBase) KillAuraModule.target.entity))
			return (EntityLivingBase) KillAuraModule.target.entity;
		if (AimAssistModule.target != null && valid(AimAssistModule.target))
			return AimAssistModule.target;
		double halfFov = BacktrackModule.fov.getInput() / 2.0D;
		double bestYaw = 999.0D;
		EntityPlayer found = null;
		for (EntityPlayer e : mc.field_71441_e.field_73010_i) {
			if (e == mc.field_71439_g)
				continue;
			if (e.field_70725_aQ != 0)
				continue;
			if (!valid(e))
				continue;
			if (AntiBotModule.ignored(e))
				continue;
			double distSq = mc.field_71439_g.func_70068_e(e);
			if (distSq > scanRangeSq)
				continue;
			double yaw = RotationUtils.absYawDifference(e, false);
			if (yaw > halfFov)
				continue;
			if (PlayerUtils.isFriend(e))
				continue;
			if (BotCheck.isBot(e))
				continue;
			if (ignoreTeammates.isToggled() && Hypixel.sameTeam(e))
				continue;
			if (bestYaw != 999.0D && !(yaw < bestYaw))
				continue;
			bestYaw = yaw;
			found = e;
		}
		return found;
	}

	private static void makeGhost(EntityLivingBase e) {

		Minecraft mc = mc();
		EntityOtherPlayerMP player = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
		player.func_82149_j(e);
		Vec3 pos = serverPos;
		player.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		player.func_180426_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, e.field_70177_z, e.field_70125_A, 0, false);
		ghost = player;
	}

	@Override
	public void onUpdate() {

		EntityLivingBase e = findTarget();
		if (holding) {
			if (e != target || !targetValid()) {
				flush();
				return;
			}
			EntityLivingBase g = ghost;
			if (g instanceof EntityOtherPlayerMP) {
				g.field_70169_q = g.field_70142_S = g.field_70165_t;
				g.field_70167_r = g.field_70137_T = g.field_70163_u;
				g.field_70166_s = g.field_70136_U = g.field_70161_v;
				g.func_70636_d();
			}
			releaseDue();
		} else {
			if (e != null) {
				target = e;
				updateServerPos();
			}
			ready = target != null && (targetValid());
		}
	}

	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent e) {

		if (!Chat.inWorld())
			return;
		EntityLivingBase g = ghost;
		if (g == null)
			return;
		renderGhost(g, e.partialTicks);
	}
}
