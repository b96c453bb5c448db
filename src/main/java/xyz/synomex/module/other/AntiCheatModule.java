/*
 * Watches every other player on each pre-motion tick and keeps a per-UUID Tracker of movement and
 * action counters, then runs a fixed series of heuristic checks on it. Incoming break-animation
 * and block-change packets are used separately to blame players for broken blocks. Every detection
 * goes through flag(), which filters friends and teammates and applies a per-check cooldown. It
 * then queues a report or party message for the next pre-motion tick, prints an alert and notifies
 * scripts. All state sits in static collections that onDisable empties, and onDisable also runs
 * when the local player joins a world.
 */
package xyz.synomex.module.other;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLeaves;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S22PacketMultiBlockChange;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S25PacketBlockBreakAnim;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Friends;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Strings;

public class AntiCheatModule extends Module {

	/**
	 * Read in seconds, because flag() compares it against elapsed milliseconds divided by 1000; a
	 * value of 0 or less turns the cooldown off.
	 */
	public static SliderSetting flagInterval;
	public static ButtonSetting addCheatersAsEnemy, autoReport, disableOutsideMinigames, hideChatAlerts, ignoreTeammates, sendPartyChat, shouldPing;

	/**
	 * Each check is switched on by its own ButtonSetting; the experimental field is stored but not
	 * read in this class.
	 */
	public enum Check {
		AutoBlock("AutoBlock", false),
		LegitScaffold("Legit Scaffold", false),
		NoSlow("NoSlow", false),
		Nuker("Nuker", false),
		BedNuker("Bed Nuker", false),
		Scaffold("Scaffold", false),
		AimAssist("AimAssist", true),
		AutoClicker("AutoClicker", true),
		Blink("Blink", true),
		FastMine("FastMine", true),
		NoFall("NoFall", true),
		Protocol("Protocol", true);

		public final String displayName;
		public final boolean experimental;

		/**
		 * Assigned in link() for every check except BedNuker, so BedNuker is only reached through
		 * the Nuker.enabled() branch and enabled() is never called on it.
		 */
		ButtonSetting button;

		Check(String displayName, boolean experimental) {
			this.displayName = displayName;
			this.experimental = experimental;
		}

		/**
		 * Valid only after link() has bound the button.
		 */
		public boolean enabled (){
			return button.isToggled();
		}
	}

	/**
	 * Fields named last... store the tick value when something last happened, while ...Ticks
	 * fields count consecutive ticks and drop back to 0 as soon as their condition fails.
	 */
	static class Tracker {
		/**
		 * lastBreakAnim starts at -1 until a break animation is seen, and it becomes 255 when an
		 * animation ends.
		 */
		int lastPitchTick, lastMoveTick, yawTicks, restTicks, sprintTicks, lastRestTicks,
			lastSprintTicks, lastStopUsingTick, lastFallingTicks, lastDeltaYTick, stillTicks,
			quickSwings, lastSwing, lastBreakAnim = -1, lastSneakTick, swingBlockTicks, useSprintTicks,
			lastHorizontalMoveTick, perfectSneaks, fallingTicks, scaffoldTicks, horizontalTicks;
		Block belowBlock;
		boolean wasUsing, wasSneaking;
		double maxHorizontal;
		/**
		 * One-element arrays that updateMotion overwrites in place on every tick.
		 */
		final double[] motionX = new double[1], motionY = new double[1], motionZ = new double[1];
		Vec3 fallStart;

		/**
		 * Must run before check() and before endTick(), so that the last... snapshots still hold
		 * the previous tick's values while the checks run.
		 */
		void update (EntityPlayer p){
			int tick = p.field_70173_aa;
			updateMotion(p);

			// Reuses the shared static position, taking the floored coordinates one block below
			// the player.
			below.func_181079_c(MathHelper.func_76128_c(p.field_70165_t), MathHelper.func_76128_c(p.field_70163_u - 1.0), MathHelper.func_76128_c(p.field_70161_v));
			belowBlock = BlockUtils.getBlock(below);
			// Uses the larger axis instead of the Euclidean length, e.g. dx 0.3 and dz -0.4 give
			// 0.4.
			maxHorizontal = Math.max(Math.abs(motionX[0]), Math.abs(motionZ[0]));

			// A tick counts as rest only when all three deltas are exactly zero.
			if (maxHorizontal == 0.0 && motionY[0] == 0.0){
				restTicks++;
			} else {
				restTicks = 0;
				lastMoveTick = tick;
			}

			if (maxHorizontal >= 0.07){
				horizontalTicks++;
				lastHorizontalMoveTick = tick;
			} else {
				horizontalTicks = 0;
			}

			if (Math.abs(motionY[0]) >= 0.1) lastDeltaYTick = tick;

			// Counts ticks of downward motion while the block below equals Blocks.field_150350_a;
			// NoFall later reads the count as it stood on the previous tick.
			fallingTicks = motionY[0] < 0.0 && belowBlock == Blocks.field_150350_a ? fallingTicks + 1 : 0;

			if (p.func_70093_af()) lastSneakTick = tick;

			if (p.field_70125_A != p.field_70127_C) lastPitchTick = tick;

			if (!p.func_71039_bw() && wasUsing) lastStopUsingTick = tick;

			// Counts consecutive ticks where field_70177_z differs from field_70126_B by at least
			// 1.
			yawTicks = Math.abs(p.field_70177_z - p.field_70126_B) >= 1f ? yawTicks + 1 : 0;
			swingBlockTicks = p.field_82175_bq && p.func_70632_aY() ? swingBlockTicks + 1 : 0;
			sprintTicks = p.func_70051_ag() ? sprintTicks + 1 : 0;
			useSprintTicks = p.func_70051_ag() && p.func_71039_bw() && !p.func_70115_ae() && !p.func_70090_H() ? useSprintTicks + 1 : 0;

			// Swinging while looking down with blocks in hand
			if (p.field_82175_bq && p.field_70125_A >= 65f && ItemUtils.isBlock(p.func_70694_bm())){
				// The count only grows once the player has moved horizontally for 15 ticks in a
				// row.
				scaffoldTicks = horizontalTicks >= 15 ? scaffoldTicks + 1 : 0;

				// Sampled only when field_110158_av is 1. It increments when func_70093_af has
				// just turned on compared with wasSneaking, and any sample without that change
				// resets it.
				if (p.field_110158_av == 1){
					perfectSneaks = !wasSneaking && p.func_70093_af() ? perfectSneaks + 1 : 0;
				}
			} else {
				scaffoldTicks = perfectSneaks = 0;
			}

			// Swings are not counted while a break animation is in progress, meaning lastBreakAnim
			// is neither -1 nor 255.
			if (p.field_82175_bq && (lastBreakAnim == -1 || lastBreakAnim == 255)){
				if (p.field_110158_av == 0){
					// Increments when field_110158_av is 0 this tick and was 3 on the previous
					// tick.
					quickSwings = lastSwing == 3 ? quickSwings + 1 : 0;
				}
			} else {
				quickSwings = 0;
			}

			stillTicks = !p.func_70093_af() && !p.field_82175_bq && maxHorizontal == 0.0 && motionY[0] == 0.0
				&& p.field_70177_z == p.field_70126_B && p.field_70125_A == p.field_70127_C ? stillTicks + 1 : 0;
		}

		/**
		 * Copies this tick's values for the checks on the next tick to compare against.
		 */
		void endTick (EntityPlayer p){
			lastRestTicks = restTicks;
			lastSprintTicks = sprintTicks;
			lastFallingTicks = fallingTicks;
			wasSneaking = p.func_70093_af();
			lastSwing = p.field_110158_av;
			wasUsing = p.func_71039_bw();
		}

		/**
		 * With FastMine on, keeps each player's latest animation packet. When a 255 arrives, the
		 * player's earlier packet is filed under the block position of the new one. For example,
		 * progress 3, 6, 255 leaves the packet holding 6 in breakingBlocks.
		 */
		void onBreakAnim (EntityPlayer p, S25PacketBlockBreakAnim anim){
			lastBreakAnim = anim.func_148846_g();

			if (Check.FastMine.enabled()){
				S25PacketBlockBreakAnim previous = breakingPlayers.get(p.func_110124_au());

				// Progress 255 ends the animation; remember the last progress for that block
				if (previous != null && anim.func_148846_g() == 255) breakingBlocks.put(anim.func_179821_b(), previous);

				breakingPlayers.put(p.func_110124_au(), anim);
			}
		}

		/**
		 * Deltas are the current coordinates minus field_70142_S, field_70137_T and field_70136_U.
		 */
		void updateMotion (EntityPlayer p){
			motionX[0] = p.field_70165_t - p.field_70142_S;
			motionY[0] = p.field_70163_u - p.field_70137_T;
			motionZ[0] = p.field_70161_v - p.field_70136_U;
		}
	}

	/**
	 * Shared across all trackers, so it is only meaningful within a single update() call.
	 */
	private static final BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();
	/**
	 * Entries are added in onPreMotion and are removed only by onDisable.
	 */
	private static final HashMap<UUID, Tracker> trackers = new HashMap<>();

	/**
	 * Holds the time in milliseconds of the last accepted flag, per player and per check.
	 */
	private static final HashMap<UUID, HashMap<Check, Long>> lastFlags = new HashMap<>();

	private static final HashMap<UUID, S25PacketBlockBreakAnim> breakingPlayers = new HashMap<>();

	private static final HashMap<BlockPos, S25PacketBlockBreakAnim> breakingBlocks = new HashMap<>();

	/**
	 * Names already queued for a report, so each name is reported at most once until onDisable.
	 */
	private static final HashSet<String> reported = new HashSet<>();
	/**
	 * One-slot queues that onPreMotion empties. A newer flag overwrites a message that has not
	 * been sent yet.
	 */
	private static String partyMessage, reportName;
	private static long lastPing;

	public AntiCheatModule (int key){
		super("AntiCheat", Category.other, key);
	}

	private static Minecraft mc(){
		return Minecraft.func_71410_x();
	}

	@Override
	public void link(){
		// The casts assume each named setting was registered with the matching setting type.
		flagInterval = (SliderSetting)ModuleManager.setting(this, "Flag interval");
		addCheatersAsEnemy = (ButtonSetting)ModuleManager.setting(this, "Add cheaters as enemy");
		autoReport = (ButtonSetting)ModuleManager.setting(this, "Auto report");
		disableOutsideMinigames = (ButtonSetting)ModuleManager.setting(this, "Disable outside minigames");
		hideChatAlerts = (ButtonSetting)ModuleManager.setting(this, "Hide chat alerts");
		ignoreTeammates = (ButtonSetting)ModuleManager.setting(this, "Ignore teammates");
		sendPartyChat = (ButtonSetting)ModuleManager.setting(this, "Send party chat");
		shouldPing = (ButtonSetting)ModuleManager.setting(this, "Should ping");

		for (Check c : Check.values()){
			if (c != Check.BedNuker){
				c.button = (ButtonSetting)ModuleManager.setting(this, c.displayName);
			}
		}
	}

	/**
	 * Checks run in a fixed order and the first match returns, so at most one check fires per
	 * player per tick. Later checks, including NoFall's state updates, are skipped on ticks where
	 * an earlier check matched.
	 */
	private static void check (EntityPlayer p, Tracker t){
		Minecraft mc = mc();
		int tick = p.field_70173_aa;
		boolean adventure = PlayerUtils.isAdventure();

		// Needs field_70125_A strictly between -80 and 80, at least 25 straight ticks of yaw
		// change, and no change in field_70125_A for 25 ticks.
		if (Check.AimAssist.enabled() && p.field_70125_A > -80f && p.field_70125_A < 80f && t.yawTicks >= 25 && tick - t.lastPitchTick >= 25){
			flag(p, Check.AimAssist, "&b" + t.yawTicks + " " + (tick - t.lastPitchTick));
			return;
		}

		if (Check.AutoClicker.enabled() && !adventure && t.quickSwings >= 10 && mc.field_71439_g.func_70068_e(p) < 700.0) {
			ItemStack held = p.func_70694_bm();

			// Holding Items.field_151112_aM exempts the player from this check.
			if (held == null || held.func_77973_b() != Items.field_151112_aM){
				flag(p, Check.AutoClicker, "&b" + t.quickSwings);
				return;
			}
		}

		if (Check.AutoBlock.enabled() && t.swingBlockTicks >= 15){
			flag(p, Check.AutoBlock, "&b" + t.swingBlockTicks);
			return;
		}

		// Fires when the player moved more than 0.5 but less than 3 on one axis right after
		// resting at least 6 ticks with at least 2 sprint ticks. It also requires
		// LatencyAlertsModule to have recorded a packet less than 100 ms ago.
		if (Check.Blink.enabled() && !adventure && t.lastSprintTicks >= 2 && t.lastRestTicks >= 6 && t.maxHorizontal > 0.5 && t.maxHorizontal < 3.0 && System.currentTimeMillis() - LatencyAlertsModule.lastPacket < 100L){
			flag(p, Check.Blink, "&b" + t.lastSprintTicks + " " + t.lastRestTicks + " " + t.maxHorizontal);
			return;
		}

		if (Check.LegitScaffold.enabled() && t.perfectSneaks >= 3){
			flag(p, Check.LegitScaffold, "&b" + t.perfectSneaks);
			return;
		}

		if (Check.NoFall.enabled()){
			// Arms a fall start only on exactly the 10th still tick, so a player who stays still
			// longer does not re-arm it every tick.
			if (t.stillTicks == 10 && t.belowBlock == Blocks.field_150350_a){
				t.fallStart = new Vec3(p.field_70165_t, p.field_70163_u, p.field_70161_v);
			}

			if (t.fallStart != null){
				// A nonzero field_70737_aN clears the pending fall start.
				if (p.field_70737_aN != 0){
					t.fallStart = null;
				} else {
					// Judges a landing after 1 to 5 falling ticks onto a block other than
					// Blocks.field_150350_a, unless the player holds the item form of
					// Blocks.field_150468_ap.
					if (t.lastFallingTicks > 0 && t.lastFallingTicks < 6 && t.belowBlock != Blocks.field_150350_a
						&& !ItemUtils.is(p.func_70694_bm(), Item.func_150898_a(Blocks.field_150468_ap))){
						double dx = p.field_70165_t - t.fallStart.field_72450_a, dz = p.field_70161_v - t.fallStart.field_72449_c;
						// horizontal is squared, so the 144 limit means less than 12 blocks of
						// drift. A start at y 70 and landing at y 64 gives y = -6.0 and flags
						// "-6.0m".
						double horizontal = dx * dx + dz * dz, y = p.field_70163_u - t.fallStart.field_72448_b;

						// Cleared before the game-mode tests, so each landing is judged only once.
						t.fallStart = null;

						if (horizontal < 144.0 && y <= -5.0 && Hypixel.state != Hypixel.State.LOBBY && Hypixel.state != Hypixel.State.PIT
							&& Hypixel.state != Hypixel.State.REPLAY && !Hypixel.skywars(0) && Hypixel.buildBattle() == 0){
							flag(p, Check.NoFall, "&b" + y + "m");
							return;
						}
					}
				}
			}
		}

		// Requires at least 11 ticks of sprinting while using an item, a speed of at least 0.08,
		// and at least 35 ticks since the player last stopped using an item.
		if (Check.NoSlow.enabled() && t.useSprintTicks >= 11 && t.maxHorizontal >= 0.08 && tick - t.lastStopUsingTick >= 35){
			flag(p, Check.NoSlow, "&b" + t.useSprintTicks + " " + (tick - t.lastStopUsingTick));
			return;
		}

		if (Check.Scaffold.enabled() && t.scaffoldTicks > 0 && tick - t.lastSneakTick >= 25 && (tick - t.lastDeltaYTick >= 20 || t.scaffoldTicks > 25) && Hypixel.buildBattle() == 0){
			boolean air = true;
			// Looks at the positions 2 through 5 below func_180425_c.
			BlockPos pos = p.func_180425_c().func_177979_c(2);

			// Only flag when there is nothing but air below the placed blocks
			for (int i = 0; i < 4; i++) {
				if (!(BlockUtils.getBlock(pos) instanceof BlockAir)) {
					air = false;
					break;
				}

				pos = pos.func_177977_b();
			}

			if (air){
				flag(p, Check.Scaffold, "&b" + t.scaffoldTicks + " " + (tick - t.lastSneakTick));
				return;
			}
		}

		// Flags an absolute field_70125_A of 92 or more.
		if (Check.Protocol.enabled() && Math.abs(p.field_70125_A) >= 92f){
			flag(p, Check.Protocol, "&bp:" + p.field_70125_A);
		}
	}

	@Override
	public void onPreMotion (MotionEvent e) {
		Minecraft mc = mc();

		if (!active()) return;

		// Sends at most one queued command per tick, and a party message takes precedence over a
		// report.
		if (partyMessage != null){
			PlayerUtils.sendChatMessage("/pc " + partyMessage);
			partyMessage = null;
		} else if (reportName != null) {
			PlayerUtils.sendChatMessage("/report " + reportName + " cheating");
			reportName = null;
		}

		for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
			if (ignored(p)) continue;

			Tracker t = trackers.get(p.func_110124_au());

			// New trackers are stored by the put after the checks, so players who are skipped
			// never get an entry.
			if (t == null){
				t = new Tracker();
			}

			t.update(p);
			check(p, t);
			t.endTick(p);
			trackers.put(p.func_110124_au(), t);
		}
	}

	@Override
	public void onDisable (){
		trackers.clear();
		lastFlags.clear();
		breakingPlayers.clear();
		breakingBlocks.clear();
		reported.clear();
		partyMessage = null;
		reportName = null;
		lastPing = 0L;
	}

	private static boolean ignored (EntityPlayer p){
		return p == mc().field_71439_g || p.field_70725_aQ != 0 || BotCheck.isBot(p, false);
	}

	/**
	 * Starts each world with empty state while the module stays enabled.
	 */
	@SubscribeEvent
	public void onJoin (EntityJoinWorldEvent e){
		if (e.entity == mc().field_71439_g) onDisable();
	}

	/**
	 * Requires being in a world and not func_71356_B. When disableOutsideMinigames is on, it also
	 * requires being on Hypixel outside the lobby.
	 */
	private static boolean active (){
		return Chat.inWorld() && !mc().func_71356_B() && (!disableOutsideMinigames.isToggled() || Hypixel.onHypixel() && Hypixel.state != Hypixel.State.LOBBY);
	}

	@Override
	public boolean onReceivePacket(Packet packet, INetHandler handler) {
		Minecraft mc = mc();

		if (!active()) return true;

		if (packet instanceof S25PacketBlockBreakAnim){
			if (Check.AutoClicker.enabled() || Check.FastMine.enabled()){
				Entity entity = mc.field_71441_e.func_73045_a(((S25PacketBlockBreakAnim)packet).func_148845_c());

				if (entity instanceof EntityPlayer){
					// Only players that onPreMotion has already tracked are updated.
					Tracker t = trackers.get(entity.func_110124_au());

					if (t != null){
						t.onBreakAnim((EntityPlayer)entity, (S25PacketBlockBreakAnim)packet);
					}
				}
			}
		} else if (packet instanceof S23PacketBlockChange){
			S23PacketBlockChange p = (S23PacketBlockChange)packet;

			// Only changes that turn a block into BlockAir are considered, and the block is
			// compared with what the world currently holds at that position.
			if (p.func_180728_a().func_177230_c() instanceof BlockAir){
				BlockPos pos = p.func_179827_b();
				Block block = BlockUtils.getBlock(pos);

				if (block == Blocks.field_150350_a || block == Blocks.field_150324_C || block == Blocks.field_150468_ap
					|| block instanceof BlockBush || block instanceof BlockLeaves){
					return true;
				}

				EntityPlayer breaker = null;
				S25PacketBlockBreakAnim anim = breakingBlocks.get(pos);

				if (anim != null){
					Entity e = mc.field_71441_e.func_73045_a(anim.func_148845_c());

					if (e instanceof EntityPlayer){
						breaker = (EntityPlayer)e;

						// Flags FastMine when the last recorded progress was between 5 and 9. The
						// entry is then removed, so each animation is judged once.
						if (anim.func_148846_g() > 4 && anim.func_148846_g() < 10){
							flag(breaker, Check.FastMine, "&b" + anim.func_148846_g());
						}
					}

					breakingBlocks.remove(pos);
				}

				if (Check.Nuker.enabled()){
					if (BlockUtils.exposed(pos)) return true;

					// Stays -1.0 when the breaker came from an animation, and that value appears
					// in the flag text.
					double nearestDistSq = -1.0;

					// Without a known breaker, blame the closest player
					if (breaker == null && (ModuleManager.enabled("BedAura") == null || !(mc.field_71439_g.func_174818_b(pos) <= 36.0))){
						for (EntityPlayer other : mc.field_71441_e.field_73010_i){
							if (ignored(other)) continue;

							double distSq = other.func_174818_b(pos);

							if (nearestDistSq == -1.0 || distSq < nearestDistSq){
								nearestDistSq = distSq;
								breaker = other;
							}
						}
					}

					if (breaker != null){
						flag(breaker, Check.Nuker, "&b" + block.getRegistryName() + " " + pos.func_177958_n()
							+ "," + pos.func_177956_o() + "," + pos.func_177952_p() + "," + Strings.round(nearestDistSq, 3));
					}
				}
			}
		} else if (packet instanceof S22PacketMultiBlockChange && Check.Nuker.enabled()){
			S22PacketMultiBlockChange p = (S22PacketMultiBlockChange)packet;

			// A broken bed removes exactly two blocks at once
			if (p.func_179844_a().length != 2) return true;

			// Only the first entry is required to have become BlockAir.
			if (!(p.func_179844_a()[0].func_180088_c().func_177230_c() instanceof BlockAir)) return true;

			BlockPos a = p.func_179844_a()[0].func_180090_a();
			BlockPos b = p.func_179844_a()[1].func_180090_a();

			if (!BlockUtils.exposed(a) && !BlockUtils.exposed(b)){
				EntityPlayer breaker = null;

				// Blames the first player in world order, not the nearest, who is within 36 of
				// either block. The loop stops with no breaker once it reaches the local player
				// while BedAura is enabled and nearby.
				for (EntityPlayer other : mc.field_71441_e.field_73010_i){
					if (other == mc.field_71439_g && ModuleManager.enabled("BedAura") != null && (other.func_174818_b(a) <= 36.0
						|| other.func_174818_b(b) <= 36.0)) break;

					if (!ignored(other) && (!(other.func_174818_b(a) > 36.0) || !(other.func_174818_b(b) > 36.0))){
						breaker = other;
						break;
					}
				}

				if (breaker != null){
					flag(breaker, Check.BedNuker, "");
				}

				return true;
			}

			return true;
		}

		return true;
	}

	private static void flag (EntityPlayer p, Check check, String info){
		Minecraft mc = mc();

		// Friends, and teammates when ignoreTeammates is on, are never flagged. The enemy list is
		// updated before the cooldown test, so it happens even for flags the cooldown suppresses.
		if (PlayerUtils.isFriend(p) || ignoreTeammates.isToggled() && Hypixel.sameTeam(p)) return;

		if (addCheatersAsEnemy.isToggled()) Friends.addEnemy(p.func_70005_c_());

		long now = System.currentTimeMillis();

		if (flagInterval.getInput() > 0.0){
			HashMap<Check, Long> flags = lastFlags.get(p.func_110124_au());

			if (flags == null){
				flags = new HashMap<>();
			} else {
				Long last = flags.get(check);

				// With an interval of 5, a repeat of the same check within 5000 ms is dropped.
				// Math.abs also drops a repeat if the clock has stepped backwards.
				if (last != null && Math.abs(now - last) <= flagInterval.getInput() * 1000.0){
					return;
				}
			}

			flags.put(check, now);
			lastFlags.put(p.func_110124_au(), flags);
		}

		boolean hypixel = Hypixel.onHypixel();
		String name = p.func_70005_c_();

		if (hypixel){
			// For names with that suffix, the stripped display name is used for reports and for
			// the click command instead.
			if (name.endsWith("\u00a7r")){
				name = Chat.strip(p.func_145748_c_().func_150260_c()).trim();
			}

			// Nothing is queued while Overlay.screenOpen() is true, and such a name stays eligible
			// for a later flag.
			if (autoReport.isToggled() && !reported.contains(name) && !Overlay.screenOpen()) {
				reportName = name;
				reported.add(reportName);
			}
		}

		double d = mc.field_71439_g.func_70032_d(p);
		String s = p.func_145748_c_().func_150260_c() + " &7detected for &d" + check.displayName + " " + ChatCommands.distance(d, true);
		ChatComponentText text = new ChatComponentText(Chat.color("&7[&dR&7]&r " + s));

		if (hypixel && sendPartyChat.isToggled()){
			// Built from the alert text before the WDR suffix is appended, so the party message
			// has no clickable part.
			partyMessage = Chat.strip(text.func_150260_c());
		}

		if (!hideChatAlerts.isToggled()) {
			if (hypixel) {
				ChatStyle style = new ChatStyle();

				style.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ChatComponentText(Chat.color("&7/report &c" + name + " &7cheating"))));
				// Clicking the suffix runs the same report command that auto-report would queue.
				style.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/report " + name + " cheating"));
				text.func_150257_a(new ChatComponentText(Chat.color(" &7[&cWDR&7]")).func_150255_a(style));
			}

			mc.field_71439_g.func_145747_a(text);
		}

		// Throttled to one ping per 1500 ms across all players and checks.
		if (shouldPing.isToggled() && now - lastPing > 1500L){
			PlayerUtils.ping();
			lastPing = now;
		}

		if (ScriptManager.events != null){
			ScriptEvents.antiCheatFlag(check.displayName, p);
		}
	}
}
