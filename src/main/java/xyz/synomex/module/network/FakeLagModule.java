package xyz.synomex.module.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.hook.Hooks;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Theme;

public class FakeLagModule extends Module {
	
	public static FakeLagModule instance;
	
	public static SliderSetting outboundDelay
	, pulse;
	public static ButtonSetting disableOnAttack
	, showServerPosition;
	private static final Object lock = new Object();
	private static final ArrayDeque<Delayed> queue = new ArrayDeque<>();
	private static volatile long delay;
	private static volatile long passUntil;
	private static volatile long lastPulse;
	private static volatile boolean caughtUp;
	private static Timer timer;
	private static final class Delayed {
		final Packet<?> packet;
		final long time;
		Delayed(final Packet<?> packet, final long time) {
			this.packet = packet;
			this.time = time;
		}
	}
	private static EntityOtherPlayerMP ghost;
	private static final AtomicReference<Vec3> serverPos = new AtomicReference<Vec3>();
	
	public FakeLagModule(final int key) {
		super("Fake Lag", Category.network, key);
		instance = this;
	}

	@Override
	public void link() {
		outboundDelay = (SliderSetting)ModuleManager.setting(this, "Outbound delay");
		pulse = (SliderSetting)ModuleManager.setting(this, "Pulse");
		disableOnAttack = (ButtonSetting)ModuleManager.setting(this, "Disable on attack");
		showServerPosition = (ButtonSetting)ModuleManager.setting(this, "Show server position");
	}
	
	@Override
	public String getInfo() {
		return delay + "ms";
	}
	
	@Override
	public void onEnable() {
		delay = (int)outboundDelay.getInput();
		if (showServerPosition.enabled && Chat.inWorld()) spawnGhost();
		else ghost = null;
		timer = new Timer();
		// flushes due packets every 10ms, or all of them on each pulse
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (delay != (int)outboundDelay.getInput()) {
					instance.disable();
					return;
				}
				if (pulse.isNotDefault()) {
					final long now = System.currentTimeMillis();
					if (lastPulse == 0) lastPulse = now;
					else {
						if (now - lastPulse > (int)pulse.getInput()) {
							lastPulse = now;
							release(true);
							return;
						}
					}
				}
				release(false);
			}
		}, 0, 10);
	}
	
	@Override
	public void onDisable() {
		ghost = null;
		caughtUp = false;
		passUntil = 0;
		lastPulse = 0;
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		release(true);
	}
	
	@Override
	public void onUpdate() {
		Minecraft mc = Minecraft.func_71410_x();
		if (ghost == null) return;
		ghost.field_70142_S = ghost.field_70165_t;
		ghost.field_70137_T = ghost.field_70163_u;
		ghost.field_70136_U = ghost.field_70161_v;
        final Vec3 v = serverPos.get();
        if (v != null) {
        	ghost.func_70107_b(v.field_72450_a, v.field_72448_b, v.field_72449_c);
        	caughtUp = Math.abs(ghost.field_70165_t - mc.field_71439_g.field_70165_t) < 0.05
        				&& Math.abs(ghost.field_70163_u - mc.field_71439_g.field_70163_u) < 0.05
        				&& Math.abs(ghost.field_70161_v - mc.field_71439_g.field_70161_v) < 0.05;
        }
	}
	
	@Override
	public void guiButtonToggled(final ButtonSetting b) {
		if (b == showServerPosition) {
			if (b.enabled && Chat.inWorld()) spawnGhost();
			else ghost = null;
		}
	}
	
	private void spawnGhost() {
		Minecraft mc = Minecraft.func_71410_x();
		caughtUp = true;
		ghost = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
		ghost.func_145769_d(-170);
		ghost.func_82149_j(mc.field_71439_g);
		serverPos.set(new Vec3(ghost.field_70165_t, ghost.field_70163_u, ghost.field_70161_v));
	}
	
	public static void release(final boolean all) {
		if (!Chat.inWorld()) {
			synchronized (lock) {
				queue.clear();
			}
			return;
		}
		ArrayList<Delayed> out = null;
		synchronized (lock) {
			if (queue.isEmpty()) return;
			if (all) {
				out = new ArrayList<Delayed>(queue.size());
				while (!queue.isEmpty()) out.add(queue.removeFirst());
			} else {
				final long now = System.currentTimeMillis();
				Delayed d;
				while (!queue.isEmpty() && (d = queue.peekFirst()) != null && d.time <= now) {
					if (out == null) out = new ArrayList<Delayed>();
					out.add(queue.removeFirst());
				}
			}
		}
		if (out != null) {
			for (final Delayed d : out) send(d.packet);
		}
	}

	private static void send(final Packet<?> p) {
		if (ghost != null && p instanceof C03PacketPlayer) {
			final C03PacketPlayer c = (C03PacketPlayer)p;
			if (c.func_149466_j()) serverPos.set(new Vec3(c.func_149464_c(), c.func_149467_d(), c.func_149472_e()));
		}
		if (PacketQueue.active) PacketQueue.hold(p);
		else PacketUtils.sendQueued(p);
	}
	
	@Override
	public boolean onSendPacket(final Packet<?> p) {
		Minecraft mc = Minecraft.func_71410_x();
		if (!Chat.inWorld() || mc.func_71356_B()) return true;
		if (!Hooks.finalSendCheck(p)) return false;
		final long now = System.currentTimeMillis();
		if (passUntil != 0) {
			if (now <= passUntil) return true;
			else passUntil = 0;
		}
		synchronized (lock) {
			queue.addLast(new Delayed(p, now + delay));
		}
		if (!(p instanceof C02PacketUseEntity)) return false;
		if (!disableOnAttack.enabled) return false;
		if (((C02PacketUseEntity)p).func_149565_c() == C02PacketUseEntity.Action.ATTACK) instance.disable();
		return false;
	}
	
    @SubscribeEvent
    public void onRenderWorld(final RenderWorldLastEvent e) {
    	Minecraft mc = Minecraft.func_71410_x();
    	if (ghost == null) return;
    	if (BlinkModule.ghost != null || LagRangeModule.ghost != null || !Chat.inWorld() || mc.func_71356_B()) return;
    	if (SettingsModule.hideFirstPersonSelfEsp.enabled && mc.field_71474_y.field_74320_O == 0) return;
    	if (caughtUp && !PlayerUtils.isMoving()) return;
		Render3D.entityBox(ghost, 2, Theme.defaultTheme.getRGB(0), e.partialTicks);
    }
}
