package xyz.synomex.module.minigames;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.InfoHud;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.script.ScriptProtected;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.Executor;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;

public class BedWarsModule extends Module {

    public static SliderSetting alertInterval;
    public static SliderSetting closestEnemy;
    public static ButtonSetting
        instantShop,
        scrollToDepositWithdraw,
        whitelistOwnBed,
        ignoreTeammates,
        sendPartyChat,
        shouldPing,

        dragon,
        magicMilkTimer,
        bow,
        diamondArmor,
        dreamDefender,
        enderPearl,
        enchants,
        fireball,
        knockbackStick,
        magicMilk,
        obsidian,
        potions,
        rotationItems,
        waterBucket,
        invisiblePlayers;

	public static enum Alert {
		BLOCK_ZAPPER("&7is holding &3Block Zapper", false),
		BOW("&7is holding &6Bow", false),
		BOW_POWER("&7is holding &6Power Bow", false),
		BOW_PUNCH("&7is holding &6Punch Bow", false),
		CHARLIE_UNICORN("&7is holding &eCharlie Kirk", false),
		DIA_ARMOR("&7has purchased &bDiamond Armor", true),
		DIA_PICKAXE("&7is holding &bDiamond Pickaxe", false),
		DREAM_DEFENDER("&7is holding &fDream Defender", false),
		ENCHANT_PROT("&7has purchased &bProtection", true),
		ENCHANT_SHARPNESS("&7has purchased &bSharpness", true),
		ENDERPEARL("&7is holding &3Ender Pearl", false),
		FIREBALL("&7is holding &6Fireball", false),
		ICE_BRIDGE("&7is holding &bIce Bridge", false),
		INVISIBLE("&7is now &bInvisible", false),
		KB_STICK("&7is holding &6Knockback Stick", false),
		MAGIC_MILK("&7is holding &fMagic Milk", false),
		OBSIDIAN_HELD("&7is holding &dObsidian", false),
		OBSIDIAN_PLACED("&7placed &dObsidian", false),
		POTION_INVIS("&7is holding &dInvis &7Potion", false),
		POTION_JUMP("&7is holding &aJump &7Potion", false),
		POTION_SPEED("&7is holding &bSpeed &7Potion", false),
		SLEEPING_DUST("&7is holding &fSleeping Dust", false),
		WATER_BUCKET("&7is holding &bWater Bucket", false);

		public final String text;
		final boolean permanent;

		ButtonSetting button;
		HashSet<Integer> flagged;

		Alert(String text, boolean permanent) {
			this.text = text;
			this.permanent = permanent;
		}

		boolean hasSet() {
			return flagged != null;
		}

        /**
         * Only valid when hasSet() is true; alerts without a button would throw here.
         */
        boolean shouldAlert() {
            return button.isToggled();
        }

		/**
		 * Stack may be null. Returns whether the player matches right now. The tick scan uses this
		 * to fire once on the change from not matching to matching.
		 */
		boolean matches(EntityPlayer p, ItemStack stack, boolean teammate) {
			switch (this) {
			case BLOCK_ZAPPER:
				return ItemUtils.is(stack, Items.field_179562_cC);
            // All three bow alerts run the same test and each answers true only for its own case,
            // so one bow flags at most one of them. Unenchanted gives BOW, one enchantment gives
            // BOW_POWER, two gives BOW_PUNCH, and three or more gives none.
            case BOW:
            case BOW_POWER:
            case BOW_PUNCH:
                if (ItemUtils.is(stack, Items.field_151031_f)) {
                    if (!stack.func_77948_v()) // not enchanted
                        return this == BOW;

                    NBTTagList list = stack.func_77986_q(); // enchantment list
                    final int n = list != null ? list.func_74745_c() : 0; // enchantment count
                    if (n == 1)
                        return this == BOW_POWER;
                    if (n == 2) {
                        return this == BOW_PUNCH;
                    }
                }
                break;
			case CHARLIE_UNICORN:
				return ItemUtils.is(stack, Items.field_151136_bY);
			case DIA_ARMOR:
				// Reads the armour slot, not the held stack. Because DIA_ARMOR is permanent, it
				// fires once per player until the sets are cleared at game start.
				ItemStack legs = p.field_71071_by.field_70460_b[1];
				return legs != null && legs.func_77973_b() == Items.field_151173_ae;
			case DIA_PICKAXE:
				return ItemUtils.is(stack, Items.field_151046_w);
			case DREAM_DEFENDER:
				return ItemUtils.is(stack, Items.field_151063_bx) && stack.func_82833_r().contains("Dream Defender");
			// Teammates never match the enchant alerts, so they are never flagged or announced for
			// them.
			case ENCHANT_PROT:
			    if (teammate)
			        break;

                legs = p.field_71071_by.field_70460_b[1];
                return legs != null && legs.func_77948_v();
            case ENCHANT_SHARPNESS:
                if (teammate)
                    break;

                return ItemUtils.isSword(stack) && stack.func_77948_v();
			case ENDERPEARL:
				return ItemUtils.is(stack, Items.field_151079_bi);
			case FIREBALL:
				return ItemUtils.is(stack, Items.field_151059_bz);
			case ICE_BRIDGE:
				return BlockUtils.blockOf(stack) == Blocks.field_150432_aD;
			case INVISIBLE:
				Minecraft mc = Minecraft.func_71410_x();
				return p.func_82150_aj()
						&& p.field_70173_aa >= 100
						&& mc.field_71439_g.field_71071_by.field_70460_b[1] != null
						&& !p.func_70005_c_().equals(mc.field_71439_g.func_70005_c_())
						&& p.func_145748_c_().func_150260_c().contains(" ");
			case KB_STICK:
				return ItemUtils.is(stack, Items.field_151055_y) && stack.func_77948_v();
			case MAGIC_MILK:
				return ItemUtils.is(stack, Items.field_151117_aB);
			case OBSIDIAN_HELD:
				return BlockUtils.blockOf(stack) == Blocks.field_150343_Z;
			// The first recognised effect in the list decides. A potion listing speed before invis
			// counts only as POTION_SPEED.
			case POTION_INVIS: case POTION_JUMP: case POTION_SPEED: {
				List<PotionEffect> list;
				if (stack != null && stack.func_77973_b() instanceof ItemPotion
						&& (list = ((ItemPotion) stack.func_77973_b()).func_77832_l(stack)) != null) {
					for (PotionEffect e : list) {
						int id = e.func_76456_a();
						if (id == Potion.field_76441_p.field_76415_H) // invis
							return this == POTION_INVIS;
						if (id == Potion.field_76430_j.field_76415_H) // jump
							return this == POTION_JUMP;
						if (id == Potion.field_76424_c.field_76415_H) // speed
							return this == POTION_SPEED;
					}
				}
				break;
			}
			case SLEEPING_DUST:
				return ItemUtils.is(stack, Items.field_151126_ay) && stack.func_82833_r().contains("Sleeping Dust");
			case WATER_BUCKET:
				return ItemUtils.is(stack, Items.field_151131_as);
			}
			return false;
		}
	}

	private final static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	public BedWarsModule(int key) {
		super("Bed Wars", Category.minigames, key);
	}

	@Override
	public void link() {
		instantShop = (ButtonSetting) ModuleManager.setting(this, "Instant shop");
		scrollToDepositWithdraw = (ButtonSetting) ModuleManager.setting(this, "Scroll to deposit/withdraw");
		whitelistOwnBed = (ButtonSetting) ModuleManager.setting(this, "Whitelist own bed");

		alertInterval = (SliderSetting) ModuleManager.setting(this, "Alert interval");
		bow = (ButtonSetting) ModuleManager.setting(this, "Bow");
		diamondArmor = (ButtonSetting) ModuleManager.setting(this, "Diamond armor");
		dreamDefender = (ButtonSetting) ModuleManager.setting(this, "Dream defender");
		enderPearl = (ButtonSetting) ModuleManager.setting(this, "Ender pearl");
		enchants = (ButtonSetting) ModuleManager.setting(this, "Enchants");
		fireball = (ButtonSetting) ModuleManager.setting(this, "Fireball");
		knockbackStick = (ButtonSetting) ModuleManager.setting(this, "Knockback stick");
		magicMilk = (ButtonSetting) ModuleManager.setting(this, "Magic milk");
		obsidian = (ButtonSetting) ModuleManager.setting(this, "Obsidian");
		potions = (ButtonSetting) ModuleManager.setting(this, "Potions");
		rotationItems = (ButtonSetting) ModuleManager.setting(this, "Rotation items");
		waterBucket = (ButtonSetting) ModuleManager.setting(this, "Water bucket");
		invisiblePlayers = (ButtonSetting) ModuleManager.setting(this, "Invisible players");
		ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
		sendPartyChat = (ButtonSetting) ModuleManager.setting(this, "Send party chat");
		shouldPing = (ButtonSetting) ModuleManager.setting(this, "Should ping");

		closestEnemy = (SliderSetting) ModuleManager.setting(this, "Closest enemy");
		dragon = (ButtonSetting) ModuleManager.setting(this, "Dragon");

		magicMilkTimer = (ButtonSetting) ModuleManager.setting(this, "Magic milk timer");

        // indexed by Alert ordinal
        ButtonSetting[] buttons = new ButtonSetting[] {
            rotationItems, // block zapper
            bow, bow, bow, // bow
            rotationItems, // charlie unicorn
            diamondArmor, // dia armor
            null, // pick
            dreamDefender, // dream defender
            enchants, enchants, // enchants
            enderPearl, fireball, rotationItems,// ice bridge
            invisiblePlayers, // invisible
            knockbackStick,
            magicMilk, obsidian,
            null, potions, potions, potions,
            rotationItems, // sleeping dust
            waterBucket
        };

        // The buttons array is indexed by ordinal, so it must list one entry per Alert in
        // declaration order (23 now); adding or reordering a constant without updating it shifts
        // every later alert onto the wrong setting. A null entry leaves that alert with no flagged
        // set, so the per-tick scan never checks it.
        for (Alert a : Alert.values()) {
            a.button = buttons[a.ordinal()];
            a.flagged = a.button != null ? new HashSet<>() : null;
        }
	}

    private static final List<BlockPos> obsidianPlaced = new ArrayList<>();

    private static final HashMap<UUID, HashMap<Alert, Long>> lastAlerts = new HashMap<>();

    private static String partyMessage, milkText;

    private static boolean inGame;

    private static double dragonDistance = -1.0;

    private static int milkTicks;

    private static long lastParty, lastPing;

    private final static int DRAGON_COLOR = new Color(214, 91, 191).getRGB();

    private static final List<String> START_LINES = Arrays.asList(
    		"  Protect your bed",
    		"  Select an ultimate",
    		"  Collect Lucky Blocks",
    		"  Become a Soul Collector",
    		"  All generators are maxed!",
    		"  Destroy the enemy bed and",
    		"  Every few seconds brings a new");

    private static final Set<Item> RESOURCES = new HashSet<>(
            Arrays.asList(Items.field_151042_j, Items.field_151043_k, Items.field_151045_i, Items.field_151166_bC));

    private static final Set<String> SHOPS = new HashSet<>(
            Arrays.asList("Quick Buy", "Blocks", "Melee", "Armor", "Tools", "Ranged", "Potions", "Utility", "Rotating Items", "Purchase Enemy Tracker"));

    public static BlockPos ownBed;

    @SubscribeEvent
    public void onUseFinish(PlayerUseItemEvent.Finish e) {
        if (magicMilkTimer.isToggled() && inGame && e.item.func_77973_b() == Items.field_151117_aB) {
            milkTicks = 600; // 30 seconds
        }
    }

    @Override
    public boolean onReceivePacket(Packet packet, INetHandler netHandler) {
        if (!(packet instanceof S23PacketBlockChange))
            return true;

        S23PacketBlockChange p = (S23PacketBlockChange) packet;
        Minecraft mc = mc();

        // Only obsidian placed next to a bed is recorded. The packet is still passed on, as every
        // packet here returns true.
        if (obsidian.isToggled() && p.func_180728_a().func_177230_c() == Blocks.field_150343_Z
                && BlockUtils.nextToBed(p.func_179827_b())) {
            obsidianPlaced.add(p.func_179827_b());

            // nearest living player within 6 blocks is taken as the placer
            double nearestDistSq = 36.0;
            EntityPlayer placer = null;
            for (EntityPlayer other : mc.field_71441_e.field_73010_i) {
                if (other != mc.field_71439_g && other.field_70725_aQ == 0) {
                    final double distSq = other.func_174818_b(p.func_179827_b());
                    if (distSq < nearestDistSq) {
                        nearestDistSq = distSq;
                        placer = other;
                    }
                }
            }

            if (placer != null)
                alert(placer, Alert.OBSIDIAN_PLACED);

        }

        return true;
    }

    @Override
    public void onDisable() {
        reset();
        enemies = null;
    }

    /**
     * Compares squared distances, which keeps the same order as real distances without a square
     * root. byBed needs ownBed set, and the caller only fills the list when it is.
     */
    private static int compare(boolean byBed, EntityPlayer a, EntityPlayer b) {
        final double da, db;
        if (byBed) {
            da = a.func_174818_b(ownBed);
            db = b.func_174818_b(ownBed);
        } else {
            da = a.func_70068_e(mc().field_71439_g);
            db = b.func_70068_e(mc().field_71439_g);
        }

        return Double.compare(da, db);
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        Minecraft mc = mc();

        if (inGame && Chat.inWorld()) {
            // Boxes are drawn every frame. The distance text comes from onPreMotion, which
            // refreshes it every third tick.
            if (dragon.isToggled()) {
                for (Entity entity : mc.field_71441_e.field_72996_f) {
                    if (!(entity instanceof EntityDragon)) continue;

                    renderDragon((EntityDragon) entity, DRAGON_COLOR, e.partialTicks);
                }

                if (dragonDistance != -1.0)
                    InfoHud.add("&7Dragon: &" + distanceColor(dragonDistance) + (int) dragonDistance + "m");
            }

            if (enemies != null)
                for (InfoHud.Line r : enemies)
                    InfoHud.add(r);

            if (milkText != null)
                InfoHud.add(milkText);
        }
    }

    private static List<InfoHud.Line> enemies;

    /**
     * Alerts about a player, checking whether they are a teammate
     */
    private static void alert(EntityPlayer p, Alert a) {
        alert(p, a, Hypixel.sameTeam(p));
    }

    public static boolean isOwnBed(BlockPos pos) {
        return ModuleManager.enabled("Bed Wars") != null && whitelistOwnBed.isToggled()
                && ownBed != null && ownBed.equals(pos);
    }

    @SubscribeEvent
    public void onMouse(GuiScreenEvent.MouseInputEvent.Pre e) {
        Minecraft mc = mc();

        if (inGame && e.gui instanceof GuiChest) {
            // A plain left press on a shop page is cancelled and replaced by a middle click on the
            // same slot. Cancelling keeps the normal click from also going through.
            if (instantShop.isToggled() && Mouse.getEventButton() == 0 && Mouse.getEventButtonState()
                    && !GuiScreen.func_146272_n() && SHOPS.contains(lowerChest().func_70005_c_())) {
                Slot slot = PlayerUtils.chestSlotUnderMouse((GuiChest) e.gui, lowerChest().func_70302_i_());

                if (slot != null) {
                    ScriptProtected.guiClick(slot.field_75222_d, 2, 3); // middle click
                    e.setCanceled(true); // cancel event
                }
            }

            if (!scrollToDepositWithdraw.isToggled())
                return;

            final int wheel = Mouse.getEventDWheel();
            if (wheel == 0)
                return;

            IInventory chest = lowerChest();

            int containerSlots = chest.func_70302_i_();
            // Only 27-slot chests are handled. Their container puts the player's 36 inventory
            // slots at 27..62, which is why deposit scans from containerSlots to containerSlots +
            // 36.
            if (containerSlots == 27) { // only work in deposit/withdraw chest
                // 0 to 26: chest
                // 27 to 62: player inventory (includes hotbar)

                if (wheel > 0) { // deposit
                    int i = containerSlots;
                    for (; i < containerSlots + 36; i++) {
                        ItemStack stack = mc.field_71439_g.field_71070_bA.func_75139_a(i).func_75211_c();
                        if (stack != null && RESOURCES.contains(stack.func_77973_b())) {
                            ScriptProtected.guiClick(i, 0, 1);
                            return;
                        }
                    }
                } else { // withdraw
                    int i = 0;
                    for (; i < containerSlots; i++) {
                        ItemStack stack = chest.func_70301_a(i);
                        if (stack != null && RESOURCES.contains(stack.func_77973_b())) {
                            ScriptProtected.guiClick(i, 0, 1);
                            return;
                        }
                    }
                }
            }
        }
    }

    private static IInventory lowerChest() {
        return ((ContainerChest) mc().field_71439_g.field_71070_bA).func_85151_d();
    }

    public static void onGameStartChat(ClientChatReceivedEvent e, String s, boolean bedWars, boolean bedEsp,
            boolean autoWho) {
        // Stops at the first matching line, so one chat message triggers the start actions once.
        for (String line : START_LINES) {
            if (s.contains(line)) {
                AutoWhoModule.bedWarsAt = System.currentTimeMillis();

                if (bedWars) {
                    // Flagged sets are cleared only when the Bed Wars module itself is on. With
                    // only bed ESP on, they carry over.
                    reset();

                    for (Alert a : Alert.values())
                        if (a.hasSet())
                            a.flagged.clear();
                }

                if (bedWars || bedEsp) { // find bed location
                    ownBed = null;
                    Executor.POOL.execute(BedWarsModule::findBedLater);
                }

                if (autoWho)
                    AutoWhoModule.request();

                break;
            }
        }
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        final Minecraft mc = mc();

        // Party messages queued by alert() are sent here, on the next pre-motion, and only one is
        // kept. A newer alert within the same tick overwrites the older one.
        if (partyMessage != null) {
            PlayerUtils.sendChatMessage("/pc " + partyMessage);
            partyMessage = null;
        }

        // inGame is refreshed every call, so the render and mouse handlers follow the last
        // pre-motion result.
        if (!(inGame = Hypixel.bedwars(2))) {
            return;
        }

        // The player scan runs every third tick.
        if (mc.field_71439_g.field_70173_aa % 3 == 0) {
            final HashSet<Integer> ids = new HashSet<>();
            final ArrayList<EntityPlayer> list = new ArrayList<>();

            for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
                if (p == mc.field_71439_g
                        || p.field_70725_aQ != 0 // dying
						|| Hypixel.info(p) == null
						|| !ids.add(p.func_145782_y()))
                    continue;

                final boolean teammate = Hypixel.sameTeam(p);
                if (closestEnemy.isNotDefault() && ownBed != null && !teammate && !BotCheck.isBot(p, false)) {
                    list.add(p);
                }

                // alert once when a player starts matching an alert
                final int id = p.func_145782_y();
                ItemStack held = p.func_70694_bm();

                for (Alert a : Alert.values())
                    if (a.hasSet()) {
                        if (a.flagged.contains(id)) {
                            // A non-permanent alert is unflagged once the player stops matching,
                            // so it can fire again later. Permanent alerts stay flagged until game
                            // start clears the sets.
                            if (!a.permanent && !a.matches(p, held, teammate)) {
                                if (!a.permanent)
                                    a.flagged.remove(id);
                            }

                        } else if (a.matches(p, held, teammate)) {
                            a.flagged.add(id);

                            // The player is flagged even when the alert's button is off. Turning
                            // the button on later does not announce players who already match.
                            if (a.shouldAlert())
                                alert(p, a, teammate);
                        }
                    }
            }

            enemies.clear();
            if (!list.isEmpty()) {
                boolean byBed = Hypixel.state == Hypixel.State.BEDWARS_GAME_BED;
                list.sort((a, b) -> compare(byBed, a, b));

                // Shows at most the slider value, and fewer if fewer enemies are known. For
                // example, a slider of 3 with 2 enemies gives 2 lines.
                int n = Math.min((int) closestEnemy.getInput(), list.size());
                for (int i = 0; i < n; i++) {
                    EntityPlayer p = list.get(i);

                    // The list is sorted by squared distance, but the shown value is the real
                    // distance, so the bed case takes the square root here.
                    double d = byBed ? Math.sqrt(p.func_174818_b(ownBed)) : p.func_70032_d(mc.field_71439_g);
                    enemies.add(InfoHud.line(p.func_145748_c_().func_150260_c(),
                            ChatCommands.distance(d, false), p.func_70694_bm()));
                }
            }

            if (dragon.isToggled()) {
                // -1.0 means no dragon was found. The squared distance is compared while
                // searching, and the root is taken once at the end.
                double nearestDistSq = -1.0;

                for (Entity entity : mc.field_71441_e.field_72996_f) {
                    if (!(entity instanceof EntityDragon)) continue;

                    final double distSq = mc.field_71439_g.func_70068_e(entity);
                    if (nearestDistSq == -1.0 || distSq < nearestDistSq) {
                        nearestDistSq = distSq;
                    }
                }

                dragonDistance = nearestDistSq;
                if (nearestDistSq != -1.0)
                    dragonDistance = Math.sqrt(dragonDistance);
            }
        }

        if (milkTicks != 0) {
            // Counts down from 600. For example, 600 shows "30.0s" and 10 shows "0.5s". At zero it
            // jumps to -40 and counts back up, showing Finished until it reaches 0 and the text is
            // cleared.
            if (milkTicks > 0) {
                milkText = "&7Magic Milk: &a" + Strings.round(milkTicks / 20.0, 1) + "s"; // 1s per 20 ticks

                if (--milkTicks == 0)
                    milkTicks = -40; // display &cFinished for 2 seconds

            } else { // counting up after finishing
                milkText = ++milkTicks == 0 ? null : "&7Magic milk: &cFinished";
            }
        }
    }

    @Override
    public void guiButtonToggled(ButtonSetting b) {
        // Switching a feature off clears its state, so the HUD does not keep stale text.
        if (!b.isToggled()) {
            if (b == dragon) {
                dragonDistance = -1;

            } else if (b == magicMilkTimer) {
                milkText = null;
                milkTicks = 0;
            }
        }
    }

    private static void findBedLater() {
        try {
            Thread.sleep(1000L);
            findBed();

            // Stops when the world is gone, since findBed would find nothing. Otherwise one more
            // try runs 2.5 s later.
            if (ownBed != null || mc().field_71441_e == null)
                return;

            // retry after a longer delay
            Thread.sleep(2500L);
            findBed();

        } catch (InterruptedException ex) { }

        Module bedWars = ModuleManager.get("Bed Wars");
        // Complains only if the bed is still unknown, the whitelist is on, and the player is still
        // in a game.
        if (BedWarsModule.ownBed == null && BedWarsModule.whitelistOwnBed.isToggled()
                && Hypixel.bedwars(2)) {
            Chat.moduleMessage(bedWars, "&cCouldn't find bed location!");
        }
    }

    private static void alert(EntityPlayer p, Alert a, boolean teammate) {
        final Minecraft mc = mc();

        // Teammates are dropped before any interval bookkeeping, so they never use up an interval
        // slot.
        if (ignoreTeammates.isToggled() && teammate) return;

        final long now = System.currentTimeMillis();
        // The interval is kept per player UUID and per alert, with the slider in seconds. With a
        // slider of 5, the same alert for the same player is muted for 5000 ms. At 0 nothing is
        // throttled and lastAlerts is never written.
        if (alertInterval.getInput() > 0.0) {
            HashMap<Alert, Long> map = lastAlerts.get(p.func_110124_au());

            if (map == null) { // first time
                map = new HashMap<>();
            } else {
                Long last = map.get(a);
                // abs also mutes alerts when the clock has stepped backwards.
                if (last != null && Math.abs(now - last.longValue()) <= alertInterval.getInput() * 1000.0) {
                    return;
                }
            }

            map.put(a, now);
            lastAlerts.put(p.func_110124_au(), map);
        }

        final double d = mc.field_71439_g.func_70032_d(p);
        final String name = p.func_145748_c_().func_150260_c();
        final String s = name + " " + a.text + " " + ChatCommands.distance(d, true);

        Chat.print(s);

        // Party chat and the ping are each limited to one per 1500 ms across all players and
        // alerts.
        if (sendPartyChat.isToggled() && now - lastParty > 1500L && Hypixel.onHypixel()) {
            partyMessage = Chat.strip(Chat.color(s));
            lastParty = now;
        }

        if (shouldPing.isToggled() && now - lastPing > 1500L) {
            PlayerUtils.ping();
            lastPing = now;
        }

        if (ScriptManager.events != null)
            ScriptEvents.bedWarsAlert(a.name(), p);
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc().field_71439_g)
            reset();
    }

    @Override
    public void onEnable() {
        enemies = new ArrayList<>((int) closestEnemy.getMax());
    }

    /**
     * Colour codes by distance in blocks. For example, 20 gives 'c', 40 gives '6' and 200 gives
     * '2'.
     */
    private static char distanceColor(double d) {
        if (d <= 25) {
            return 'c';
        } else if (d <= 50) {
            return '6';
        } else if (d <= 75) {
            return 'e';
        } else if (d <= 125) {
            return 'a';
        } else {
            return '2';
        }
    }

    /**
     * Reset (but not destroy) non-persistent data
     */
    private static void reset() {
        inGame = false;
        milkTicks = 0;
        lastPing = 0L;
        dragonDistance = -1.0;
        obsidianPlaced.clear();
        lastAlerts.clear();
        milkText = null;
        partyMessage = null;

        // The list object is kept because it is created in onEnable and reused.
        if (enemies != null)
            enemies.clear();
    }

    /**
     * Draws an outline box around the dragon
     */
    private static void renderDragon(EntityDragon dragon, int color, float partialTicks) {
        final RenderManager rm = mc().func_175598_ae();
        // Interpolating between the previous and current position by partialTicks and subtracting
        // the render offset gives a camera-relative position, so the box moves smoothly between
        // ticks.
        final double x = dragon.field_70142_S + (dragon.field_70165_t - dragon.field_70142_S) * partialTicks
                - rm.field_78730_l;
        final double y = dragon.field_70137_T + (dragon.field_70163_u - dragon.field_70137_T) * partialTicks
                - rm.field_78731_m;
        final double z = dragon.field_70136_U + (dragon.field_70161_v - dragon.field_70136_U) * partialTicks
                - rm.field_78728_n;

        // The box is widened by 2 blocks on each horizontal side, and its top is lowered by 3.
        AxisAlignedBB bb = dragon.func_174813_aQ().func_72314_b(2, 0, 2);
        AxisAlignedBB box = new AxisAlignedBB(
                bb.field_72340_a - dragon.field_70165_t + x, // minX
                bb.field_72338_b - dragon.field_70163_u + y, // minY
                bb.field_72339_c - dragon.field_70161_v + z, // minZ
                bb.field_72336_d - dragon.field_70165_t + x, // maxX
                bb.field_72337_e - dragon.field_70163_u + y - 3.0D, // maxY
                bb.field_72334_f - dragon.field_70161_v + z); // maxZ

        // GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give ordinary alpha blending.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // Depth test and depth writes are off so the outline shows through blocks. Every state
        // changed here is restored at the end.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);

        // Unpacks ARGB. DRAGON_COLOR is opaque, so a = 1.0 and r = 214 / 255 ≈ 0.84.
        final float a = (float) (color >> 24 & 0xff) / 255F;
        final float r = (float) (color >> 16 & 0xff) / 255F;
        final float g = (float) (color >> 8 & 0xff) / 255F;
        final float b = (float) (color & 0xff) / 255F;
        GlStateManager.func_179131_c(r, g, b, a);

        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glLineWidth(2.0F);
        RenderGlobal.func_181561_a(box);

        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        RenderUtils.resetColor();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static void findBed() {
        Minecraft mc = mc();
        // ownBed is cleared on the game thread before this search starts, so a failed search
        // leaves it null rather than keeping the last game's bed.

        // Scans 21 layers from +10 down to -10 around the player, each 51 by 51, which is 54,621
        // positions. The first bed foot found wins, so higher beds are preferred.
        for (int i = 10; i >= -10; i--) {
            for (int j = -25; j <= 25; j++) {
                for (int k = -25; k <= 25; k++) {
                    // Checked at every position because this runs off-thread and the world can be
                    // unloaded mid-scan.
                    if (mc.field_71441_e == null) {
                        return;
                    }

                    BlockPos pos = new BlockPos(
                            mc.field_71439_g.field_70165_t + j,
                            mc.field_71439_g.field_70163_u + i,
                            mc.field_71439_g.field_70161_v + k);

                    IBlockState state = mc.field_71441_e.func_180495_p(pos);
                    if (state.func_177230_c() == Blocks.field_150324_C
                            && state.func_177229_b(BlockBed.field_176472_a) == BlockBed.EnumPartType.FOOT) {
                        BedWarsModule.ownBed = pos;
                        return;
                    }
                }
            }
        }
    }

}
