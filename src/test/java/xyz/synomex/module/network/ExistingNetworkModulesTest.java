package xyz.synomex.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class ExistingNetworkModulesTest {

    private static final String[] SERVER = {"--server", "mc.hypixel.net"};

    /** Where a printed line (colour codes removed) first contains the text, in the whole output. */
    private static int at(GameRun run, String text) {
        return run.out.replaceAll("\u00a7.", "").indexOf(text);
    }

    @Test
    public void backtrackHoldsATargetMovingAwayWithinReachUntilTheDelayEnds() throws Exception {
        // Bob steps from 2.5 to 4 blocks away; held, he stays hittable for the 200 ms delay, then he is out of reach
        String clickAt = "click left 200 120\nrelease-mouse left\n";
        GameRun run = GameRun.run("wait 5\n" + toggle("Backtrack") + "spawn player Bob 0.5 4 3\nwait 3\nmove Bob 0.5 4 4.5\nwait 2\n"
                + clickAt + "say held\nwait 8\n" + clickAt + "say released\nwait 2\n", "--server", "play.example.net");
        String out = run.out.replaceAll("\u00a7.", "");
        String held = out.substring(0, out.indexOf("[chat] held")), released = out.substring(out.indexOf("[chat] held"));
        assertTrue(run.toString(), held.contains("[send] C02PacketUseEntity{entityId=1, action=ATTACK"));
        assertTrue(run.toString(), released.contains("[send] C0APacketAnimation") && !released.contains("[send] C02PacketUseEntity"));
    }

    @Test
    public void blinkHoldsTheMovementUntilItIsTurnedOff() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Blink") + "hold W\nwait 10\nrelease W\nsay walked\n" + toggle("Blink") + "wait 3\n",
                SERVER);
        int enabled = at(run, "Blink enabled."), walked = at(run, "[chat] walked"), disabled = at(run, "Blink disabled.");
        String held = run.out.replaceAll("\u00a7.", "").substring(enabled, walked);
        assertTrue(run.toString(), enabled > 0 && !held.contains("[send] C0"));
        String released = run.out.replaceAll("\u00a7.", "").substring(walked, disabled);
        assertTrue(run.toString(), released.split("\\[send\\] C04PacketPlayerPosition").length > 10);
    }

    @Test
    public void blinkAutoDisableCountsDownAndSendsTheHeldPacketsAfterItsTime() throws Exception {
        GameRun run = GameRun.withProfile("{\"name\":\"Blink\",\"enabled\":false,\"Auto-disable\":1},{\"name\":\"Chat Commands\",\"enabled\":true}",
                "wait 5\n" + toggle("Blink") + "hold W\nwait 10\nscreen\nwait 15\nsay later\n", SERVER);
        // 1 s: 20 ticks counted down below the crosshair, then the held movement goes out
        assertTrue(run.toString(), run.lines("  ").stream().anyMatch(l -> l.matches("  [0-9.]+,129 1?[0-9]")));
        String after = run.out.replaceAll("\u00a7.", "").substring(at(run, "Blink enabled."), at(run, "[chat] later"));
        assertTrue(run.toString(), after.contains("[send] C04PacketPlayerPosition"));
    }

    @Test
    public void fakeLagSendsEachPacketLate() throws Exception {
        // Outbound delay 200 ms: the first step's packets arrive about four ticks later
        GameRun run = GameRun.run("wait 5\n" + toggle("Fake Lag") + "wait 2\nhold W\nsay A\nsay B\nsay C\nsay D\nsay E\nwait 5\n",
                SERVER);
        assertTrue(run.toString(), at(run, "[send] C0BPacketEntityAction{entityID=0, action=START_SPRINTING") > at(run, "[chat] B"));
    }

    @Test
    public void lagRangeDelaysThePacketsWhileWalkingAtAPlayerInRange() throws Exception {
        GameRun run = GameRun.run("wait 5\nspawn player Bob 0.5 4 5.5\n" + toggle("Lag Range") + "wait 2\nhold W\nsay A\nsay B\nwait 5\n",
                SERVER);
        // the second step's position reaches the server only after the following tick
        assertTrue(run.toString(), at(run, "z=0.8243") > at(run, "[chat] A"));
    }

    @Test
    public void limboSendsOneEmptyPlacementOnHypixel() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Limbo") + "wait 5\n", SERVER);
        assertEquals(run.toString(), 1, run.lines("[send] C08PacketPlayerBlockPlacement{position=null, placedBlockDirection=0, stack=null").size());
        GameRun single = GameRun.run(toggle("Limbo") + "wait 3\n");
        assertTrue(single.toString(), single.printed("[chat]", "Limbo: Must be on Hypixel."));
        assertTrue(single.lines("[send] C08").isEmpty());
    }

    @Test
    public void vpnStatusNeverTurnsOn() throws Exception {
        GameRun run = GameRun.run(toggle("VPN Status") + "wait 2\n");
        assertTrue(run.toString(), run.printed("[chat]", "VPN Status: There was an error, try relaunching."));
        assertTrue(run.toString(), run.printed("[chat]", "VPN Status disabled."));
    }
}
