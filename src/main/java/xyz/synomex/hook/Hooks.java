package xyz.synomex.hook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.ThreadQuickExitException;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.potion.Potion;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.ForgeHooks;

import xyz.synomex.client.Account;
import xyz.synomex.client.CapeLayer;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Irc;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.gui.Console;
import xyz.synomex.mixin.IEntityPlayerSP;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.dev.DebugAcModule;
import xyz.synomex.module.dev.TestModule;
import xyz.synomex.module.dev.ViewPacketsModule;
import xyz.synomex.module.render.AntiDebuffModule;
import xyz.synomex.module.render.AntiShuffleModule;
import xyz.synomex.module.render.CameraModules;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.SwapSlot;

@SuppressWarnings({ "unused", "unchecked" })
public final class Hooks {

    private static final Minecraft mc = Minecraft.func_71410_x();

    public static boolean spoofingItemAsFist;
    public static boolean resetAnimationProgress;
    public static int stopSpoofTick;
    public static int extraSpoofTicks;
    public static boolean spoofingItem;

    private Hooks() {
        // 私有构造函数，防止实例化
    }


    private static Module on(String moduleName) {
        return ModuleManager.enabled(moduleName);
    }

    private static Module any(String moduleName) {
        return ModuleManager.get(moduleName);
    }

    public static String renderString(String s) {
        if (s == null) {
            return null;
        }
        Module nh = any("Name Hider");
        if (mc.field_71439_g != null && nh != null && nh.isEnabled()) {
            String uname = Console.nick.isEmpty()
                    ? mc.field_71439_g.func_70005_c_()
                    : Console.nick;
            if (s.length() >= uname.length()) {
                s = s.replace(uname, ChatCommands.nameHider);
            }
        }
        Module antiShuffle = AntiShuffleModule.instance;
        if (antiShuffle != null && antiShuffle.isEnabled()) {
            s = s.replace("\u00A7k", "");
        }
        return s;
    }

    public static void onUpdate() {
        preUpdate();
        float[] rot = RotationManager.request(RotationManager.lastYaw, RotationManager.lastPitch);
        if (rot == null) {
            RotationManager.rotating = false;
        } else {
            RotationManager.set(rot);
            RotationManager.rotating = true;
        }
    }

    private static void preUpdate() {
        Hypixel.tick();
        PlayerUtils.onPlayerUpdate();
        Module m;
        if ((m = on("Chat Commands")) != null) {
            ChatCommands.tick();
        }
        // 核心排序模块
        String[] coreOrder = { "Displace", "KillAura",
                "Scaffold", "SafeWalk", "NoSlow" };
        for (String name : coreOrder) {
            if ((m = on(name)) != null) {
                m.onPreUpdate();
            }
        }
        // 始终执行型
        if ((m = any("Hitbox")) != null) {
            m.onPreUpdateAlways();
        }
        if ((m = any("AntiFireball")) != null) {
            m.onPreUpdateAlways();
        }
        // 剩余模块
        String[] rest = { "BedAura", "AutoRod", "Long Jump",
                "InvManager", "WoolWars", "AutoClicker",
                "AutoRequeue", "AutoWho", "Lag Range",
                "Limbo", "AutoLadder", "Water Bucket",
                "WTap", "Stasis", "Sprint" };
        for (String name : rest) {
            if ((m = on(name)) != null) {
                m.onPreUpdate();
            }
        }
        if (ScriptManager.events != null) {
            ScriptEvents.preUpdate();
        }
    }

    public static void onUpdateWalkingPlayer() {
        EntityPlayerSP player = mc.field_71439_g;
        IEntityPlayerSP acc = (IEntityPlayerSP) player;
        try {
            float yaw, pitch;
            if (RotationManager.rotating) {
                yaw = RotationManager.serverYaw;
                pitch = RotationManager.serverPitch;
            } else if (RotationManager.wasRotating) {
                yaw = RotationManager.serverYaw - RotationManager.serverYaw % 360.0F
                        + player.field_70177_z % 360.0F;
                pitch = player.field_70125_A;
                player.field_71163_h = yaw;
                player.field_71154_f = yaw;
                player.field_70126_B = player.field_71163_h;
                player.field_70177_z = player.field_71163_h;
            } else {
                yaw = player.field_70177_z;
                pitch = player.field_70125_A;
            }
            MotionEvent m = new MotionEvent(
                    player.field_70165_t,
                    player.func_174813_aQ().field_72338_b,
                    player.field_70161_v,
                    yaw,
                    pitch,
                    player.field_70122_E,
                    player.func_70051_ag(),
                    player.func_70093_af());
            preMotion(m);
            if (yaw != m.yaw || pitch != m.pitch) {
                yaw = m.yaw;
                pitch = m.pitch;
                RotationManager.serverYaw = yaw;
                RotationManager.serverPitch = pitch;
                RotationManager.rotating = true;
            }
            boolean sprint = m.sprinting;
            if (sprint != acc.getServerSprintState()) {
                if (sprint) {
                    mc.func_147114_u().func_147297_a(
                            new C0BPacketEntityAction(player, C0BPacketEntityAction.Action.START_SPRINTING));
                } else {
                    mc.func_147114_u().func_147297_a(
                            new C0BPacketEntityAction(player, C0BPacketEntityAction.Action.STOP_SPRINTING));
                }
                acc.setServerSprintState(sprint);
            }
            boolean sneak = m.sneaking;
            if (sneak != acc.getServerSneakState()) {
                if (sneak) {
                    mc.func_147114_u().func_147297_a(
                            new C0BPacketEntityAction(player, C0BPacketEntityAction.Action.START_SNEAKING));
                } else {
                    mc.func_147114_u().func_147297_a(
                            new C0BPacketEntityAction(player, C0BPacketEntityAction.Action.STOP_SNEAKING));
                }
                acc.setServerSneakState(sneak);
            }
            Module freecam = any("Freecam");
            if (mc.func_175606_aa() == player || (freecam != null && freecam.isFreecamActive())) {
                float prevYaw = acc.getLastReportedYaw();
                float prevPitch = acc.getLastReportedPitch();
                if (RotationManager.rotating) {
                    RotationManager.updateBody(yaw);
                }
                RotationManager.wasRotating = RotationManager.rotating;
                RotationManager.setLast(yaw, pitch, prevPitch);
                double dx = m.x - acc.getLastReportedPosX();
                double dy = m.y - acc.getLastReportedPosY();
                double dz = m.z - acc.getLastReportedPosZ();
                double dYaw = yaw - prevYaw;
                double dPitch = pitch - prevPitch;
                int ticks = acc.getPositionUpdateTicks();
                boolean pos = dx * dx + dy * dy + dz * dz > 9.0E-4D || ticks >= 20;
                boolean rot = dYaw != 0.0D || dPitch != 0.0D;
                if (player.field_70154_o == null) {
                    if (pos && rot) {
                        player.field_71174_a.func_147297_a(
                                new C03PacketPlayer.C06PacketPlayerPosLook(m.x, m.y, m.z, yaw, pitch, m.onGround));
                    } else if (pos) {
                        player.field_71174_a.func_147297_a(
                                new C03PacketPlayer.C04PacketPlayerPosition(m.x, m.y, m.z, m.onGround));
                    } else if (rot) {
                        player.field_71174_a.func_147297_a(
                                new C03PacketPlayer.C05PacketPlayerLook(yaw, pitch, m.onGround));
                    } else {
                        player.field_71174_a.func_147297_a(new C03PacketPlayer(m.onGround));
                    }
                } else {
                    player.field_71174_a.func_147297_a(
                            new C03PacketPlayer.C06PacketPlayerPosLook(
                                    player.field_70159_w,
                                    -999.0D,
                                    player.field_70179_y,
                                    yaw,
                                    pitch,
                                    m.onGround));
                    pos = false;
                }
                if (pos) {
                    acc.setLastReportedPosX(m.x);
                    acc.setLastReportedPosY(m.y);
                    acc.setLastReportedPosZ(m.z);
                    acc.setPositionUpdateTicks(0);
                } else {
                    acc.setPositionUpdateTicks(ticks + 1);
                }
                if (rot) {
                    acc.setLastReportedYaw(yaw);
                    acc.setLastReportedPitch(pitch);
                }
                postMotion();
            }
        } catch (Exception ignored) {
        }
    }

    private static void preMotion(MotionEvent m) {
        PlayerUtils.onPreMotion(m);
        Module mod;
        if ((mod = on("WTap")) != null) {
            mod.onPreMotion(m);
        }
        if ((mod = on("BedAura")) != null) {
            mod.onPreMotion(m);
        }
        if ((mod = any("Tower")) != null) {
            mod.onPreMotionAlways(m);
        }
        String[] others = {
                "Scaffold", "NoSlow", "InvMove",
                "Bhop", "Long Jump", "Speed",
                "AutoPlace", "Freecam", "NoFall",
                "Speed Builders", "Bed Wars",
                "AntiCheat", "Duels Stats"
        };
        for (String s : others) {
            if ((mod = on(s)) != null) {
                mod.onPreMotion(m);
            }
        }
        if (ScriptManager.events != null) {
            ScriptEvents.preMotion(m);
        }
        // 最后处理疾跑
        if ((mod = on("Sprint")) != null) {
            mod.onPreMotion(m);
        }
    }

    private static void postMotion() {
        String[] seq = { "Displace", "KillAura",
                "NoSlow", "InvMove", "AutoBlock" };
        Module mod;
        for (String s : seq) {
            if ((mod = on(s)) != null) {
                mod.onPostMotion();
            }
        }
        if (ScriptManager.events != null) {
            ScriptEvents.postMotion();
        }
    }

    public static void onPlayerSlowdown() {
        Module ns = any("NoSlow");
        if (ns != null && ns.onPlayerSlowdown()) {
            return;
        }
        mc.field_71439_g.field_71158_b.field_78902_a *= 0.2F;
        mc.field_71439_g.field_71158_b.field_78900_b *= 0.2F;
    }

    public static void onUpdateEntityActionState() {
        Module mod;
        if ((mod = on("Jump Reset")) != null) {
            mod.onUpdateEntityActionState();
        }
    }

    public static void postPlayerInput() {
        Module mod;
        if ((mod = any("Scaffold")) != null) {
            mod.onPostPlayerInputAlways();
        }
        if ((mod = any("Tower")) != null) {
            mod.onPostPlayerInputAlways();
        }
        String[] seq = { "Freecam", "KillAura",
                "Bhop", "NoSlow", "SafeWalk",
                "Long Jump", "Dolphin", "AntiAFK",
                "InvMove", "TargetStrafe",
                "Stasis" };
        for (String s : seq) {
            if ((mod = on(s)) != null) {
                mod.onPostPlayerInput();
            }
        }
        if (ScriptManager.events != null) {
            ScriptEvents.postPlayerInput();
        }
        if (!RotationManager.movementFix()) {
            return;
        }
        if (!PlayerUtils.isMoving()) {
            return;
        }
        float moveYaw = MathHelper.func_76142_g(MoveUtils.moveYaw(mc.field_71439_g.field_70177_z));
        float bestDiff = -1.0F;
        float bestForward = 0.0F, bestStrafe = 0.0F;
        for (float v = -1.0F; v <= 1.0F; v += 1.0F) {
            for (float h = -1.0F; h <= 1.0F; h += 1.0F) {
                if (v == 0.0F && h == 0.0F) {
                    continue;
                }
                float yaw = MathHelper.func_76142_g(
                        MoveUtils.moveYaw(RotationManager.serverYaw, v, h));
                float d = Math.abs(MathHelper.func_76142_g(moveYaw - yaw));
                if (bestDiff == -1.0F || d < bestDiff) {
                    bestDiff = d;
                    bestForward = v;
                    bestStrafe = h;
                }
            }
        }
        float inputMagnitude = Math.max(Math.abs(mc.field_71439_g.field_71158_b.field_78900_b),
                Math.abs(mc.field_71439_g.field_71158_b.field_78902_a));
        mc.field_71439_g.field_71158_b.field_78900_b = bestForward * inputMagnitude;
        mc.field_71439_g.field_71158_b.field_78902_a = bestStrafe * inputMagnitude;
    }

    public static boolean onJump(EntityLivingBase entity) {
        if (entity != mc.field_71439_g) {
            return false;
        }
        mc.field_71439_g.field_70181_x = 0.42F;
        if (mc.field_71439_g.func_70644_a(Potion.field_76430_j)) {
            mc.field_71439_g.field_70181_x += (mc.field_71439_g.func_70660_b(Potion.field_76430_j).func_76458_c()
                    + 1) * 0.1F;
        }
        if (mc.field_71439_g.func_70051_ag()) {
            float f = RotationManager.movementYaw() * 0.017453292F;
            float boost = 0.2F;
            mc.field_71439_g.field_70159_w -= MathHelper.func_76126_a(f) * boost;
            mc.field_71439_g.field_70179_y += MathHelper.func_76134_b(f) * boost;
        }
        mc.field_71439_g.field_70160_al = true;
        ForgeHooks.onLivingJump(mc.field_71439_g);
        return true;
    }

    public static boolean stopOnEdge(Entity entity) {
        if (entity != mc.field_71439_g) {
            return entity.field_70122_E && entity.func_70093_af() && entity instanceof EntityPlayer;
        }
        if (!mc.field_71439_g.field_70122_E) {
            return false;
        }
        if (PlayerUtils.isAirBelow()) {
            Module tw = any("Tower");
            if (tw != null && !tw.allowsSafeWalk()) {
                return false;
            }
            Module sc = any("Scaffold");
            if (sc != null && sc.stopsOnEdge()) {
                return true;
            }
            Module sw = on("SafeWalk");
            if (sw != null && sw.stopsOnEdge()) {
                return true;
            }
        }
        return mc.field_71439_g.func_70093_af();
    }

    public static float getMovementYaw(Entity entity) {
        return (entity == mc.field_71439_g) ? RotationManager.movementYaw() : entity.field_70177_z;
    }

    public static boolean isBlocking(EntityPlayer player) {
        if (player == mc.field_71439_g && fakeBlocking() && PlayerUtils.holdingSword()) {
            return true;
        }
        return player.func_71039_bw() && player.func_71011_bu().func_77973_b().func_77661_b(player.func_71011_bu()) == EnumAction.BLOCK;
    }

    public static int getItemInUseCount(EntityPlayer player, int count) {
        if (player == mc.field_71439_g && fakeBlocking() && PlayerUtils.holdingSword()) {
            return 1;
        }
        return count;
    }

    private static boolean fakeBlocking() {
        Module kill = any("KillAura");
        Module ab = any("AutoBlock");
        return (kill != null && kill.isFakeBlocking()) || (ab != null && ab.isFakeBlocking());
    }

    public static void onAttackSlowdown(Entity entity) {
        Module m;
        if ((m = on("Reduce")) != null) {
            m.onAttackSlowdown(entity);
            return;
        }
        if ((m = on("KeepSprint")) != null) {
            m.onAttackSlowdown(entity);
            return;
        }
        mc.field_71439_g.field_70159_w *= 0.6D;
        mc.field_71439_g.field_70179_y *= 0.6D;
        mc.field_71439_g.func_70031_b(false);
    }

    public static void getMouseOver() {
        if (mc.field_71439_g != null && mc.field_71441_e != null) {
            Module mod;
            if ((mod = on("GhostHand")) != null && mod.overrideMouseOver()) {
                return;
            }
            if ((mod = on("AimAssist")) != null && mod.overrideMouseOver()) {
                return;
            }
            Module ac = any("AutoClicker");
            if (ac != null && ac.isClickingForReach()) {
                if ((mod = any("Reach")) != null && mod.overrideMouseOver()) {
                    return;
                }
            }
        }
        if (mc.field_71460_t != null) {
            mc.field_71460_t.func_78473_a(1.0F);
        }
    }

    public static float getHurtCam() {
        return CameraModules.hurtCam();
    }

    public static boolean shouldCameraClip() {
        return CameraModules.shouldCameraClip();
    }

    public static float getRotationPitchHead(EntityLivingBase entity, float partialTicks) {
        if (entity == null) {
            return 0.0F;
        }
        if (entity != mc.field_71439_g) {
            return entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        }
        return RotationManager.headPitch(entity, partialTicks);
    }

    public static <E extends EntityLivingBase> void doRenderLayer(RendererLivingEntity<E> renderer, LayerRenderer<E> layer, E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        if (entity instanceof AbstractClientPlayer && layer instanceof LayerCape) {
            CapeLayer.render((RenderPlayer) renderer, (AbstractClientPlayer) entity, partialTicks);
            return;
        }
        layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    }

    public static ItemStack getItemToRender(ItemStack itemStack) {
        Object spoofed = spoofedItem();
        if (spoofed != null) {
            resetAnimationProgress = true;
            spoofingItem = true;
            if (spoofed.equals(0)) {
                itemStack = null;
                spoofingItemAsFist = true;
            } else {
                itemStack = (ItemStack) spoofed;
            }
        } else {
            if (spoofingItem) {
                itemStack = mc.field_71439_g.func_70694_bm();
                stopSpoofTick = mc.field_71439_g.field_70173_aa;
                extraSpoofTicks = 5;
            }
            if (extraSpoofTicks > 0) {
                resetAnimationProgress = true;
                if (mc.field_71439_g.field_70173_aa != stopSpoofTick) {
                    stopSpoofTick++;
                    extraSpoofTicks--;
                }
            }
            spoofingItemAsFist = false;
            spoofingItem = false;
        }
        return itemStack;
    }

    private static Object spoofedItem() {
        Module autoSwap = any("AutoSwap");
        Module scaffold = any("Scaffold");
        if (autoSwap != null && toggled(autoSwap, "Spoof item")
                && SwapSlot.Scaffold.slot != -1 && scaffold != null && scaffold.isScaffolding()) {
            if (SwapSlot.Scaffold.slot == mc.field_71439_g.field_71071_by.field_70461_c) {
                return null;
            }
            ItemStack item = SwapSlot.Scaffold.getItemStack();
            return item == null ? Integer.valueOf(0) : item;
        }
        Module at = any("AutoTool");
        if (at != null && at.spoofedSlot() != -1
                && toggled(at, "Spoof item")) {
            ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(at.spoofedSlot());
            return item == null ? Integer.valueOf(0) : item;
        }
        Module lj = any("Long Jump");
        if (lj != null && lj.spoofedSlot() != -1) {
            ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(lj.spoofedSlot());
            return item == null ? Integer.valueOf(0) : item;
        }
        return null;
    }

    private static boolean toggled(Module m, String settingName) {
        return ((ButtonSetting) ModuleManager.setting(m, settingName)).isToggled();
    }

    public static float setAnimationProgress(float animationProgress) {
        if (resetAnimationProgress) {
            resetAnimationProgress = false;
            return 0.0F;
        }
        return animationProgress;
    }

    public static void updateModelVisibilities(AbstractClientPlayer player, ModelPlayer model) {
        if (player == mc.field_71439_g && spoofingItemAsFist) {
            model.field_78120_m = 0;
        }
    }

    public static boolean onSend(Packet<?> packet) {
        boolean showOnPass = false;
        boolean viewSent = ModuleManager.enabled("View Packets") != null && ViewPacketsModule.sent.isToggled();
        if (packet == PacketUtils.sendingNoEvent) {
            if (packet == PacketUtils.sendingQueued) {
                if (viewSent) {
                    ViewPacketsModule.onSent(packet);
                }
                return true;
            }
            return finalSendCheck(packet, viewSent);
        }
        Module mod;
        if (viewSent) {
            if (ViewPacketsModule.includeCancelled.isToggled()) {
                ViewPacketsModule.onSent(packet);
            } else {
                showOnPass = true;
            }
        }
        PacketUtils.track(packet);
        if (ScriptManager.events != null && (PacketUtils.sendingSkipScripts != packet) && !ScriptEvents.packetSent(packet)) {
            return false;
        }
        if (packet instanceof C01PacketChatMessage) {
            String msg = ((C01PacketChatMessage) packet).func_149439_c();
            if (!msg.isEmpty() && msg.charAt(0) == '/' && !Hypixel.onHypixel()
                    && !Account.isDev()) {
                if (msg.startsWith("/packetdebugger")) {
                    return false;
                }
            }
            if (ModuleManager.chatCommands.isEnabled() && ChatCommands.handle(msg)) {
                return false;
            }
            if (PacketUtils.sending != packet && Irc.onChat(msg)) {
                return false;
            }
            if ((mod = on("Chat Bypass")) != null && !mod.onSendPacket(packet)) {
                return false;
            }
        }
        if ((mod = on("Freecam")) != null && !mod.onSendPacket(packet)) {
            return false;
        }
        if ((mod = on("KillAura")) != null && !mod.onSendPacket(packet)) {
            return false;
        }
        if (packet instanceof C03PacketPlayer) {
            if ((mod = on("AutoPlace")) != null) {
                mod.onSendPacket(packet);
            }
            if ((mod = any("Stasis")) != null && !mod.onSendPacketAlways(packet)) {
                return false;
            }
        } else if (packet instanceof C09PacketHeldItemChange) {
            if ((mod = on("BedAura")) != null && !mod.onSendPacket(packet)) {
                return false;
            }
            if ((mod = on("AutoRod")) != null) {
                mod.onSendPacket(packet);
            }
            if ((mod = on("Hit Select")) != null) {
                mod.onSendPacket(packet);
            }
        } else if (packet instanceof C07PacketPlayerDigging) {
            String[] diggers = { "NoSlow", "BedAura", "AutoPlace" };
            for (String s : diggers) {
                if ((mod = on(s)) != null && !mod.onSendPacket(packet)) {
                    return false;
                }
            }
            if ((mod = on("Freeze")) != null) {
                mod.onSendPacket(packet);
            }
            if (on("Test") != null) {
                TestModule.onDig((C07PacketPlayerDigging) packet);
            }
        } else if (packet instanceof C08PacketPlayerBlockPlacement) {
            String[] placers = { "NoSlow", "BedAura", "AutoPlace", "FastPlace" };
            for (String s : placers) {
                if ((mod = on(s)) != null && !mod.onSendPacket(packet)) {
                    return false;
                }
            }
            if ((mod = on("AntiKnockback")) != null) {
                mod.onSendPacket(packet);
            }
            if ((mod = on("AutoRod")) != null) {
                mod.onSendPacket(packet);
            }
            PlayerUtils.onPlace((C08PacketPlayerBlockPlacement) packet);
        } else if (packet instanceof C02PacketUseEntity) {
            if ((mod = on("Hit Select")) != null) {
                mod.onSendPacket(packet);
            }
            if ((mod = on("Freeze")) != null) {
                mod.onSendPacket(packet);
            }
        } else if (packet instanceof C0APacketAnimation) {
            if ((mod = on("AutoPlace")) != null && !mod.onSendPacket(packet)) {
                return false;
            }
        } else if (packet instanceof C16PacketClientStatus || packet instanceof C0DPacketCloseWindow || packet instanceof C0EPacketClickWindow) {
            if ((mod = on("InvMove")) != null && !mod.onSendPacket(packet)) {
                return false;
            }
        } else if (packet instanceof C0BPacketEntityAction && ((mod = on("WTap")) != null)) {
            mod.onSendPacket(packet);
        }
        if ((mod = on("AutoBlock")) != null) {
            mod.onSendPacket(packet);
        }
        if (!lagPassesOutbound(packet)) {
            return false;
        }
        return finalSendCheck(packet, showOnPass);
    }

    public static boolean finalSendCheck(Packet<?> packet) {
        return finalSendCheck(packet, false);
    }

    public static boolean finalSendCheck(Packet<?> packet, boolean showOnPass) {
        PacketUtils.trackPost(packet);
        boolean passed = true;
        Module mod;
        if (packet instanceof C09PacketHeldItemChange && ((mod = on("KillAura")) != null)) {
            if (!mod.allowHeldItemPacket()) {
                passed = false;
            }
        }
        if (showOnPass && (passed || ViewPacketsModule.includeCancelled.isToggled())) {
            ViewPacketsModule.onSent(packet);
        }
        if (passed && on("Debug AC") != null) {
            DebugAcModule.onSent(packet);
        }
        return passed;
    }

    public static boolean lagPassesOutbound(Packet<?> packet) {
        Module mod;
        if ((mod = on("Lag Range")) != null && !mod.onSendPacket(packet)) {
            return false;
        }
        if ((mod = on("Fake Lag")) != null && !mod.onSendPacket(packet)) {
            return false;
        }
        if (PacketQueue.active && !PacketQueue.hold(packet)) {
            return false;
        }
        return true;
    }

    public static void onReceive(Packet packet, INetHandler net) {
        Module mod;
        if (ModuleManager.enabled("View Packets") != null && ViewPacketsModule.received.isToggled()) {
            ViewPacketsModule.onReceived(packet);
        }
        PacketUtils.trackReceived(packet);
        if ((mod = any("Latency Alerts")) != null) {
            mod.onPacketReceivedAlways();
        }
        if (ScriptManager.events != null && !ScriptEvents.packetReceived(packet)) {
            return;
        }
        if ((mod = on("AntiCheat")) != null) {
            mod.onReceivePacket(packet, net);
        }
        String[] rcv = { "Freeze", "AntiKnockback", "Backtrack" };
        for (String s : rcv) {
            if ((mod = on(s)) != null && !mod.onReceivePacket(packet, net)) {
                return;
            }
        }
        if (packet instanceof S08PacketPlayerPosLook && mc.field_71439_g != null) {
            PacketUtils.lastPosLook = System.currentTimeMillis();
        }
        if (packet instanceof S08PacketPlayerPosLook
                && ((mod = any("NoRotate")) != null)
                && !mod.onReceivePacketAlways(packet, net)) {
            return;
        }
        if (packet instanceof S03PacketTimeUpdate) {
            if ((mod = on("Weather")) != null && !mod.onReceivePacket(packet, net)) {
                return;
            }
        } else if (packet instanceof S12PacketEntityVelocity) {
            S12PacketEntityVelocity vel = (S12PacketEntityVelocity) packet;
            if (mc.field_71439_g != null && vel.func_149412_c() == mc.field_71439_g.func_145782_y()) {
                if ((mod = any("Stasis")) != null) {
                    mod.onVelocityAlways();
                }
                if (cancelsKnockback()) {
                    return;
                }
                if ((mod = on("BedAura")) != null && !mod.onReceivePacket(packet, net)) {
                    return;
                }
                if (blinkCancelsKnockback()) {
                    return;
                }
                if (PacketUtils.isKnockback(vel)) {
                    long now = System.currentTimeMillis();
                    String[] kb = { "AutoBlock", "Jump Reset",
                            "Hit Select", "KillAura",
                            "AutoClicker" };
                    for (String s : kb) {
                        if ((mod = on(s)) != null) {
                            mod.onKnockback(vel, now);
                        }
                    }
                    PacketUtils.lastVelocity = now;
                }
            }
        } else if (packet instanceof S19PacketEntityStatus) {
            if ((mod = on("Hit Select")) != null) {
                mod.onReceivePacket(packet, net);
            }
        } else if (packet instanceof S1DPacketEntityEffect) {
            if ((mod = on("AntiDebuff")) != null) {
                S1DPacketEntityEffect eff = (S1DPacketEntityEffect) packet;
                if (mc.field_71439_g != null && eff.func_149426_d() == mc.field_71439_g.func_145782_y()) {
                    if (AntiDebuffModule.onEffect(eff)) {
                        return;
                    }
                }
            }
        } else if (packet instanceof S23PacketBlockChange) {
            if ((mod = on("Bed Wars")) != null) {
                mod.onReceivePacket(packet, net);
            }
        } else if (packet instanceof S27PacketExplosion) {
            if ((mod = on("Long Jump")) != null && !mod.onReceivePacket(packet, net)) {
                return;
            }
            if ((mod = on("BedAura")) != null && !mod.onReceivePacket(packet, net)) {
                return;
            }
            if (cancelsKnockback()) {
                return;
            }
            if (blinkCancelsKnockback()) {
                return;
            }
            if ((mod = on("Jump Reset")) != null) {
                mod.onReceivePacket(packet, net);
            }
        } else if (packet instanceof S2FPacketSetSlot || packet instanceof S30PacketWindowItems) {
            if ((mod = on("KillAura")) != null && !mod.onReceivePacket(packet, net)) {
                return;
            }
        }
        try {
            packet.func_148833_a(net);
        } catch (ThreadQuickExitException ignored) {
        }
    }

    private static boolean cancelsKnockback() {
        Module sc = any("Scaffold");
        if (sc != null && sc.isScaffolding()) {
            if (!toggled(sc, "Cancel knockback")) {
                return false;
            }
            Module tw = any("Tower");
            return (tw != null && tw.isTowering()) || PlayerUtils.isMoving();
        }
        return false;
    }

    private static boolean blinkCancelsKnockback() {
        Module blink = any("Blink");
        return blink != null && blink.isBlinking() && toggled(blink, "Cancel knockback");
    }

    public static boolean movementFixSetting() {
        return SettingsModule.movementFix != null && SettingsModule.movementFix.isToggled();
    }

    static void updateResolution() {
        RenderUtils.updateResolution();
    }

}
