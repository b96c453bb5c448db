package xyz.synomex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import xyz.synomex.GameRun;

public class ClickGuiTest {
    /** The client panel moved to x 145, y 5 and opened: Chat Commands' row at y 37-53, then its settings. */
    private static final String CLIENT_PANEL = "key RSHIFT\nwait 1\n"
            + "click left 60 169\ndrag 200 9\nrelease-mouse left\n"
            + "click right 200 9\nrelease-mouse right\nwait 10\n";

    @Test
    public void rowsToggleModulesAndOpenSettingsWhoseRowsWork() throws Exception {
        GameRun run = GameRun.run(CLIENT_PANEL
                + "click right 190 45\nrelease-mouse right\n"
                + "click left 190 87\nrelease-mouse left\n"           // Lowercase
                + "click left 150 72\ndrag 236 72\nrelease-mouse left\n" // Prefix slider to its end: Semicolon
                + "click left 190 99\nrelease-mouse left\nkey G\n"    // bind
                + "wait 1\nscreen\n"
                + "click left 190 45\nrelease-mouse left\n"           // Chat Commands off
                + "key ESCAPE\nkey T\ntype ;help\nkey RETURN\n"
                + "key G\nkey T\ntype ;help\nkey RETURN\nwait 2\n");

        assertTrue(run.toString(), run.printed("  ", "Use ;help for help."));
        assertEquals(run.toString(), 1, run.lines("[send] C01").size());
        assertTrue(run.toString(), run.printed("[send]", "C01PacketChatMessage{message=;help}"));
        assertTrue(run.toString(), run.printed("[chat]", "commands - general"));
        assertFalse(run.toString(), run.printed("[chat]", "Commands - General"));
    }

    @Test
    public void thePlayerWalksWhileItIsOpen() throws Exception {
        GameRun run = GameRun.run("key RSHIFT\nwait 1\nhold W\nwait 5\nrelease W\nscreen\n");

        assertEquals(run.toString(), "[screen] ClickGui", run.lines("[screen]").get(run.lines("[screen]").size() - 1));
        String last = run.lines("[send] C04").get(run.lines("[send] C04").size() - 1);
        assertTrue(run.toString(), Double.parseDouble(last.replaceAll(".*z=([-\\d.E]+),.*", "$1")) > 1.0);
    }

    @Test
    public void panelPositionsAreKeptForTheNextStart() throws Exception {
        GameRun first = GameRun.run(CLIENT_PANEL + "key ESCAPE\nwait 1\n");
        GameRun next = GameRun.run(first.gameDir, "key RSHIFT\nwait 2\nscreen\n");

        assertTrue(next.toString(), next.lines("  ").contains("  158.5,9 client"));
    }
}
