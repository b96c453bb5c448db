package xyz.synomex.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;

public class ConsoleTest {
    @Test
    public void commandLineRenamesAndListsProfiles() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        File profiles = new File(gameDir, "keystrokes/profiles");
        profiles.mkdirs();
        Files.write(new File(profiles, "duels.json").toPath(), "{\"keybind\":0,\"modules\":[]}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(gameDir, "keystrokes/config.txt").toPath(), "default_profile: duels\n".getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, "key RSHIFT\nwait 1\n"
                + "click left 60 169\ndrag 200 9\nrelease-mouse left\n" // the client panel to x 145, y 5
                + "click right 200 9\nrelease-mouse right\nwait 10\n"
                + "click left 190 61\nrelease-mouse left\n" // its Command Line row
                + "type profile rename ranked\nkey RETURN\ntype profiles\nkey RETURN\nwait 1\nscreen\n");

        assertTrue(run.toString(), run.printed("  ", "Renamed profile:"));
        assertTrue(run.toString(), run.printed("  ", "Available profiles:"));
        assertTrue(run.toString(), run.printed("  ", "1. ranked"));
        assertTrue(new File(profiles, "ranked.json").isFile());
        assertFalse(new File(profiles, "duels.json").exists());
    }

    @Test
    public void bpsShowsTheSpeedOnTheScreen() throws Exception {
        GameRun run = GameRun.run("key RSHIFT\nwait 1\n"
                + "click left 60 169\ndrag 200 9\nrelease-mouse left\n"
                + "click right 200 9\nrelease-mouse right\nwait 10\n"
                + "click left 190 61\nrelease-mouse left\n"
                + "type bps\nkey RETURN\nkey ESCAPE\nwait 2\nhold W\nwait 10\nscreen\n");

        assertTrue(run.toString(), run.printed("  20,20 ", "bps"));
    }
}
