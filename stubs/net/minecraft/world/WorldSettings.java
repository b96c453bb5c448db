// Stand-in for the host (Minecraft 1.8.9): how a world is made (seed, game mode, hardcore, type), and the game modes.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public final class WorldSettings {
    private final long field_77174_a;
    private final WorldSettings.GameType field_77172_b;
    private final boolean field_77173_c;
    private final boolean field_77170_d;
    private final WorldType field_77171_e;

    public WorldSettings(long seed, WorldSettings.GameType gameType, boolean mapFeatures, boolean hardcore, WorldType type) {
        this.field_77174_a = seed;
        this.field_77172_b = gameType;
        this.field_77173_c = mapFeatures;
        this.field_77170_d = hardcore;
        this.field_77171_e = type;
    }

    public long func_77160_d() {
        return field_77174_a;
    }

    public WorldSettings.GameType func_77162_e() {
        return field_77172_b;
    }

    public boolean func_77158_f() {
        return field_77170_d;
    }

    public boolean func_77164_g() {
        return field_77173_c;
    }

    public WorldType func_77165_h() {
        return field_77171_e;
    }

    public static WorldSettings.GameType func_77161_a(int id) {
        return WorldSettings.GameType.func_77146_a(id);
    }

    public enum GameType {
        NOT_SET(-1, ""),
        SURVIVAL(0, "survival"),
        CREATIVE(1, "creative"),
        ADVENTURE(2, "adventure"),
        SPECTATOR(3, "spectator");

        final int field_77154_e;
        final String field_77151_f;

        GameType(int id, String name) {
            this.field_77154_e = id;
            this.field_77151_f = name;
        }

        public int func_77148_a() {
            return field_77154_e;
        }

        public String func_77149_b() {
            return field_77151_f;
        }

        /** Sets the player's abilities for this mode (creative: fly, no damage, instant build; spectator: fly through everything). */
        public void func_77147_a(PlayerCapabilities caps) {
            if (this == CREATIVE) {
                caps.field_75101_c = true;
                caps.field_75098_d = true;
                caps.field_75102_a = true;
            } else if (this == SPECTATOR) {
                caps.field_75101_c = true;
                caps.field_75098_d = false;
                caps.field_75102_a = true;
                caps.field_75100_b = true;
            } else {
                caps.field_75101_c = false;
                caps.field_75098_d = false;
                caps.field_75102_a = false;
                caps.field_75100_b = false;
            }
            caps.field_75099_e = !this.func_82752_c();
        }

        public boolean func_82752_c() {
            return this == ADVENTURE || this == SPECTATOR;
        }

        public boolean func_77145_d() {
            return this == CREATIVE;
        }

        public boolean func_77144_e() {
            return this == SURVIVAL || this == ADVENTURE;
        }

        public static WorldSettings.GameType func_77146_a(int id) {
            for (WorldSettings.GameType t : values()) {
                if (t.field_77154_e == id) return t;
            }
            return SURVIVAL;
        }

        public static WorldSettings.GameType func_77142_a(String name) {
            for (WorldSettings.GameType t : values()) {
                if (t.field_77151_f.equals(name)) return t;
            }
            return SURVIVAL;
        }
    }
}
