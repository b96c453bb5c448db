package xyz.synomex.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.chat;

public class ClientModulesTest {
    /** Opens the click GUI, moves the client panel to the top and opens it and the Settings module's settings. */
    private static final String SETTINGS = "key RSHIFT\nwait 2\nclick left 60 169\ndrag 160 10\nrelease-mouse left\n"
            + "click right 150 10\nrelease-mouse right\nwait 10\nclick right 140 106\nrelease-mouse right\nwait 10\n";

    @Test
    public void aBoundKeyTogglesItsModuleOncePerPressWithNoScreenOpen() throws Exception {
        GameRun run = GameRun.run(chat(".bind Fake Chat K") + "key K\nwait 1\n"
                + "key T\nwait 1\nkey K\nwait 1\nkey ESCAPE\nwait 1\n"
                + "hold K\nwait 5\nrelease K\nwait 1\n");

        assertEquals(run.toString(), 2, run.lines("[chat] This is a fake chat message.").size());
    }

    @Test
    public void settingsAddsBracketsToDistances() throws Exception {
        GameRun run = GameRun.run(SETTINGS + "click left 130 183\nrelease-mouse left\nkey ESCAPE\n"
                + "spawn player Steve 3 4 0\nwait 2\n" + chat(".track Steve"));

        assertTrue(run.toString(), run.printed("[chat]", "[track] Tracking Steve (2m)"));
    }
}
