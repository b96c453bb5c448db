package xyz.synomex.script;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;

// Members are resolved by name through ScriptEvents.bind, so their names must stay as they are.
public class ScriptDelegated extends ScriptDefaults {
    public static int m4fd81ab6c73e92;

    public static boolean m63b8ed2f901ca4(Packet p) {
        SPacket pkt = ScriptPackets.wrapReceived(p);
        if (pkt != null && ScriptProtected.invokeBoolean("onPacketReceived", pkt) == 0) {
            return false;
        }
        return true;
    }

    public static boolean mf2946c1e83ab75(Packet p) {
        CPacket pkt = ScriptPackets.wrapSent(p);
        if (pkt != null && ScriptProtected.invokeBoolean("onPacketSent", pkt) == 0) {
            return false;
        }
        return true;
    }

    public static Object[] mc5810fa29d73e4(Object[] arr) {
        PlayerState state = new PlayerState(arr);
        ScriptProtected.invoke("", state);
        return state.asArray();
    }

    public static void m7a3f19c8e42bd6() {
        m4fd81ab6c73e92++;

        if (m4fd81ab6c73e92 >= 20 * 40) {
            m4fd81ab6c73e92 = 0;
            protected_resetCache(true);
        }
    }

    public static void m9e2c74a1fd5038(String message, EntityPlayer player) {
        ScriptProtected.invoke("onBedWarsAlert", message, Entity.protected_of(player));
    }

    public static void ma047d95c3e68bf(String message, EntityPlayer player) {
        ScriptProtected.invoke("onAntiCheatFlag", message, Entity.protected_of(player));
    }

    public static void m18de7b40ac926f(net.minecraft.entity.Entity entity) {
        if (entity == mc.field_71439_g) {
            protected_resetCache(false);
        }

        ScriptProtected.invoke("onWorldJoin", Entity.protected_of(entity));
    }
}
