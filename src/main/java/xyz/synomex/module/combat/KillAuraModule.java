package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Irc;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.movement.NoSlowModule;
import xyz.synomex.module.player.BedAuraModule;
import xyz.synomex.module.render.DamageTagsModule;
import xyz.synomex.module.render.TargetHudModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.Animation;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.KeyUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationUtils;

/*
 * Picks the nearest valid entity in range each tick (onPreUpdate), turns the server rotation to it
 * (getRotations), and after the movement packet of the tick (onPostMotion) attacks at the APS rate
 * with a swing, then autoblocks:
 *  Vanilla - the client really uses the sword;
 *  Fake    - the block is only drawn;
 *  Packet  - the server is told the sword is in use while the client is not (drawn as Fake), so
 *            KillAura applies the use slowdown itself (slowedThisTick).
 * The block is let go for each hit and taken up again after it.
 */
public class KillAuraModule extends Module {

    public static final class Target {
        public final Entity entity;
        public final boolean living;

        Target(Entity entity) {
            this.entity = entity;
            this.living = entity instanceof EntityLivingBase;
        }
    }

    public enum AutoBlock {
        Disabled(false), Vanilla(false), Fake(false), Packet(true);

        // the block exists only as packets to the server
        public final boolean packet;

        AutoBlock(boolean packet) {
            this.packet = packet;
        }
    }

    public static KillAuraModule instance;

    public static SliderSetting range, aps, autoBlockSetting;
    public static ButtonSetting attackMobs, disableSprintMidair, ignoreTeammates, requireMouseDown, weaponOnly;

    public static Target target;
    public static AutoBlock autoBlock = AutoBlock.Disabled;

    public static boolean disabled = true;
    public static boolean bedAuraRotated;
    public static boolean slowedThisTick;

    // an autoblock is going (in any mode)
    private static boolean blocking;
    // the server was last told that the sword is in use
    private static boolean serverBlocking;
    // a block packet went out this tick; a slot change after it waits for the next tick
    private static boolean blockedThisTick;
    private static boolean slotResync;
    // BedAura has this tick
    private static boolean paused;

    private static int forcedAttacks;
    private static long nextAttack;

    // TargetHUD of the last target, faded out once it is gone
    private static final Animation fade = new Animation(200);
    private static String hudName;
    private static float hudHealth;
    private static double hudRatio;
    private static boolean fading;

    public KillAuraModule(int key) {
        super("KillAura", Category.combat, key);
        instance = this;
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        range = (SliderSetting) ModuleManager.setting(this, "Range");
        aps = (SliderSetting) ModuleManager.setting(this, "APS");
        autoBlockSetting = (SliderSetting) ModuleManager.setting(this, "Autoblock");
        attackMobs = (ButtonSetting) ModuleManager.setting(this, "Attack mobs");
        disableSprintMidair = (ButtonSetting) ModuleManager.setting(this, "Disable sprint midair");
        ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
        requireMouseDown = (ButtonSetting) ModuleManager.setting(this, "Require mouse down");
        weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");

        guiUpdate();
    }

    @Override
    public void guiUpdate() {
        AutoBlock mode = AutoBlock.values()[(int) autoBlockSetting.getInput()];
        if (mode != autoBlock) {
            stopBlocking(false);
            autoBlock = mode;
        }
    }

    @Override
    public void onEnable() {
        disabled = false;
        nextAttack = 0;
        forcedAttacks = 0;
    }

    @Override
    public void onDisable() {
        stopBlocking(false);
        target = null;
        disabled = true;
        paused = false;
        bedAuraRotated = false;
        slowedThisTick = false;
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc().field_71439_g) {
            target = null;
            blocking = false;
            serverBlocking = false;
        }
    }

    public static boolean hasTarget() {
        return target != null;
    }

    /** The next n attacks go out at once, whatever the rate or Hit Select say. */
    public static void forceAttacks(int n) {
        forcedAttacks = Math.max(forcedAttacks, n);
    }

    @Override
    public Entity getTarget() {
        return target == null ? null : target.entity;
    }

    // from the eyes to the nearest point of the entity's hitbox
    private static double distance(Entity entity) {
        Minecraft mc = mc();
        Vec3 eyes = mc.field_71439_g.func_174824_e(1.0F);
        float border = entity.func_70111_Y();
        AxisAlignedBB box = entity.func_174813_aQ();
        double x = Math.max(box.field_72340_a - border, Math.min(eyes.field_72450_a, box.field_72336_d + border));
        double y = Math.max(box.field_72338_b - border, Math.min(eyes.field_72448_b, box.field_72337_e + border));
        double z = Math.max(box.field_72339_c - border, Math.min(eyes.field_72449_c, box.field_72334_f + border));
        double dx = eyes.field_72450_a - x, dy = eyes.field_72448_b - y, dz = eyes.field_72449_c - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    private static boolean valid(EntityLivingBase e) {
        Minecraft mc = mc();
        if (e == mc.field_71439_g || e.field_70725_aQ != 0 || !e.func_70089_S() || AntiBotModule.ignored(e)) return false;
        if (e instanceof EntityPlayer) {
            if (PlayerUtils.isFriend((EntityPlayer) e) || BotCheck.isBot(e)) return false;
        } else if (!attackMobs.isToggled() || !DamageTagsModule.isMob(e)) return false;
        return !ignoreTeammates.isToggled() || !Hypixel.sameTeam(e);
    }

    private static EntityLivingBase findTarget() {
        Minecraft mc = mc();
        EntityLivingBase found = null;
        double best = range.getInput();
        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (!(entity instanceof EntityLivingBase) || !valid((EntityLivingBase) entity)) continue;
            double d = distance(entity);
            if (d <= best) {
                best = d;
                found = (EntityLivingBase) entity;
            }
        }
        return found;
    }

    @Override
    public void onPreUpdate() {
        paused = !BedAuraModule.allowsKillAura(false);
        if (paused) return;

        EntityLivingBase found = null;
        if (!Overlay.screenOpen() && (!requireMouseDown.isToggled() || Mouse.isButtonDown(0))
                && (!weaponOnly.isToggled() || PlayerUtils.holdingWeapon())) {
            found = findTarget();
        }
        if (found == null) target = null;
        else if (target == null || target.entity != found) target = new Target(found);
    }

    @Override
    public float[] getRotations(float yaw, float pitch) {
        if (!isEnabled() || target == null || paused) return null;
        float[] rotations = RotationUtils.toEntityFixed(target.entity, yaw, pitch);
        // Displace's KillAura option: a hit goes out this tick, turned aside as a manual displace is
        if (DisplaceModule.queued) {
            rotations[0] += DisplaceModule.offset();
            DisplaceModule.startBlink();
            forceAttacks(1);
        }
        return rotations;
    }

    @Override
    public void onPostPlayerInput() {
        slowedThisTick = false;
        // the server thinks the sword is in use while the client does not slow down by itself
        if (blocking && autoBlock.packet && !mc().field_71439_g.func_71039_bw()) {
            NoSlowModule.slowdown();
            slowedThisTick = true;
        }
    }

    @Override
    public void onPostMotion() {
        Minecraft mc = mc();
        if (bedAuraRotated) {
            // BedAura turned the server this tick
            bedAuraRotated = false;
            return;
        }
        if (paused) return;
        if (target == null) {
            stopBlocking(false);
            return;
        }

        long now = System.currentTimeMillis();
        boolean forced = forcedAttacks > 0;
        // eating or drawing a bow is left alone; only KillAura's own block is let go for a hit
        boolean busy = mc.field_71439_g.func_71039_bw() && !(blocking && autoBlock == AutoBlock.Vanilla);
        if ((forced || now >= nextAttack) && !busy && distance(target.entity) <= range.getInput()
                && BedAuraModule.allowsKillAura(true)
                && (forced || !HitSelectModule.holdForKillAura(target.entity))) {
            unblockForHit();
            PlayerUtils.attack(target.entity, false);
            Irc.onKillAuraHit();
            if (forced) forcedAttacks--;
            // from when the hit was due (unless a tick or more late), so the 50 ms ticks do not slow the rate
            long due = now >= nextAttack && now - nextAttack < 50 ? nextAttack : now;
            nextAttack = due + (long) (1000.0 / aps.getInput());
        }

        if (autoBlock != AutoBlock.Disabled && PlayerUtils.holdingSword()) setBlocking(true, autoBlock.packet);
        else stopBlocking(false);
    }

    private static void unblockForHit() {
        Minecraft mc = mc();
        if (!blocking) return;
        if (autoBlock == AutoBlock.Vanilla) {
            if (mc.field_71439_g.func_71039_bw()) mc.field_71442_b.func_78766_c(mc.field_71439_g);
        } else if (autoBlock.packet && serverBlocking) {
            releasePacket();
        }
    }

    private static void releasePacket() {
        PacketUtils.send(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.field_177992_a, EnumFacing.DOWN));
    }

    /**
     * Blocks with the held sword. With packet the server alone is told (a use packet); otherwise
     * the Vanilla mode uses the sword on the client. Fake draws the block only.
     */
    public static void setBlocking(boolean block, boolean packet) {
        Minecraft mc = mc();
        if (!block) {
            stopBlocking(false);
            return;
        }
        if (packet) {
            if (!serverBlocking) {
                PacketUtils.send(new C08PacketPlayerBlockPlacement(mc.field_71439_g.func_70694_bm()));
                blockedThisTick = true;
            }
        } else if (autoBlock == AutoBlock.Vanilla) {
            if (!mc.field_71439_g.func_71039_bw()) {
                mc.field_71442_b.func_78769_a(mc.field_71439_g, mc.field_71441_e, mc.field_71439_g.func_70694_bm());
                blockedThisTick = true;
            }
            // held, or the game lets go of the sword on its next tick
            KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), true);
        }
        if (autoBlock != AutoBlock.Disabled) blocking = true;
    }

    /**
     * Ends KillAura's block. slotChange: the caller is about to change the held slot, which ends
     * the block on the server, so no release packet is sent for a packet block.
     *
     * @return true if there was a block to end
     */
    public static boolean stopBlocking(boolean slotChange) {
        if (!blocking) return false;
        Minecraft mc = mc();
        blocking = false;
        if (autoBlock == AutoBlock.Vanilla) {
            if (!GameSettings.func_100015_a(mc.field_71474_y.field_74313_G)) KeyUtils.release(mc.field_71474_y.field_74313_G);
            if (mc.field_71439_g != null && mc.field_71439_g.func_71039_bw()) mc.field_71442_b.func_78766_c(mc.field_71439_g);
        } else if (serverBlocking && !slotChange && mc.field_71439_g != null) {
            releasePacket();
        }
        return true;
    }

    @Override
    public boolean isFakeBlocking() {
        return isEnabled() && blocking && (autoBlock == AutoBlock.Fake || autoBlock.packet);
    }

    @Override
    public boolean onSendPacket(Packet<?> packet) {
        if (packet instanceof C08PacketPlayerBlockPlacement) {
            C08PacketPlayerBlockPlacement p = (C08PacketPlayerBlockPlacement) packet;
            if (p.func_149568_f() == 255 && ItemUtils.isSword(p.func_149574_g())) serverBlocking = true;
        } else if (packet instanceof C07PacketPlayerDigging) {
            if (((C07PacketPlayerDigging) packet).func_180762_c() == C07PacketPlayerDigging.Action.RELEASE_USE_ITEM)
                serverBlocking = false;
        }
        return true;
    }

    @Override
    public boolean allowHeldItemPacket() {
        if (blockedThisTick) {
            // a slot change right after this tick's block: sent at the start of the next tick
            slotResync = true;
            return false;
        }
        // a slot change ends the use on the server
        serverBlocking = false;
        return true;
    }

    @Override
    public boolean consumeSlotResync() {
        // asked at the start of each player tick
        blockedThisTick = false;
        if (!slotResync) return false;
        slotResync = false;
        return true;
    }

    @Override
    public boolean onReceivePacket(Packet packet, INetHandler netHandler) {
        // the server replacing the held stack ends its use there; the block is sent again
        Minecraft mc = mc();
        if (!serverBlocking || mc.field_71439_g == null) return true;
        if (packet instanceof S2FPacketSetSlot) {
            S2FPacketSetSlot p = (S2FPacketSetSlot) packet;
            if (p.func_149175_c() == 0 && p.func_149173_d() == 36 + mc.field_71439_g.field_71071_by.field_70461_c)
                serverBlocking = false;
        } else if (packet instanceof S30PacketWindowItems) {
            if (((S30PacketWindowItems) packet).func_148911_c() == 0) serverBlocking = false;
        }
        return true;
    }

    @Override
    public void onKnockback(S12PacketEntityVelocity packet, long now) {
        // hit back at once
        if (target != null) nextAttack = 0;
    }

    /** Draws the TargetHUD for the target, once per render tick while in a world. */
    public static void onRenderTick() {
        if (ModuleManager.enabled("TargetHUD") == null || TargetHudModule.mode == TargetHudModule.Mode.Disabled
                || !Overlay.canRender()) return;
        if (target != null && target.living) {
            EntityLivingBase e = (EntityLivingBase) target.entity;
            hudName = e.func_145748_c_().func_150260_c();
            hudHealth = e.func_110143_aJ();
            hudRatio = Math.min(hudHealth / e.func_110138_aP(), 1);
            fading = false;
            TargetHudModule.render(null, hudName, hudHealth, hudRatio);
        } else if (hudName != null) {
            if (!fading) {
                fading = true;
                fade.start();
            }
            TargetHudModule.render(fade, hudName, hudHealth, hudRatio);
            if (fade.value >= 255) {
                hudName = null;
                fading = false;
            }
        }
    }
}
