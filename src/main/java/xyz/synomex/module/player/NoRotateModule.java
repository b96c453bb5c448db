package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.minigames.SkyWarsModule;
import xyz.synomex.module.movement.StasisModule;
import xyz.synomex.module.movement.TimerModule;
import xyz.synomex.util.PacketUtils;

public class NoRotateModule extends Module {
    public static NoRotateModule instance;
    public static long lastS08;
    public static long lastSetback;

    public NoRotateModule(int key) {
        super("NoRotate", Category.player, key);
        instance = this;
    }

    public static boolean sinceS08(long ms) { return System.currentTimeMillis() - lastS08 < ms; }
    public static boolean sinceSetback(long ms) { return System.currentTimeMillis() - lastSetback < ms; }

    private static void onS08(S08PacketPlayerPosLook p) {
        lastS08 = System.currentTimeMillis();
        if (StasisModule.frozen) StasisModule.onS08();
        if (TimerModule.instance != null) TimerModule.onS08();
        if (SkyWarsModule.pearlAt > 0) SkyWarsModule.onSetback();
    }

    private static void onSetback(S08PacketPlayerPosLook p) {
        lastSetback = lastS08;
        Module longJump = ModuleManager.enabled("Long Jump");
        if (longJump != null) {
            Chat.moduleMessage(longJump, "&cReceived setback, disabling.");
            longJump.disable();
        }
    }

    @Override
    public boolean onReceivePacketAlways(Packet p, INetHandler h) {
        Minecraft mc = Minecraft.func_71410_x();
        S08PacketPlayerPosLook posLook = (S08PacketPlayerPosLook) p;

        if (mc.field_71439_g == null) return true;

        onS08(posLook);

        if (posLook.func_148930_g() == 0.0F) return true;
        onSetback(posLook);

        if (instance == null || !instance.isEnabled()) return true;

        double x = posLook.func_148932_c();
        double y = posLook.func_148928_d();
        double z = posLook.func_148933_e();
        float yaw = posLook.func_148931_f();
        float pitch = posLook.func_148930_g();

        if (posLook.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.X)) {
            x += mc.field_71439_g.field_70165_t;
        } else {
            mc.field_71439_g.field_70159_w = 0.0D;
        }

        if (posLook.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Y)) {
            y += mc.field_71439_g.field_70163_u;
        } else {
            mc.field_71439_g.field_70181_x = 0.0D;
        }

        if (posLook.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Z)) {
            z += mc.field_71439_g.field_70161_v;
        } else {
            mc.field_71439_g.field_70179_y = 0.0D;
        }

        if (posLook.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.X_ROT)) {
            pitch += mc.field_71439_g.field_70125_A;
        }

        if (posLook.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Y_ROT)) {
            yaw += mc.field_71439_g.field_70177_z;
        }

        mc.field_71439_g.field_70169_q = x;
        mc.field_71439_g.field_70167_r = y;
        mc.field_71439_g.field_70166_s = z;
        mc.field_71439_g.func_70107_b(x, y, z);

        // Confirm the teleport with the server's rotation without applying it client-side
        PacketUtils.send(new C03PacketPlayer.C06PacketPlayerPosLook(mc.field_71439_g.field_70165_t, mc.field_71439_g.func_174813_aQ().field_72338_b, mc.field_71439_g.field_70161_v, yaw % 360.0f, pitch % 360.0f, false));

        try {
            boolean done = ReflectionHelper.getPrivateValue(NetHandlerPlayClient.class, mc.func_147114_u(), "doneLoadingTerrain", "field_147309_h");
            if (!done) {
                mc.field_71439_g.field_70169_q = mc.field_71439_g.field_70165_t;
                mc.field_71439_g.field_70167_r = mc.field_71439_g.field_70163_u;
                mc.field_71439_g.field_70166_s = mc.field_71439_g.field_70161_v;
                ReflectionHelper.setPrivateValue(NetHandlerPlayClient.class, mc.func_147114_u(), true, "doneLoadingTerrain", "field_147309_h");

                mc.func_152344_a(() -> {
                    mc.func_147108_a(null);
                });
            }
        } catch (Exception e) {
        }

        return false;
    }
}
