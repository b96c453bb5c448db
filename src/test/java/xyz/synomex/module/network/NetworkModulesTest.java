package xyz.synomex.module.network;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class NetworkModulesTest {

    private static int at(String out, String part) {
        int i = out.indexOf(part);
        assertTrue(out, i != -1);
        return i;
    }

    @Test
    public void freezeHoldsIncomingPacketsAndReleasesThemInOrder() throws Exception {
        GameRun run = GameRun.run(toggle("Freeze") + "say one\nsay two\nsay three\nwait 3\nscreen\n" + toggle("Freeze") + "wait 2\n");
        String out = run.out.replaceAll("\u00a7.", "");
        int disabling = out.lastIndexOf("[screen] GuiChat");
        int one = at(out, "[chat] one"), two = at(out, "[chat] two"), three = at(out, "[chat] three");
        assertTrue(run.toString(), disabling < one && one < two && two < three);
        // the time frozen, below the crosshair
        assertTrue(run.toString(), out.substring(0, disabling).matches("(?s).*\n  [\\d.]+,\\d+ \\d\\.\\ds\n.*"));
    }

    @Test
    public void freezeEndsOnAnAttackAndOnMining() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 0.5 4 2.5\n" + toggle("Freeze") + "say one\nwait 3\nclick left 200 120\nrelease-mouse left\nwait 2\n"
                + toggle("Freeze") + "say two\nlook 0 90\nwait 3\nclick left 200 120\nrelease-mouse left\nwait 2\n");
        String out = run.out.replaceAll("\u00a7.", "");
        assertTrue(run.toString(), at(out, "[send] C02PacketUseEntity") < at(out, "[chat] one"));
        assertTrue(run.toString(), at(out, "status=START_DESTROY_BLOCK") < at(out, "[chat] two"));
    }
}
