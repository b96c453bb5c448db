// Stand-in for the host (Minecraft 1.8.9): one line of an objective: a player (or text) name and its points.
package net.minecraft.scoreboard;

public class Score {
    private final Scoreboard field_96656_b;
    private final ScoreObjective field_96657_c;
    private final String field_96654_d;
    private int field_96655_e;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.field_96656_b = scoreboard;
        this.field_96657_c = objective;
        this.field_96654_d = playerName;
    }

    public int func_96652_c() {
        return this.field_96655_e;
    }

    public void func_96647_c(int points) {
        this.field_96655_e = points;
    }

    public void func_96649_a(int amount) {
        this.field_96655_e += amount;
    }

    public ScoreObjective func_96645_d() {
        return this.field_96657_c;
    }

    public String func_96653_e() {
        return this.field_96654_d;
    }

    public Scoreboard func_96650_f() {
        return this.field_96656_b;
    }
}
