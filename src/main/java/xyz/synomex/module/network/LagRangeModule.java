package xyz.synomex.module.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.hook.Hooks;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.player.BedAuraModule;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Theme;

public class LagRangeModule extends Module {
	public static LagRangeModule instance;

	public static SliderSetting delayClose;
	public static SliderSetting delayFar;
	public static SliderSetting maxLagTime;
	public static SliderSetting startRange;
	public static ButtonSetting blockSwordOnLag, disableAdventure, ignoreTeammates, invisiblePlayers, onlyEnemies, randomLag, showServerPosition, weaponOnly;
	public static ButtonSetting holdingAnyBlock, holdingConsumable, holdingBow, holdingBuckets, holdingFireball, holdingFishingRod, holdingLadders, onInteractItem;

	private static final ConcurrentSkipListMap<Long, List<Packet<?>>> delayed = new ConcurrentSkipListMap();

	public static EntityPlayer target;
	private static EntityPlayer pending;
	private static double pendingDistSq;

	public static EntityOtherPlayerMP ghost;
	private static final AtomicReference<Vec3> ghostPos = new AtomicReference();
	private static boolean caughtUp;

	private static long delay, startedAt, maxTime;
	private static int randomPause;
	private static boolean flushNext;
	private static int missing, movingAway;
	private static double range, rangeSq, keepRangeSq, randomRangeSq;
	private static Timer timer;

	public LagRangeModule(int key) {
		super("Lag Range", Category.network, key);
		instance = this;
		lite = true;
	}

	private static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	public void link() {
		delayClose = (SliderSetting) ModuleManager.setting(this, "Packet delay (close)");
		delayFar = (SliderSetting) ModuleManager.setting(this, "Packet delay (far)");
		maxLagTime = (SliderSetting) ModuleManager.setting(this, "Max lag time");
		startRange = (SliderSetting) ModuleManager.setting(this, "Start range");
		blockSwordOnLag = (ButtonSetting) ModuleManager.setting(this, "Block sword on lag");
		disableAdventure = (ButtonSetting) ModuleManager.setting(this, "Disable adventure");
		ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
		invisiblePlayers = (ButtonSetting) ModuleManager.setting(this, "Invisible players");
		onlyEnemies = (ButtonSetting) ModuleManager.setting(this, "Only enemies");
		randomLag = (ButtonSetting) ModuleManager.setting(this, "Random lag");
		showServerPosition = (ButtonSetting) ModuleManager.setting(this, "Show server position");
		weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
		holdingAnyBlock = (ButtonSetting) ModuleManager.setting(this, "Holding any block");
		holdingConsumable = (ButtonSetting) ModuleManager.setting(this, "Holding consumable");
		holdingBow = (ButtonSetting) ModuleManager.setting(this, "Holding bow");
		holdingBuckets = (ButtonSetting) ModuleManager.setting(this, "Holding buckets");
		holdingFireball = (ButtonSetting) ModuleManager.setting(this, "Holding fireball");
		holdingFishingRod = (ButtonSetting) ModuleManager.setting(this, "Holding fishing rod");
		holdingLadders = (ButtonSetting) ModuleManager.setting(this, "Holding ladders");
		onInteractItem = (ButtonSetting) ModuleManager.setting(this, "On interact item");
	}

	public Entity getTarget() {
		return target;
	}

	private static void stop() {
		ghost = null;
		pending = target = null;
		movingAway = missing = 0;
		release(true);

		if (randomLag.isToggled()) {
			randomPause = MathUtils.randomRange(6000, 20000);
		}
	}

	private static void start(EntityPlayer player, double dist) {
		if (player == null) {
			target = mc().field_71439_g;
			delay = (int) delayClose.getInput();
		} else {
			if (dist > 42.25d) {
				delay = delayFar.isAtMin() ? (long) (int) delayClose.getInput() : (int) delayFar.getInput();
			} else {
				if (delayClose.isAtMin()) {
					return;
				}

				delay = (int) delayClose.getInput();
			}

			target = player;
		}

		delay += MathUtils.randomRange(-12, 12);
		startedAt = System.currentTimeMillis();
		maxTime = (long) (maxLagTime.getInput() * 1000.0d);

		int t = (int) (maxTime / 11L);
		maxTime += MathUtils.randomRange(-t, t);

		if (showServerPosition.isToggled()) {
			makeGhost();
		}
	}

	private static synchronized void release(boolean force) {
		if (delayed.isEmpty()) {
			return;
		} else if (!Chat.inWorld()) {
			delayed.clear();

			if (!force) {
				stop();
			}

			return;
		}

		if (force) {
			for (Map.Entry<Long, List<Packet<?>>> next : delayed.entrySet()) {
				send(next.getValue());
			}

			delayed.clear();
		} else {
			long now = System.currentTimeMillis();
			Iterator<Map.Entry<Long, List<Packet<?>>>> i = delayed.entrySet().iterator();
			Map.Entry<Long, List<Packet<?>>> e;

			while (i.hasNext() && now >= (e = i.next()).getKey()) {
				send(e.getValue());
				i.remove();
			}
		}
	}

	@Override
	public boolean onSendPacket(Packet<?> p) {
		Minecraft mc = mc();

		if (target == null) {
			return true;
		} else if (!Hooks.finalSendCheck(p)) {
			return false;
		}

		boolean move = false;

		if (p instanceof C01PacketChatMessage) {
			flushNext = true;
		} else if (p instanceof C02PacketUseEntity) {
			C02PacketUseEntity q = (C02PacketUseEntity) p;

			if (q.func_149565_c() == C02PacketUseEntity.Action.ATTACK) {
				Entity e = q.func_149564_a(mc.field_71441_e);

				if (e != target || target.field_70737_aN <= 2) {
					flushNext = true;
				}
			}
		} else if (p instanceof C07PacketPlayerDigging) {
			C07PacketPlayerDigging.Action a = ((C07PacketPlayerDigging) p).func_180762_c();

			if (a == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK || a == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK
					|| a == C07PacketPlayerDigging.Action.DROP_ITEM || a == C07PacketPlayerDigging.Action.DROP_ALL_ITEMS) {
				flushNext = true;
			}
		} else if (p instanceof C08PacketPlayerBlockPlacement) {
			C08PacketPlayerBlockPlacement q = (C08PacketPlayerBlockPlacement) p;

			if (onInteractItem.isToggled() && !ItemUtils.isSword(q.func_149574_g())) {
				flushNext = true;
			}
		} else if (flushNext && p instanceof C03PacketPlayer) {
			flushNext = false;
			move = true;
		}

		long releaseAt = System.currentTimeMillis() + delay;
		List<Packet<?>> packets = delayed.computeIfAbsent(releaseAt, k -> Collections.synchronizedList(new ArrayList()));

		packets.add(p);
		delayed.put(releaseAt, packets);

		if (move) {
			stop();
		}

		return false;
	}

	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent e) {
		Minecraft mc = mc();

		if (ghost == null || BlinkModule.ghost != null || !Chat.inWorld()) {
			return;
		} else if (SettingsModule.hideFirstPersonSelfEsp.isToggled() && mc.field_71474_y.field_74320_O == 0) {
			return;
		} else if (caughtUp && !PlayerUtils.isMoving()) {
			return;
		}

		Render3D.entityBox(ghost, 0x02, Theme.defaultTheme.getRGB(0.0d), e.partialTicks);
	}

	private static boolean allowed(boolean lagging) {
		Minecraft mc = mc();

		if (!Chat.inWorld() || mc.func_71356_B()) {
			return false;
		} else if (delayClose.isAtMin() && delayFar.isAtMin()) {
			return false;
		} else if (ScaffoldModule.active) {
			return false;
		} else if (mc.field_71439_g.field_71075_bZ.field_75101_c) {
			return false;
		} else if (disableAdventure.isToggled() && PlayerUtils.isAdventure()) {
			return false;
		}

		ItemStack is = mc.field_71439_g.func_70694_bm();

		if (weaponOnly.isToggled() && !ItemUtils.isWeapon(is)) {
			return false;
		} else if (is != null && ((holdingAnyBlock.isToggled() && is.func_77973_b() instanceof ItemBlock)
				|| (holdingConsumable.isToggled() && ItemUtils.isConsumable(is))
				|| (holdingBuckets.isToggled() && is.func_77973_b() instanceof ItemBucket)
				|| (holdingBow.isToggled() && is.func_77973_b() == Items.field_151031_f)
				|| (holdingFireball.isToggled() && is.func_77973_b() == Items.field_151059_bz)
				|| (holdingFishingRod.isToggled() && is.func_77973_b() == Items.field_151112_aM))) {
			return false;
		} else if (lagging) {
			// Motion checks only apply before lagging starts.
			return true;
		} else if (!mc.field_71439_g.field_70122_E && mc.field_71439_g.field_70737_aN > 0
				&& mc.field_71439_g.field_70181_x > 0.0d) {
			return false;
		} else if (!PlayerUtils.isMoving()) {
			return false;
		} else if (PlayerUtils.direction().backward) {
			return false;
		}

		return true;
	}

	@Override
	public void guiButtonToggled(ButtonSetting b) {
		if (b == showServerPosition && !b.isToggled()) {
			ghost = null;
		}
	}

	@Override
	public void onDisable() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}

		stop();
		flushNext = false;
	}

	@Override
	public void onPreUpdate() {
		Minecraft mc = mc();

		if (ghost != null) {
			ghost.field_70142_S = ghost.field_70165_t;
			ghost.field_70137_T = ghost.field_70163_u;
			ghost.field_70136_U = ghost.field_70161_v;

			Vec3 v = ghostPos.get();
			ghost.func_70107_b(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			caughtUp = Math.abs(ghost.field_70165_t - mc.field_71439_g.field_70165_t) < 0.05d &&
					Math.abs(ghost.field_70163_u - mc.field_71439_g.field_70163_u) < 0.05d &&
					Math.abs(ghost.field_70161_v - mc.field_71439_g.field_70161_v) < 0.05d;
		}

		updateRanges();

		long now = System.currentTimeMillis();

		if (target != null) {
			if (now - startedAt > maxTime) {
				stop();
				return;
			} else if (!allowed(true)) {
				stop();
				return;
			} else if (randomLag.isToggled() && target == mc.field_71439_g) {
				if (!lookingAtNothing()) {
					stop();
					return;
				}

				boolean playerNearby = false;

				for (EntityPlayer e : mc.field_71441_e.field_73010_i) {
					if (e == mc.field_71439_g) {
						continue;
					} else if (e.field_70725_aQ != 0) {
						continue;
					} else if (PlayerUtils.isFriend(e)) {
						continue;
					} else if (ignoreTeammates.isToggled() && Hypixel.sameTeam(e)) {
						continue;
					}

					double dist = mc.field_71439_g.func_70068_e(e);

					if (dist < randomRangeSq) {
						playerNearby = true;
						break;
					}
				}

				if (playerNearby) {
					stop();
				}

				return;
			} else if (target == null || mc.field_71441_e.func_73045_a(target.func_145782_y()) == null) {
				if (++missing >= 3) {
					stop();
					return;
				}
			} else {
				missing = 0;

				double distSq = mc.field_71439_g.func_70068_e(target);

				if (distSq > keepRangeSq) {
					stop();
					return;
				}

				double[] m = PlayerUtils.motionTowards(target);
				boolean near = m[0] >= 0.02d;
				boolean retreat = near && m[1] <= -0.15d;

				movingAway = retreat ? ++movingAway : 0;

				if (movingAway >= 4) {
					stop();
				}
			}
		} else if (!allowed(false)) {
			return;
		} else if (pending != null) {
			start(pending, pendingDistSq);
			pending = null;
			return;
		} else {
			double closest = -1.0d;

			for (EntityPlayer e : mc.field_71441_e.field_73010_i) {
				if (e == mc.field_71439_g) {
					continue;
				} else if (e.field_70725_aQ != 0) {
					continue;
				} else if (!invisiblePlayers.isToggled() && e.func_82150_aj()) {
					continue;
				} else if (AntiBotModule.ignored(e)) {
					continue;
				} else if (onlyEnemies.isToggled() && !PlayerUtils.isEnemy(e)) {
					continue;
				}

				double distSq = mc.field_71439_g.func_70068_e(e);

				if (closest == -1.0d || closest > distSq) {
					closest = distSq;
				}

				if (distSq > rangeSq || PlayerUtils.isFriend(e) || BotCheck.isBot(e)) {
					continue;
				}

				if (ignoreTeammates.isToggled() && Hypixel.sameTeam(e)) {
					continue;
				}

				double[] sp = PlayerUtils.motionTowards(e);
				boolean near = sp[0] >= 0.02d;
				boolean approach = near && sp[1] >= 0.15d;

				if (!approach) {
					continue;
				} else if (!blockSwordOnLag.isToggled() || delayClose.isAtMin() || distSq > 42.25d || !PlayerUtils.holdingSword() || PlayerUtils.isBlocking()
						|| PlayerUtils.lookingAtInteractable() || (!KillAuraModule.disabled && KillAuraModule.autoBlock.packet) || BedAuraModule.target != null) {
					start(e, distSq);
					return;
				}

				KeyUtils.click(mc.field_71474_y.field_74313_G);
				pending = e;
				pendingDistSq = distSq;
				return;
			}

			if (target == null && randomLag.isToggled() && closest > randomRangeSq && startedAt != 0L && now > startedAt + (long) randomPause && lookingAtNothing()) {
				start(null, 0.0d);
			}
		}
	}

	private static void makeGhost() {
		Minecraft mc = mc();

		caughtUp = true;
		ghost = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
		ghost.func_145769_d(-170);
		ghost.func_82149_j(mc.field_71439_g);

		ghostPos.set(new Vec3(ghost.field_70165_t, ghost.field_70163_u, ghost.field_70161_v));
	}

	private static void send(List<Packet<?>> l) {
		synchronized (l) {
			for (Packet<?> p : l) {
				if (ghost != null && p instanceof C03PacketPlayer) {
					C03PacketPlayer q = (C03PacketPlayer) p;

					if (q.func_149466_j()) {
						ghostPos.set(new Vec3(q.func_149464_c(), q.func_149467_d(), q.func_149472_e()));
					}
				}

				Module fakeLag;

				if ((fakeLag = ModuleManager.enabled("Fake Lag")) != null) {
					fakeLag.onSendPacket(p);
				} else if (PacketQueue.active) {
					PacketQueue.hold(p);
				} else {
					PacketUtils.sendQueued(p);
				}
			}
		}
	}

	private static boolean lookingAtNothing() {
		Minecraft mc = mc();

		if (mc.field_71439_g.field_70125_A > 70.0f && PlayerUtils.holdingBlock()) {
			return false;
		} else if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			Block b = BlockUtils.getBlock(mc.field_71476_x.func_178782_a());

			return !BlockUtils.isInteractable(b);
		}

		return true;
	}

	private static void updateRanges() {
		range = startRange.getInput() + PlayerUtils.perSpeedLevel(1.0d);
		rangeSq = Math.pow(range, 2.0d);
		keepRangeSq = Math.pow(range + 1.0d, 2.0d);
		randomRangeSq = Math.pow(range + 5.0d, 2.0d);
	}

	@Override
	public void onEnable() {
		timer = new Timer();

		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				if (target != null) {
					release(false);
				}
			}
		}, 0L, 5L);
	}

	@Override
	public String getInfo() {
		if (delayClose.isAtMin()) {
			return delayFar.isAtMin() ? null : delayFar.getDisplay(false);
		}

		return delayClose.getDisplay(false);
	}
}
