// Stand-in for the host (Minecraft 1.8.9): a world's saved facts (name, seed, times, weather, game mode, difficulty).
package net.minecraft.world.storage;

import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class WorldInfo {
    private long field_76100_a;
    private WorldType field_76098_b = WorldType.field_77137_b;
    private long field_82575_g;
    private long field_76094_f;
    private String field_76106_k;
    private boolean field_76104_p;
    private int field_76105_q;
    private boolean field_76102_n;
    private int field_76101_o;
    private WorldSettings.GameType field_76113_q = WorldSettings.GameType.SURVIVAL;
    private boolean field_76111_s;
    private EnumDifficulty field_176158_z = EnumDifficulty.NORMAL;

    public WorldInfo(WorldSettings settings, String name) {
        this.field_76100_a = settings.func_77160_d();
        this.field_76113_q = settings.func_77162_e();
        this.field_76111_s = settings.func_77158_f();
        this.field_76098_b = settings.func_77165_h();
        this.field_76106_k = name;
    }

    public long func_76063_b() {
        return field_76100_a;
    }

    public long func_82573_f() {
        return field_82575_g;
    }

    public void func_82572_b(long time) {
        this.field_82575_g = time;
    }

    public long func_76073_f() {
        return field_76094_f;
    }

    public void func_76068_b(long time) {
        this.field_76094_f = time;
    }

    public String func_76065_j() {
        return field_76106_k;
    }

    public void func_76062_a(String name) {
        this.field_76106_k = name;
    }

    public boolean func_76061_m() {
        return field_76102_n;
    }

    public void func_76069_a(boolean thundering) {
        this.field_76102_n = thundering;
    }

    public int func_76071_n() {
        return field_76101_o;
    }

    public void func_76090_f(int time) {
        this.field_76101_o = time;
    }

    public boolean func_76059_o() {
        return field_76104_p;
    }

    public void func_76084_b(boolean raining) {
        this.field_76104_p = raining;
    }

    public int func_76083_p() {
        return field_76105_q;
    }

    public void func_76080_g(int time) {
        this.field_76105_q = time;
    }

    public WorldSettings.GameType func_76077_q() {
        return field_76113_q;
    }

    public void func_76060_a(WorldSettings.GameType type) {
        this.field_76113_q = type;
    }

    public boolean func_76093_s() {
        return field_76111_s;
    }

    public WorldType func_76067_t() {
        return field_76098_b;
    }

    public EnumDifficulty func_176130_y() {
        return field_176158_z;
    }

    public void func_176144_a(EnumDifficulty difficulty) {
        this.field_176158_z = difficulty;
    }
}
