package xyz.synomex.module.combat;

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

public class ExistingCombatModulesTest {
    private static final Pattern POSITION = Pattern.compile("C0[46]\\w*\\{x=([-\\d.E]+), y=([-\\d.E]+), z=([-\\d.E]+)");
    private static final Pattern LOOK = Pattern.compile("C0[56]\\w*\\{.*yaw=([-\\d.E]+), pitch=([-\\d.E]+)");
    private static final String CLICK = "click left 100 100\nrelease-mouse left\n";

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

    private static int count(GameRun run, String part) {
        int n = 0;
        for (String line : run.lines("[send]")) {
            if (line.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /** How far the player moved along z in the tick of the attack, against the tick before it. */
    private static double[] stepsAroundAttack(GameRun run) {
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
                    return new double[] {before, p[2] - last};
                }
                previous = last;
                last = p[2];
            }
        }
        return null;
    }

    @Test
    public void aimAssistTurnsStepByStepTowardsThePlayerWhileClicking() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 3 4 4\n" + toggle("AimAssist") + "wait 2\n" + CLICK + "wait 3\n" + CLICK + "wait 3\n");
        List<double[]> looks = all(LOOK, run);
        assertTrue(run.toString(), looks.size() >= 3);
        assertTrue(run.toString(), looks.get(0)[0] < 0 && looks.get(0)[0] > -20);
        assertEquals(run.toString(), -35.5, looks.get(looks.size() - 1)[0], 6);
    }

    @Test
    public void aimAssistSilentAimKeepsThePitchItDoesNotRotate() throws Exception {
        GameRun run = withProfile("{\"name\":\"AimAssist\",\"enabled\":true,\"Silent aim\":true}",
                "spawn player Bob 3 4 4\nlook 0 35\nwait 2\n" + CLICK + "wait 3\n");
        boolean turned = false;
        for (double[] look : all(LOOK, run)) {
            turned |= look[0] < -5;
            assertEquals(run.toString(), 35, look[1], 1e-6);
        }
        assertTrue(run.toString(), turned);
    }

    @Test
    public void antiKnockbackScalesTheHorizontalKnockback() throws Exception {
        GameRun run = withProfile("{\"name\":\"AntiKnockback\",\"enabled\":true,\"Horizontal\":50}", "wait 3\nvelocity 0.8 0.4 0\nwait 3\n");
        for (double[] p : all(POSITION, run)) {
            if (p[0] != 0.5) {
                assertEquals(run.toString(), 0.9, p[0], 1e-6);
                assertEquals(run.toString(), 4.4, p[1], 1e-6);
                return;
            }
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void antiKnockbackDelayHandsOnTheHeldKnockbackWhenThePlayerStops() throws Exception {
        GameRun run = withProfile("{\"name\":\"AntiKnockback\",\"enabled\":true,\"Delay\":500,\"Only while moving\":true}",
                "wait 3\nhold W\nwait 3\nvelocity 0 0.4 0.8\nwait 1\nrelease W\nwait 2\nsay hi\nwait 3\n", "--server", "localhost");
        for (double[] p : all(POSITION, run)) {
            if (p[1] > 4) {
                assertEquals(run.toString(), 4.4, p[1], 1e-6);
                return;
            }
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void autoBlockHoldsTheSwordUpWithAnEnemyInFront() throws Exception {
        GameRun run = GameRun.run("give 0 diamond_sword\nspawn player Bob 0.5 4 2.5\n" + toggle("AutoBlock") + "wait 8\n");
        assertTrue(run.toString(), run.printed("[send]", "C08PacketPlayerBlockPlacement{position=BlockPos{x=-1, y=-1, z=-1}, placedBlockDirection=255, stack=1xitem.diamond_sword"));
        assertTrue(run.toString(), run.printed("[send]", "status=RELEASE_USE_ITEM"));
    }

    @Test
    public void displaceAttacksWithTheYawTurnedAside() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 0.5 4 3.5\n" + toggle("Displace") + "wait 1\nhold W\nwait 5\n" + CLICK + "wait 3\n");
        double[] look = null;
        for (String line : run.lines("[send]")) {
            if (line.contains("C02PacketUseEntity")) {
                assertTrue(run.toString(), look != null && look[0] <= -39.9 && look[0] >= -50.1);
                return;
            }
            look = match(LOOK, line) != null ? match(LOOK, line) : look;
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void displaceTurnsKillAurasHitAsideOnlyWithItsKillAuraOption() throws Exception {
        for (boolean option : new boolean[] {true, false}) {
            GameRun run = withProfile("{\"name\":\"Displace\",\"enabled\":true,\"KillAura\":" + option + "},{\"name\":\"KillAura\",\"enabled\":true},{\"name\":\"Sprint\",\"enabled\":true}",
                    "spawn player Bob 0.5 4 3.5\nwait 1\nhold W\nwait 8\n");
            // the yaw the server has at each attack: Bob straight ahead (yaw 0), Left 45 turns a hit to about -45
            double yaw = 0;
            boolean aside = false, straight = true;
            for (String line : run.lines("[send]")) {
                if (match(LOOK, line) != null && line.contains("rotating=true")) {
                    yaw = match(LOOK, line)[0];
                } else if (line.contains("C02PacketUseEntity")) {
                    aside |= Math.abs(yaw + 45) < 5.5;
                    straight &= Math.abs(yaw) < 5.5;
                }
            }
            assertTrue(run.toString(), option ? aside : straight);
        }
    }

    @Test
    public void hitSelectHoldsBackTheClickWhileRisingAndLetsItThroughOnTheGround() throws Exception {
        GameRun run = withProfile("{\"name\":\"Hit Select\",\"enabled\":true,\"Only critical hits\":true,\"Force first hit\":false}",
                "spawn player Bob 0.5 4 2.5\nlook 0 35\nwait 3\nkey SPACE\nwait 1\n" + CLICK + "wait 12\n" + CLICK + "wait 2\n");
        assertEquals(run.toString(), 1, count(run, "C0APacketAnimation"));
        assertEquals(run.toString(), 1, count(run, "C02PacketUseEntity"));
    }

    @Test
    public void hitboxAttacksAPlayerJustBesideTheCrosshair() throws Exception {
        GameRun run = withProfile("{\"name\":\"Hitbox\",\"enabled\":true,\"Multiplier\":5}", "spawn player Bob 1.3 4 2.5\nlook 0 35\nwait 3\n" + CLICK + "wait 3\n");
        assertTrue(run.toString(), run.printed("[send]", "C02PacketUseEntity{entityId=1, action=ATTACK"));
    }

    @Test
    public void hitboxAttacksTheNearerOfTwoEntitiesBesideTheCrosshair() throws Exception {
        // the zombie, further along the look, is listed first; Players only would drop it
        GameRun run = withProfile("{\"name\":\"Hitbox\",\"enabled\":true,\"Multiplier\":5}",
                "spawn zombie Zed 1.2 4 3.3\nspawn player Bob 1.2 4 1.8\nlook 0 35\nwait 3\n" + CLICK + "wait 3\n");
        assertTrue(run.toString(), run.printed("[send]", "C02PacketUseEntity{entityId=2, action=ATTACK"));
    }

    @Test
    public void jumpResetJumpsOnTheKnockbackWhileSprinting() throws Exception {
        GameRun run = GameRun.run(toggle("Jump Reset") + "wait 1\nhold W\nwait 5\nvelocity 0 0.2 -0.8\nwait 3\n");
        for (double[] p : all(POSITION, run)) {
            if (p[1] > 4) {
                assertEquals(run.toString(), 4.42, p[1], 1e-6);
                return;
            }
        }
        throw new AssertionError(run.toString());
    }

    @Test
    public void reachHitsAPlayerFiveBlocksAway() throws Exception {
        GameRun run = withProfile("{\"name\":\"Reach\",\"enabled\":true,\"Min\":5,\"Max\":5.5}", "spawn player Bob 0.5 4 5.3\nwait 3\n" + CLICK + "wait 2\n");
        assertTrue(run.toString(), run.printed("[send]", "C02PacketUseEntity{entityId=1, action=ATTACK"));
    }

    @Test
    public void reduceTakesAwayOnlyItsShareOfTheAttackSlowdown() throws Exception {
        GameRun run = withProfile("{\"name\":\"Reduce\",\"enabled\":true,\"Attack reduction\":0},{\"name\":\"Sprint\",\"enabled\":true}",
                "spawn player Bob 0.5 4 4.5\nlook 0 10\nwait 2\nhold W\nwait 5\n" + CLICK + "wait 3\n");
        double[] steps = stepsAroundAttack(run);
        assertTrue(run.toString(), steps != null && steps[1] >= steps[0]);
    }
}
