// Stand-in for the host (Minecraft 1.8.9): the world's scoreboard: objectives with their scores, display slots (0 list, 1 sidebar, 2 below name) and teams.
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> field_96545_a = new LinkedHashMap<String, ScoreObjective>();
    private final Map<String, Map<ScoreObjective, Score>> field_96544_c = new LinkedHashMap<String, Map<ScoreObjective, Score>>();
    private final ScoreObjective[] field_96541_d = new ScoreObjective[19];
    private final Map<String, ScorePlayerTeam> field_96542_e = new LinkedHashMap<String, ScorePlayerTeam>();
    private final Map<String, ScorePlayerTeam> field_96540_f = new HashMap<String, ScorePlayerTeam>();

    public ScoreObjective func_96518_b(String name) {
        return this.field_96545_a.get(name);
    }

    public ScoreObjective func_96535_a(String name, IScoreObjectiveCriteria criteria) {
        if (this.field_96545_a.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        ScoreObjective objective = new ScoreObjective(this, name, criteria);
        this.field_96545_a.put(name, objective);
        return objective;
    }

    public Collection<ScoreObjective> func_96514_c() {
        return this.field_96545_a.values();
    }

    public void func_96519_k(ScoreObjective objective) {
        this.field_96545_a.remove(objective.func_96679_b());
        for (int i = 0; i < this.field_96541_d.length; ++i) {
            if (this.field_96541_d[i] == objective) {
                this.field_96541_d[i] = null;
            }
        }
        for (Map<ScoreObjective, Score> scores : this.field_96544_c.values()) {
            scores.remove(objective);
        }
    }

    public ScoreObjective func_96539_a(int slot) {
        return this.field_96541_d[slot];
    }

    public void func_96530_a(int slot, ScoreObjective objective) {
        this.field_96541_d[slot] = objective;
    }

    /** The player's score in the objective, created at 0 when missing. */
    public Score func_96529_a(String name, ScoreObjective objective) {
        Map<ScoreObjective, Score> scores = this.field_96544_c.get(name);
        if (scores == null) {
            scores = new LinkedHashMap<ScoreObjective, Score>();
            this.field_96544_c.put(name, scores);
        }
        Score score = scores.get(objective);
        if (score == null) {
            score = new Score(this, objective, name);
            scores.put(objective, score);
        }
        return score;
    }

    /** The objective's scores, lowest points first (ties by name). */
    public Collection<Score> func_96534_i(ScoreObjective objective) {
        List<Score> list = new ArrayList<Score>();
        for (Map<ScoreObjective, Score> scores : this.field_96544_c.values()) {
            Score score = scores.get(objective);
            if (score != null) {
                list.add(score);
            }
        }
        list.sort((a, b) -> a.func_96652_c() != b.func_96652_c()
                ? Integer.compare(a.func_96652_c(), b.func_96652_c())
                : a.func_96653_e().compareTo(b.func_96653_e()));
        return list;
    }

    /** Removes the name's score in one objective, or in all of them when objective is null. */
    public void func_178822_d(String name, ScoreObjective objective) {
        if (objective == null) {
            this.field_96544_c.remove(name);
            return;
        }
        Map<ScoreObjective, Score> scores = this.field_96544_c.get(name);
        if (scores != null) {
            scores.remove(objective);
            if (scores.isEmpty()) {
                this.field_96544_c.remove(name);
            }
        }
    }

    public ScorePlayerTeam func_96508_e(String name) {
        return this.field_96542_e.get(name);
    }

    public ScorePlayerTeam func_96527_f(String name) {
        ScorePlayerTeam team = this.field_96542_e.get(name);
        if (team != null) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        team = new ScorePlayerTeam(this, name);
        this.field_96542_e.put(name, team);
        return team;
    }

    public void func_96511_d(ScorePlayerTeam team) {
        this.field_96542_e.remove(team.func_96661_b());
        for (String member : new ArrayList<String>(team.func_96670_d())) {
            this.field_96540_f.remove(member);
        }
    }

    public Collection<ScorePlayerTeam> func_96525_g() {
        return this.field_96542_e.values();
    }

    public boolean func_151392_a(String player, String teamName) {
        ScorePlayerTeam team = this.field_96542_e.get(teamName);
        if (team == null) {
            return false;
        }
        this.func_96524_g(player);
        this.field_96540_f.put(player, team);
        team.func_96670_d().add(player);
        return true;
    }

    public boolean func_96524_g(String player) {
        ScorePlayerTeam team = this.field_96540_f.remove(player);
        if (team == null) {
            return false;
        }
        team.func_96670_d().remove(player);
        return true;
    }

    public void func_96512_b(String player, ScorePlayerTeam team) {
        if (this.field_96540_f.get(player) == team) {
            this.field_96540_f.remove(player);
            team.func_96670_d().remove(player);
        }
    }

    public ScorePlayerTeam func_96509_i(String player) {
        return this.field_96540_f.get(player);
    }
}
