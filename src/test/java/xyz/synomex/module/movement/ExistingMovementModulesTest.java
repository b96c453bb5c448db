package xyz.synomex.module.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.withProfile;
import static xyz.synomex.GameRun.toggle;

public class ExistingMovementModulesTest {
    private static final Pattern POSITION = Pattern.compile("C0[46]\\w*\\{x=([-\\d.E]+), y=([-\\d.E]+), z=([-\\d.E]+)");
    private static final Pattern LOOK = Pattern.compile("C0[56]\\w*\\{.*yaw=([-\\d.E]+), pitch=([-\\d.E]+)");
    private static final Pattern FPS = Pattern.compile("FPS: (\\d+)");

    private static double[] match(Pattern pattern, String line) {
        Matcher m = pattern.matcher(line);
        if (!m.find()) {
            return null;
        }
        double[] values = new double[m.groupCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Double.parseDouble(m.group(i + 1));
        }
        return values;
    }

    private static List<double[]> all(Pattern pattern, GameRun run) {
        List<double[]> found = new ArrayList<>();
        for (String line : run.lines("[send]")) {
            if (match(pattern, line) != null) {
                found.add(match(pattern, line));
            }
        }
        return found;
    }

    /** The z distance between the last two position packets. */
    private static double lastStep(GameRun run) {
        List<double[]> p = all(POSITION, run);
        return p.get(p.size() - 1)[2] - p.get(p.size() - 2)[2];
    }

    @Test
    public void jump45TurnsTheServerYaw45DegreesInASprintJump() throws Exception {
        GameRun run = GameRun.run(toggle("45 Jump") + "wait 1\nhold W\nwait 4\nkey SPACE\nwait 4\n");
        List<double[]> looks = all(LOOK, run);
        assertTrue(run.toString(), !looks.isEmpty());
        assertEquals(run.toString(), 45, looks.get(0)[0], 0.31);
    }

    @Test
    public void invMoveKeepsWalkingWithTheInventoryOpen() throws Exception {
        GameRun run = GameRun.run(toggle("InvMove") + "wait 1\nhold W\nwait 2\nkey E\nwait 6\n");
        assertTrue(run.toString(), run.printed("[screen]", "GuiInventory"));
        assertTrue(run.toString(), lastStep(run) > 0.25);
    }

    @Test
    public void invMoveBlinkHoldsWhatItSendsFromOpeningTheInventoryUntilItIsClosed() throws Exception {
        GameRun run = withProfile("{\"name\":\"InvMove\",\"enabled\":true,\"Inventory\":5}",
                "wait 3\nhold W\nwait 2\nkey E\nwait 4\nkey E\nwait 4\n", "--server", "test");
        int shut = run.out.indexOf("[screen] none", run.out.indexOf("[screen] GuiInventory"));
        int open = run.out.indexOf("[send] C16PacketClientStatus{status=OPEN_INVENTORY_ACHIEVEMENT}");
        int close = run.out.indexOf("[send] C0DPacketCloseWindow");
        assertTrue(run.toString(), shut != -1 && shut < open && open < close && run.out.substring(open, close).contains("C04PacketPlayerPosition"));
    }

    @Test
    public void keepSprintKeepsTheSpeedWhenHitting() throws Exception {
        GameRun run = withProfile("{\"name\":\"KeepSprint\",\"enabled\":true,\"Slow\":0},{\"name\":\"Sprint\",\"enabled\":true}",
                "spawn player Bob 0.5 4 4.5\nlook 0 10\nwait 2\nhold W\nwait 5\nclick left 100 100\nrelease-mouse left\nwait 3\n");
        double before = Double.NaN, last = Double.NaN, previous = Double.NaN;
        boolean attacked = false;
        for (String line : run.lines("[send]")) {
            if (line.contains("C02PacketUseEntity")) {
                attacked = true;
                before = last - previous;
            }
            double[] p = match(POSITION, line);
            if (p != null) {
                if (attacked) {
                    assertTrue(run.toString(), p[2] - last >= before);
                    return;
                }
                previous = last;
                last = p[2];
            }
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void longJumpThrowsTheFireballDownwardsFromItsSlot() throws Exception {
        GameRun run = GameRun.run("give 1 fire_charge\nwait 2\n" + toggle("Long Jump") + "wait 25\n");
        List<String> sent = run.lines("[send]");
        int look = -1, swap = -1, use = -1;
        for (int i = 0; i < sent.size(); i++) {
            String line = sent.get(i);
            if (look == -1 && line.contains("C05PacketPlayerLook") && line.contains("pitch=90.0")) {
                look = i;
            } else if (swap == -1 && line.contains("C09PacketHeldItemChange{slotId=1}")) {
                swap = i;
            } else if (use == -1 && line.contains("C08PacketPlayerBlockPlacement") && line.contains("fire_charge")) {
                use = i;
            }
        }
        assertTrue(run.toString(), look != -1 && look < swap && swap < use);
        assertTrue(run.toString(), run.printed("[chat]", "Long Jump: Fireball timed out."));
        assertTrue(run.toString(), run.printed("[send]", "C09PacketHeldItemChange{slotId=0}"));
    }

    @Test
    public void longJumpBoostsWhenItsFireballExplodes() throws Exception {
        GameRun run = GameRun.run("give 1 fire_charge\nwait 2\n" + toggle("Long Jump") + "wait 5\nexplode 0.5 4 0.5\nwait 4\n");
        List<double[]> p = all(POSITION, run);
        double step = 0;
        for (int i = 1; i < p.size(); i++) {
            step = Math.max(step, p.get(i)[2] - p.get(i - 1)[2]);
        }
        assertTrue(run.toString(), step > 1.0);
    }

    @Test
    public void noSlowKeepsTheSpeedWhileBlocking() throws Exception {
        GameRun run = GameRun.run("give 0 diamond_sword\nwait 2\n" + toggle("NoSlow") + "wait 1\nhold W\nwait 4\nclick right 100 100\nwait 6\n");
        assertTrue(run.toString(), run.printed("[send]", "stack=1xitem.diamond_sword"));
        assertTrue(run.toString(), lastStep(run) > 0.25);
    }

    @Test
    public void speedStrafesFasterThanSprinting() throws Exception {
        GameRun run = GameRun.run(toggle("Speed") + "wait 1\nhold W\nwait 8\n");
        assertTrue(run.toString(), lastStep(run) > 0.35);
    }

    @Test
    public void sprintIsOnFromTheStartAndSprintsWhenWalking() throws Exception {
        GameRun run = GameRun.run("hold W\nwait 3\n");
        assertTrue(run.toString(), run.printed("[send]", "C0BPacketEntityAction{entityID=0, action=START_SPRINTING"));
    }

    @Test
    public void stasisFreezesUntilKnockbackArrives() throws Exception {
        GameRun run = GameRun.run(toggle("Stasis") + "wait 1\nhold W\nwait 8\nvelocity 0 0.4 0\nwait 3\n");
        for (double[] p : all(POSITION, run)) {
            if (p[1] > 4) {
                assertEquals(run.toString(), 4.4, p[1], 1e-6);
                return;
            }
            assertEquals(run.toString(), 0.5, p[2], 1e-9);
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void targetStrafeCirclesTheKillAuraTarget() throws Exception {
        GameRun run = withProfile("{\"name\":\"TargetStrafe\",\"enabled\":true},{\"name\":\"KillAura\",\"enabled\":true}",
                "spawn player Bob 2.5 4 2.5\nwait 2\nhold W\nwait 8\n");
        List<double[]> p = all(POSITION, run);
        assertTrue(run.toString(), p.get(p.size() - 1)[0] > 1.5);
    }

    @Test
    public void timerRunsTheGameFaster() throws Exception {
        GameRun run = withProfile("{\"name\":\"Timer\",\"enabled\":true,\"Slider A\":5,\"Disable chat & menu\":false},{\"name\":\"Chat Commands\",\"enabled\":true}",
                "wait 200\nkey T\ntype .fps\nkey RETURN\nwait 2\n");
        for (String line : run.lines("[chat]")) {
            Matcher m = FPS.matcher(line);
            if (m.find()) {
                assertTrue(run.toString(), Integer.parseInt(m.group(1)) > 40);
                return;
            }
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void timersKeyBindTurnsItOnAndOffAgain() throws Exception {
        GameRun run = withProfile("{\"name\":\"Timer\",\"enabled\":false,\"Slider A\":5,\"Disable chat & menu\":false},{\"name\":\"Chat Commands\",\"enabled\":true}",
                GameRun.chat(".bind Timer Y") + "key Y\nwait 200\n" + GameRun.chat(".fps") + "key Y\nwait 60\n" + GameRun.chat(".fps"));
        List<Integer> fps = new ArrayList<>();
        for (String line : run.lines("[chat]")) {
            Matcher m = FPS.matcher(line);
            if (m.find()) {
                fps.add(Integer.parseInt(m.group(1)));
            }
        }
        assertEquals(run.toString(), 2, fps.size());
        assertTrue(run.toString(), fps.get(0) > 40 && fps.get(1) < 30);
    }

    @Test
    public void vClipMovesThePlayerByItsDistanceAndTurnsOff() throws Exception {
        GameRun run = GameRun.run("wait 2\n" + toggle("VClip") + "wait 2\n");
        assertTrue(run.toString(), run.printed("[chat]", "Teleported you downwards -3 blocks."));
        assertTrue(run.toString(), run.printed("[chat]", "- VClip disabled."));
        List<double[]> p = all(POSITION, run);
        assertEquals(run.toString(), 1.0, p.get(1)[1], 0.1);
    }
}
