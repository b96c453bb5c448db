package xyz.synomex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;

public class KeystrokesGuiTest {
    @Test
    public void keystrokesCommandOpensTheEditorWhoseEditsAreSaved() throws Exception {
        GameRun run = GameRun.run("key T\ntype /keystrokes\nkey RETURN\nwait 1\n"
                + "click left 200 80\nrelease-mouse left\n"   // Mod: Enabled
                + "click left 200 105\nrelease-mouse left\n"  // Text color: Red
                + "click left 10 10\ndrag 60 60\nrelease-mouse left\nkey ESCAPE\nwait 1\n");

        assertTrue(run.toString(), run.lines("[screen]").contains("[screen] KeystrokesGui"));
        assertEquals(0, run.lines("[send] C01").size());
        assertEquals("50\n50\n1\nfalse\ntrue\nfalse", new String(Files.readAllBytes(
                new File(run.gameDir, "keystrokesmod/config").toPath()), StandardCharsets.UTF_8));
    }
}
