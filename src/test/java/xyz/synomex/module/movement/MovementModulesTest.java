package xyz.synomex.module.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class MovementModulesTest {

    @Test
    public void bhopJumpsEachTimeItLandsWhileWalking() throws Exception {
        GameRun run = GameRun.run("wait 2\n" + toggle("Bhop") + "hold W\nwait 16\nrelease W\n");
        int takeOffs = 0;
        double lastY = 0;
        for (double[] p : run.positions()) {
            if (lastY == 4.0 && p[1] > 4.4) {
                takeOffs++;
            }
            lastY = p[1];
        }
        assertTrue(run.toString(), takeOffs >= 2);
    }

    @Test
    public void boostPushesAtSpeedForItsTicksThenTurnsOff() throws Exception {
        GameRun run = GameRun.run("wait 2\n" + toggle("Boost") + "wait 8\n");
        List<double[]> p = run.positions();
        for (int i = 1; i <= 5; i++) {
            assertEquals(run.toString(), 0.8, p.get(i)[2] - p.get(i - 1)[2], 1e-9);
        }
        assertTrue(run.toString(), p.get(6)[2] - p.get(5)[2] < 0.5);
    }

    @Test
    public void dolphinSwimsUpInWater() throws Exception {
        GameRun run = GameRun.run("block 0 4 0 water\nblock 0 5 0 water\nwait 2\n" + toggle("Dolphin") + "wait 20\n");
        double top = 0;
        for (double[] p : run.positions()) {
            top = Math.max(top, p[1]);
        }
        assertTrue(run.toString(), top > 5.0);
    }

    @Test
    public void flyRisesWithJumpAndHoldsHeightWhileMoving() throws Exception {
        GameRun run = GameRun.run("wait 2\n" + toggle("Fly") + "wait 2\nhold SPACE\nwait 3\nrelease SPACE\nhold W\nwait 3\nrelease W\n");
        List<double[]> p = run.positions();
        assertEquals(run.toString(), 4.5, p.get(1)[1], 1e-9);
        assertEquals(run.toString(), 5.0, p.get(2)[1], 1e-9);
        double[] top = p.get(p.size() - 3);
        for (double[] q : p.subList(p.size() - 2, p.size())) {
            assertEquals(run.toString(), top[1], q[1], 0.0);
            assertTrue(run.toString(), q[2] - top[2] > 0.9);
            top = q;
        }
    }

    @Test
    public void stopMotionCancelsTheKnockbackOfThatTick() throws Exception {
        GameRun run = GameRun.run("wait 2\nkey T\ntype .t Stop Motion\nvelocity 0 1 0\nkey RETURN\nwait 4\nvelocity 0 0.5 0\nwait 2\n");
        assertEquals(run.toString(), 4.5, run.positions().get(1)[1], 1e-9);
    }

    @Test
    public void teleportSendsThePathToTheBlockLookedAtAndMovesThereOrSaysThereIsNone() throws Exception {
        GameRun run = GameRun.run("wait 2\nlook 0 10\n" + toggle("Teleport") + "wait 2\nlook 0 -30\n" + toggle("Teleport") + "wait 2\n");
        List<double[]> p = run.positions();
        double z = 0.5;
        for (double[] q : p.subList(1, 4)) {
            assertTrue(run.toString(), q[2] - z <= 4.0);
            z = q[2];
        }
        assertEquals(run.toString(), 9.5, z, 0.0);
        assertEquals(run.toString(), 1.0, p.get(3)[3], 0.0);
        assertEquals(run.toString(), 9.5, p.get(4)[2], 0.0);
        assertTrue(run.printed("[chat]", "No block in range."));
    }
}
