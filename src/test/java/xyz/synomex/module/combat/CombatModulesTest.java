package xyz.synomex.module.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class CombatModulesTest {

    private static int count(List<String> lines, String part) {
        int n = 0;
        for (String line : lines) {
            if (line.contains(part)) n++;
        }
        return n;
    }

    /** The swings, attacks (with the entity id) and sprint changes sent, in order. */
    private static List<String> actions(GameRun run) {
        List<String> found = new ArrayList<>();
        for (String line : run.lines("[send] C0")) {
            if (line.startsWith("[send] C0A")) found.add("swing");
            else if (line.startsWith("[send] C02")) found.add("attack " + field(line, "entityId"));
            else if (line.startsWith("[send] C0B")) found.add(field(line, "action"));
        }
        return found;
    }

    private static String field(String line, String name) {
        return line.replaceAll(".*" + name + "=(\\w+).*", "$1");
    }

    @Test
    public void autoClickerClicksBetweenMinAndMaxCpsWhileTheButtonIsHeld() throws Exception {
        // held for 80 ticks (4 s) at a player in reach; Min CPS 9, Max CPS 12; the press itself is the first hit
        GameRun run = GameRun.run("spawn player Bob 0.5 4 2.5\n" + toggle("AutoClicker")
                + "click left 200 120\nwait 79\nrelease-mouse left\nsay released\nwait 10\n");
        List<String> attacks = run.lines("[send] C02PacketUseEntity");
        assertTrue(run.toString(), attacks.size() >= 1 + 4 * 9 && attacks.size() <= 1 + 4 * 12 + 1);
        String out = run.out.replaceAll("\u00a7.", "");
        assertTrue(run.toString(), out.lastIndexOf("[send] C02PacketUseEntity") < out.indexOf("[chat] released"));
    }

    @Test
    public void clickAssistAddsClicksToThePlayersOwnClicks() throws Exception {
        StringBuilder clicks = new StringBuilder();
        for (int i = 0; i < 5; i++) clicks.append("click left 200 120\nrelease-mouse left\nwait 2\n");
        GameRun run = GameRun.run("spawn player Bob 0.5 4 2.5\n" + toggle("ClickAssist") + clicks);
        // Chance 80%: one extra hit for some of the 5 clicks, never more than one each
        int attacks = run.lines("[send] C02PacketUseEntity").size();
        assertTrue(run.toString(), attacks > 5 && attacks <= 10);
    }

    @Test
    public void killAuraTurnsToItsTargetAndHitsItWithASwingAtTheSetRate() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 2.5 4 2.5\n" + toggle("KillAura") + "wait 80\n");
        assertTrue(run.toString(), run.printed("[send] C05PacketPlayerLook", "yaw=-45.0, pitch=0.0"));
        List<String> actions = actions(run);
        // APS 10 over the 80 ticks (4 s) waited
        int attacks = count(actions, "attack 1");
        assertTrue(run.toString(), attacks >= 39 && attacks <= 42);
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).startsWith("attack")) assertEquals(run.toString(), "swing", actions.get(i - 1));
        }
    }

    @Test
    public void killAuraSkipsFriendsBotsMobsAndWhatIsOutOfRange() throws Exception {
        // entity ids in spawn order: a Hypixel-style random ten-letter name 1 (AntiBot is on), a zombie 2 (Attack mobs
        // off), Far 3 (3.6 blocks, Range 3), Near 4 (a friend, the nearest); Bob 5 (2.3 blocks) comes last
        GameRun run = GameRun.run("spawn player Qwxzkvbnrt -1.5 4 1.5\nspawn zombie Zed 0.5 4 2\nspawn player Far 4.5 4 0.5\n"
                + "spawn player Near 1.5 4 -0.5\nkey T\ntype .f Near\nkey RETURN\n" + toggle("KillAura")
                + "wait 5\nspawn player Bob 2.5 4 2.5\nwait 10\n", "--server", "mc.hypixel.net");
        List<String> actions = actions(run);
        int attacks = count(actions, "attack");
        assertTrue(run.toString(), attacks >= 4);
        assertEquals(run.toString(), attacks, count(actions, "attack 5"));
        // turned to Bob alone
        for (String look : run.lines("[send] C0")) {
            if (look.contains("rotating=true")) assertTrue(run.toString(), look.contains("yaw=-45.0"));
        }
    }

    @Test
    public void tpAuraTeleportsToATargetOutOfReachHitsItAndComesBack() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 0.5 4 10.5\n" + toggle("TPAura") + "wait 3\n");
        List<String> sent = run.lines("[send] ");
        int there = -1, hit = -1, back = -1;
        for (int i = 0; i < sent.size(); i++) {
            String s = sent.get(i);
            if (there == -1 && s.contains("z=10.5,")) there = i;
            else if (there != -1 && hit == -1 && s.startsWith("[send] C02PacketUseEntity{entityId=1, action=ATTACK")) hit = i;
            else if (hit != -1 && back == -1 && s.contains("z=0.5,")) back = i;
        }
        assertTrue(run.toString(), there != -1 && hit != -1 && back != -1);
        for (String s : sent.subList(there, back + 1)) {
            if (s.startsWith("[send] C04")) assertTrue(s, s.contains("x=0.5, y=4.0"));
        }
    }

    @Test
    public void velocityScalesEachKnockbackOnceAndLeavesOtherPushesAlone() throws Exception {
        // the knockback itself is StartTest's; here: the tick after it is not scaled again, and a push of 0.6 up (not
        // knockback: 4800/8000) is not scaled at all
        GameRun run = GameRun.run(toggle("Velocity") + "wait 2\nvelocity 1 0.3 0\nwait 30\nvelocity 1 0.6 0\nwait 3\n");
        List<double[]> p = new ArrayList<>();
        for (String line : run.lines("[send] C04PacketPlayerPosition")) {
            p.add(new double[] {Double.parseDouble(line.replaceAll(".*x=([-\\d.E]+),.*", "$1")), Double.parseDouble(line.replaceAll(".*y=([-\\d.E]+),.*", "$1"))});
        }
        // the first two moves of each push off the ground
        List<double[]> pushes = new ArrayList<>();
        for (int i = 1; i + 1 < p.size(); i++) {
            if (p.get(i - 1)[1] == 4.0 && p.get(i)[1] > 4.0) pushes.add(new double[] {p.get(i)[0] - p.get(i - 1)[0], p.get(i + 1)[0] - p.get(i)[0]});
        }
        assertEquals(run.toString(), 2, pushes.size());
        assertEquals(run.toString(), 0.9, pushes.get(0)[0], 1e-6);
        // ground friction only (0.6 * 0.91) on the next move
        assertEquals(run.toString(), 0.9 * 0.546, pushes.get(0)[1], 1e-6);
        assertEquals(run.toString(), 1.0, pushes.get(1)[0], 0.03);
    }

    @Test
    public void wTapResetsSprintAfterASprintHitOnly() throws Exception {
        // a hit standing still, then one while sprinting at the target
        GameRun run = GameRun.run("spawn player Bob 0.5 4 3.5\n" + toggle("WTap")
                + "click left 200 120\nrelease-mouse left\nhold LCONTROL\nhold W\nwait 2\nclick left 200 120\nrelease-mouse left\nwait 4\n");
        List<String> actions = new ArrayList<>();
        for (String a : actions(run)) {
            if (!a.equals("swing")) actions.add(a);
        }
        assertEquals(run.toString(), "[attack 1, START_SPRINTING, attack 1, STOP_SPRINTING, START_SPRINTING]", actions.toString());
    }
}
