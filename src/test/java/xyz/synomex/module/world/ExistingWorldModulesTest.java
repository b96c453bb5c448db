package xyz.synomex.module.world;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xyz.synomex.GameRun;

public class ExistingWorldModulesTest {

    /** Opens the click GUI, drags the world panel to the right and opens the settings of its module in the given row. */
    private static String worldSettings(int row) {
        return "key RSHIFT\nwait 2\nclick left 30 70\ndrag 230 10\nwait 2\nrelease-mouse left\nwait 2\n"
                + "click right 230 10\nrelease-mouse right\nwait 10\n"
                + "click right 230 " + (26 + 16 * row) + "\nrelease-mouse right\nwait 10\n";
    }

    @Test
    public void antiBotIsOnFromTheStartAndPrintsWhoJoinsTheWorld() throws Exception {
        // "Print world join" is AntiBot's sixth setting
        GameRun run = GameRun.run(worldSettings(0) + "click left 220 112\nrelease-mouse left\nwait 2\nkey ESCAPE\n"
                + "spawn player Bob 3 4 3\nwait 3\n");
        assertTrue(run.toString(), run.printed("[chat]", "Entity 1 joined: Bob"));
    }

    @Test
    public void weatherRainOnAServerKeepsTheGameRunning() throws Exception {
        // on a server there is no integrated server whose world info the rain could go to
        GameRun run = GameRun.run(worldSettings(1) + "click left 220 88\nrelease-mouse left\nwait 2\nscreen\nkey ESCAPE\n"
                + "key T\ntype .t Weather\nkey RETURN\nwait 5\nsay still running\nwait 3\n", "--server", "mc.hypixel.net");
        assertTrue(run.toString(), run.printed("  ", "[+]  Rain") && run.printed("[chat]", "Weather enabled."));
        assertTrue(run.toString(), run.printed("[chat]", "still running"));
        assertFalse(run.toString(), run.err.contains("Exception") || run.out.contains("Exception"));
    }
}
