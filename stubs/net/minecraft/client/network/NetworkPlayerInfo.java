// Stand-in for the host (Minecraft 1.8.9): one entry of the tab list (profile, team, ping).
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {
    private final GameProfile field_178867_a;
    private int field_178873_i;
    private ResourceLocation field_178862_f;

    public NetworkPlayerInfo(GameProfile profile) {
        this.field_178867_a = profile;
    }

    /** getGameProfile */
    public GameProfile func_178845_a() {
        return this.field_178867_a;
    }

    /** getResponseTime */
    public int func_178853_c() {
        return this.field_178873_i;
    }

    /** setResponseTime */
    public void func_178838_a(int latency) {
        this.field_178873_i = latency;
    }

    /** getLocationCape: null, no cape was downloaded */
    public ResourceLocation func_178861_h() {
        return this.field_178862_f;
    }

    /** getPlayerTeam: the world scoreboard's team of this player, or null */
    public ScorePlayerTeam func_178850_i() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71441_e.func_96441_U() == null) {
            return null;
        }
        return mc.field_71441_e.func_96441_U().func_96509_i(this.func_178845_a().getName());
    }
}
