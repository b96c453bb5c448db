package xyz.synomex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import xyz.synomex.GameRun;

public class IrcTest {
    @Test
    public void thePrefixKeyOpensChatWithThePrefixAndSendingStopsUnconnected() throws Exception {
        GameRun run = GameRun.run("wait 2\nkey BACKSLASH\nwait 2\nscreen\ntype hello\nkey RETURN\nwait 2\n"
                + "key BACKSLASH\nwait 2\nkey BACKSLASH\nwait 2\n");

        assertTrue(run.toString(), run.lines("  ").contains("  4,228 \\"));
        assertTrue(run.toString(), run.printed("[chat]", "[IRC] You aren't connected."));
        assertFalse(run.toString(), run.printed("[send]", "hello"));
        List<String> screens = run.lines("[screen]");
        assertEquals(run.toString(), Arrays.asList("[screen] GuiChat", "[screen] none", "[screen] GuiChat", "[screen] none"),
                screens.subList(1, screens.size()));
    }
}
