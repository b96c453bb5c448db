package xyz.synomex.module.network;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

/** Holds every incoming packet while enabled and plays them back, in order, when disabled. */
public class FreezeModule extends Module {

    public static ButtonSetting disableOnAttack, disableOnMine;

    public static boolean frozen;

    // filled on the network thread, drained on the client thread
    private static final ConcurrentLinkedQueue<Packet<?>> held = new ConcurrentLinkedQueue<>();
    private static long frozenAt;
    private static boolean release;

    public FreezeModule(int key) {
        super("Freeze", Category.network, key);
    }

    @Override
    public void link() {
        disableOnAttack = (ButtonSetting) ModuleManager.setting(this, "Disable on attack");
        disableOnMine = (ButtonSetting) ModuleManager.setting(this, "Disable on mine");
    }

    @Override
    public void onEnable() {
        held.clear();
        release = false;
        frozenAt = System.currentTimeMillis();
        frozen = true;
    }

    @Override
    public void onDisable() {
        frozen = false;
        release = false;
        Packet<?> p;
        while ((p = held.poll()) != null) {
            if (!Chat.inWorld()) {
                held.clear();
                break;
            }
            PacketUtils.receive(p);
        }
    }

    @Override
    public boolean onReceivePacket(Packet packet, INetHandler netHandler) {
        if (!frozen) return true;
        held.add(packet);
        return false;
    }

    @Override
    public boolean onSendPacket(Packet<?> packet) {
        if (packet instanceof C02PacketUseEntity) {
            if (disableOnAttack.isToggled() && ((C02PacketUseEntity) packet).func_149565_c() == C02PacketUseEntity.Action.ATTACK)
                release = true;
        } else if (packet instanceof C07PacketPlayerDigging) {
            C07PacketPlayerDigging d = (C07PacketPlayerDigging) packet;
            if (disableOnMine.isToggled() && d.func_180762_c() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK)
                release = true;
        }
        return true;
    }

    @Override
    public void onUpdate() {
        // released here rather than inside the send hook, so held packets are not processed mid-send
        if (release) disable();
    }

    /** Seconds frozen, below the crosshair. */
    public static void render() {
        if (!frozen) return;
        Minecraft mc = Minecraft.func_71410_x();
        String text = String.format("%.1fs", (System.currentTimeMillis() - frozenAt) / 1000.0);
        float x = RenderUtils.scaledWidth / 2F - mc.field_71466_p.func_78256_a(text) / 2F;
        float y = RenderUtils.scaledHeight / 2F + 18F;
        mc.field_71466_p.func_175065_a(text, x, y, Theme.defaultTheme.getRGB(0), true);
    }
}
