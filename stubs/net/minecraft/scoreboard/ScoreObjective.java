// Stand-in for the host (Minecraft 1.8.9): a scoreboard objective: internal name and the title shown above its scores.
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final Scoreboard field_96686_a;
    private final String field_96684_b;
    private final IScoreObjectiveCriteria field_96685_c;
    private String field_96683_d;

    public ScoreObjective(Scoreboard scoreboard, String name, IScoreObjectiveCriteria criteria) {
        this.field_96686_a = scoreboard;
        this.field_96684_b = name;
        this.field_96685_c = criteria;
        this.field_96683_d = name;
    }

    public Scoreboard func_96682_a() {
        return this.field_96686_a;
    }

    public String func_96679_b() {
        return this.field_96684_b;
    }

    public IScoreObjectiveCriteria func_96680_c() {
        return this.field_96685_c;
    }

    public String func_96678_d() {
        return this.field_96683_d;
    }

    public void func_96681_a(String displayName) {
        this.field_96683_d = displayName;
    }
}
