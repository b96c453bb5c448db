// Stand-in for the host (Minecraft 1.8.9): what an objective counts; the client only ever sees server-set (dummy) objectives.
package net.minecraft.scoreboard;

public interface IScoreObjectiveCriteria {
    IScoreObjectiveCriteria field_96641_b = new IScoreObjectiveCriteria() {
        @Override
        public String func_96636_a() {
            return "dummy";
        }
    };

    String func_96636_a();
}
