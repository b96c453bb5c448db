package xyz.synomex.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class ExistingOtherModulesTest {

    private static final String[] SERVER = {"--server", "mc.hypixel.net"};

    @Test
    public void antiCheatFlagsAPlayerBreakingAnEnclosedBlockAsNuker() throws Exception {
        // stone at 5 3 5 is walled in by the floor and the blocks above and below it
        String scene = "block 5 4 5 stone\nblock 5 2 5 stone\nspawn player Bob 6.5 4 6.5\nwait 3\nblock 5 3 5 air\nwait 5\n";
        GameRun run = GameRun.run("wait 5\n" + toggle("AntiCheat") + scene, SERVER);
        assertTrue(run.toString(), run.printed("[chat]", "Bob detected for Nuker 8m [WDR]"));
        GameRun single = GameRun.run(toggle("AntiCheat") + scene);
        assertFalse(single.toString(), single.printed("[chat]", "detected for"));
    }

    @Test
    public void debugAcCatchesOnGroundClaimsWhileFalling() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Debug AC") + "hold W\nwait 10\nrelease W\nwait 5\nsay walked\n"
                + toggle("NoFall") + "velocity 0 1.2 0\nwait 30\n", SERVER);
        String out = run.out.replaceAll("\u00a7.", "");
        assertFalse(run.toString(), out.substring(0, out.indexOf("[chat] walked")).contains("Detected #"));
        assertTrue(run.toString(), run.printed("[chat]", "Detected #1 (t:"));
        assertTrue(run.toString(), run.printed("[chat]", "ground spoof, expected false with "));
    }

    @Test
    public void latencyAlertsReportASecondWithoutPackets() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Latency Alerts") + "say a\nwait 10\nsay b\nwait 30\n", SERVER);
        String out = run.out.replaceAll("\u00a7.", "");
        List<String> alerts = run.lines("[chat] [R] Packet loss detected: ");
        assertEquals(run.toString(), 1, alerts.size());
        assertTrue(run.toString(), out.indexOf("Packet loss detected") > out.indexOf("[chat] b"));
        assertTrue(run.toString(), Integer.parseInt(alerts.get(0).replaceAll("\\D", "")) >= 1000);
    }

    @Test
    public void nameHiderReplacesTheOwnNameWhereverTextIsDrawn() throws Exception {
        GameRun run = GameRun.run("key T\ntype .cname Ghost\nkey RETURN\n" + toggle("Name Hider") + "key T\ntype hi Player\nwait 1\nscreen\n"
                + "key ESCAPE\n" + toggle("Name Hider") + "key T\ntype hi Player\nwait 1\nscreen\n");
        assertTrue(run.toString(), run.printed("[chat]", "Set name hider name to Ghost"));
        List<String> typed = run.lines("  4,228 ");
        assertEquals(run.toString(), 2, typed.size());
        assertEquals(run.toString(), "  4,228 hi Ghost", typed.get(0));
        assertEquals(run.toString(), "  4,228 hi Player", typed.get(1));
    }
}
