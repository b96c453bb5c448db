package xyz.synomex.module.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class PlayerModulesTest {
    private static final Pattern POSITION = Pattern.compile("C0[46]\\w*\\{x=([-\\d.E]+), y=([-\\d.E]+), z=([-\\d.E]+),.*onGround=(\\w+)");

    /** x, y, z and onGround (1 or 0) of a position packet the server got, else null. */
    private static double[] position(String line) {
        Matcher m = POSITION.matcher(line);
        return line.startsWith("[send]") && m.find() ? new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)),
                Double.parseDouble(m.group(3)), m.group(4).equals("true") ? 1 : 0} : null;
    }

    /** The block placements (C08 on a block) and slot changes (C09) the server got, in order. */
    private static List<String> placesAndSwaps(GameRun run) {
        List<String> found = new ArrayList<>();
        for (String line : run.lines("[send]")) {
            if (line.contains("C09") || line.contains("C08") && !line.contains("placedBlockDirection=255")) {
                found.add(line);
            }
        }
        return found;
    }

    @Test
    public void antiAfkWalksAndJumpsAfterTheIntervalWithoutInput() throws Exception {
        GameRun run = GameRun.run("wait 1\n" + toggle("AntiAFK") + "wait 100\nsay halfway\nwait 115\n");
        boolean halfway = false, jumped = false, walked = false;
        for (String line : run.lines("[")) {
            halfway |= line.equals("[chat] halfway");
            double[] p = position(line);
            if (p != null && !halfway) {
                assertTrue(run.toString(), p[1] == 4.0 && p[2] == 0.5);
            } else if (p != null) {
                jumped |= p[1] > 4.4;
                walked |= p[2] != 0.5;
            }
        }
        assertTrue(run.toString(), jumped && walked);
    }

    @Test
    public void antiFireballTurnsToAFireballComingAtThePlayerAndHitsIt() throws Exception {
        GameRun run = GameRun.run("wait 1\n" + toggle("AntiFireball") + "wait 1\nspawn fireball f 9 5.6 0.5\nwait 15\n");
        List<String> sent = run.lines("[send]");
        int hit = -1;
        for (int i = 0; i < sent.size() && hit == -1; i++) {
            if (sent.get(i).contains("C02PacketUseEntity") && sent.get(i).contains("action=ATTACK")) {
                hit = i;
            }
        }
        assertTrue(run.toString(), hit > 0);
        assertTrue(run.toString(), sent.subList(0, hit).stream().anyMatch(l -> l.contains("C05") && l.contains("yaw=-90.0")));
    }

    @Test
    public void autoSwapSwapsToTheBiggestOtherStackOnceTheHeldOneIsDownToSwitchAt() throws Exception {
        GameRun run = GameRun.run("give 0 wool 5\ngive 1 wool 10\ngive 2 wool 64\nwait 1\n" + toggle("AutoSwap")
                + "look 0 60\nclick right 0 0\nrelease-mouse right\nwait 2\n"
                + "look 90 60\nclick right 0 0\nrelease-mouse right\nwait 2\n");
        List<String> sent = placesAndSwaps(run);
        assertEquals(run.toString(), 3, sent.size());
        assertTrue(run.toString(), sent.get(0).contains("C08") && sent.get(0).contains("stack=5x"));
        assertTrue(run.toString(), sent.get(1).contains("C08") && sent.get(1).contains("stack=4x"));
        assertEquals(run.toString(), "[send] C09PacketHeldItemChange{slotId=2}", sent.get(2));
    }

    @Test
    public void safeWalkStopsAtTheEdgeWhileBlocksAreHeld() throws Exception {
        GameRun run = GameRun.run("give 0 wool 64\nblock 0 3 1 air\nblock 0 3 2 air\n" + toggle("SafeWalk")
                + "hold W\nwait 12\nsay hand emptied\ngive 0 air\nwait 6\nrelease W\n");
        boolean emptied = false, fell = false;
        for (String line : run.lines("[")) {
            emptied |= line.equals("[chat] hand emptied");
            double[] p = position(line);
            if (p != null && !emptied) {
                assertTrue(run.toString(), p[2] < 1.3);
            }
            fell |= p != null && p[1] < 3.5;
        }
        assertTrue(run.toString(), emptied && fell);
    }

    @Test
    public void scaffoldBridgesAGapUnderThePlayer() throws Exception {
        GameRun run = GameRun.run("give 0 wool 64\nblock 0 3 1 air\nblock 0 3 2 air\nblock 0 3 3 air\nwait 1\n" + toggle("Scaffold")
                + "hold W\nwait 25\nscreen\nrelease W\n");
        List<String> sent = placesAndSwaps(run);
        assertEquals(run.toString(), 3, sent.size());
        assertTrue(run.toString(), run.printed("  ", " 61 blocks"));
        for (int z = 0; z < 3; z++) {
            assertTrue(run.toString(), sent.get(z).contains("position=BlockPos{x=0, y=3, z=" + z + "}, placedBlockDirection=3,"));
        }
        List<double[]> p = run.positions();
        for (double[] q : p) {
            assertEquals(run.toString(), 4.0, q[1], 0.0);
        }
        assertTrue(run.toString(), p.get(p.size() - 1)[2] > 4.0);
    }

    @Test
    public void scaffoldTakesBlocksFromTheHotbarAndPlacesOnTheBlockBelowFirstElseBeside() throws Exception {
        GameRun run = GameRun.run("give 0 diamond_sword\ngive 4 wool 64\nblock -1 3 0 air\nblock -1 2 0 stone\nblock -2 3 0 air\n"
                + "look 90 0\nwait 1\n" + toggle("Scaffold") + "hold W\nwait 20\nrelease W\n" + toggle("Scaffold"));
        List<String> sent = placesAndSwaps(run);
        assertEquals(run.toString(), 4, sent.size());
        assertEquals(run.toString(), "[send] C09PacketHeldItemChange{slotId=4}", sent.get(0));
        assertTrue(run.toString(), sent.get(1).contains("position=BlockPos{x=-1, y=2, z=0}, placedBlockDirection=1,"));
        assertTrue(run.toString(), sent.get(2).contains("position=BlockPos{x=-2, y=3, z=-1}, placedBlockDirection=3,"));
        assertEquals(run.toString(), "[send] C09PacketHeldItemChange{slotId=0}", sent.get(3));
    }

    @Test
    public void towerJumpsAgainFromEachPlacedBlockBeforeLanding() throws Exception {
        GameRun run = GameRun.run("give 0 wool 64\nwait 1\n" + toggle("Scaffold") + toggle("Tower") + "hold SPACE\nwait 20\nrelease SPACE\n");
        List<double[]> p = run.positions();
        for (double[] q : p) {
            assertFalse(run.toString(), q[1] > 4.0 && q[3] == 1.0);
        }
        assertTrue(run.toString(), p.get(p.size() - 1)[1] > 8.0);
    }
}
