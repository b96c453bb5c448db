// Stand-in for the host (Minecraft 1.8.9): a scoreboard team: registered name, display name, prefix/suffix and members.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ScorePlayerTeam extends Team {
    private final Scoreboard field_96677_a;
    private final String field_96675_b;
    private final Set<String> field_96676_c = new HashSet<String>();
    private String field_96673_d;
    private String field_96674_e = "";
    private String field_96671_f = "";

    public ScorePlayerTeam(Scoreboard scoreboard, String name) {
        this.field_96677_a = scoreboard;
        this.field_96675_b = name;
        this.field_96673_d = name;
    }

    @Override
    public String func_96661_b() {
        return this.field_96675_b;
    }

    public String func_96669_c() {
        return this.field_96673_d;
    }

    public void func_96664_a(String displayName) {
        this.field_96673_d = displayName;
    }

    @Override
    public Collection<String> func_96670_d() {
        return this.field_96676_c;
    }

    public String func_96668_e() {
        return this.field_96674_e;
    }

    public void func_96666_b(String prefix) {
        this.field_96674_e = prefix;
    }

    public String func_96663_f() {
        return this.field_96671_f;
    }

    public void func_96662_c(String suffix) {
        this.field_96671_f = suffix;
    }

    @Override
    public String func_142053_d(String name) {
        return this.func_96668_e() + name + this.func_96663_f();
    }

    public static String func_96667_a(Team team, String name) {
        return team == null ? name : team.func_142053_d(name);
    }
}
