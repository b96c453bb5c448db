package xyz.synomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import xyz.synomex.module.Category;

public class StartTest {
    @Test
    public void rightShiftOpensTheClickGui() throws Exception {
        GameRun run = GameRun.run("key RSHIFT\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.lines("[screen]").contains("[screen] ClickGui"));
        for (Category c : Category.values()) {
            assertTrue(c.name() + "\n" + run, run.printed("  ", " " + c.name()));
        }
    }

    @Test
    public void chatCommandsRunOnTheClientWhilePlainChatGoesToTheServer() throws Exception {
        GameRun run = GameRun.run("key T\ntype .help\nkey RETURN\nkey T\ntype .t Fly\nkey RETURN\n"
                + "hold SPACE\nwait 8\nrelease SPACE\nkey T\ntype hello there\nkey RETURN\nwait 2\n");

        assertTrue(run.toString(), run.printed("[chat]", ".toggle/t [module]"));
        assertTrue(run.toString(), run.printed("[chat]", "+ Fly enabled."));
        boolean flew = false;
        for (double[] p : run.positions()) {
            flew |= p[1] > 7;
        }
        assertTrue("Fly holds the player up while jump is held\n" + run, flew);
        assertTrue(run.toString(), run.lines("[send]").contains("[send] C01PacketChatMessage{message=hello there}"));
        assertEquals(run.toString(), 1, run.lines("[send] C01").size());
    }

    @Test
    public void velocityScalesKnockbackBySettings() throws Exception {
        GameRun run = GameRun.run("wait 3\nvelocity 1 0.3 0\nwait 30\nkey T\ntype .t Velocity\nkey RETURN\n"
                + "wait 2\nvelocity 1 0.3 0\nwait 5\n");

        // The first move after each knockback: off, then on (Horizontal 90%, Vertical 100% in modules.json).
        List<double[]> moves = new ArrayList<>();
        List<double[]> p = run.positions();
        for (int i = 1; i < p.size(); i++) {
            if (p.get(i - 1)[1] == 4.0 && p.get(i)[1] > 4.0) {
                moves.add(new double[] {p.get(i)[0] - p.get(i - 1)[0], p.get(i)[1] - p.get(i - 1)[1]});
            }
        }
        assertEquals(run.toString(), 2, moves.size());
        assertEquals(1.0, moves.get(0)[0], 1e-6);
        assertEquals(0.9, moves.get(1)[0], 1e-6);
        assertEquals(0.3, moves.get(0)[1], 1e-6);
        assertEquals(0.3, moves.get(1)[1], 1e-6);
    }


}
