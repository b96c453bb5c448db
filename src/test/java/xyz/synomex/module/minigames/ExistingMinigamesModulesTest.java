package xyz.synomex.module.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class ExistingMinigamesModulesTest {

    private static final String[] SERVER = {"--server", "mc.hypixel.net"};

    /** The strings drawn in the frame of the last `screen` command, colour codes removed. */
    private static String lastFrame(GameRun run) {
        String out = run.out.replaceAll("\u00a7.", "");
        return out.substring(out.lastIndexOf("[screen]"));
    }

    @Test
    public void bedWarsAlertsWhatEnemiesHoldInAGame() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Bed Wars")
                + "sidebar \u00a7e\u00a7lBED WARS|\u00a7703/15/24  \u00a78m12|\u00a71|Diamond II in 0:30|\u00a72|\u00a7cR \u00a7fRed: \u00a7a\u2713\u00a77 YOU"
                + "|\u00a79B \u00a7fBlue: \u00a7a\u2713|\u00a73|Kills: 0\n"
                + "spawn player Bob 4.5 4 5.5 bow\nspawn player Al 2.5 4 2.5 ender_pearl\nspawn player Cy 1.5 4 3.5 stick\nwait 8\n", SERVER);
        assertTrue(run.toString(), run.printed("[chat]", "Bob is holding Bow 6m"));
        assertTrue(run.toString(), run.printed("[chat]", "Al is holding Ender Pearl 2m"));
        assertEquals(run.toString(), 2, run.lines("[chat] [R] ").size() - run.lines("[chat] [R] [t]").size());
    }

    @Test
    public void bedWarsAlertsObsidianPlacedAtABed() throws Exception {
        GameRun run = GameRun.run(toggle("Bed Wars") + "block 3 4 3 bed\nspawn player Bob 4.5 4 5.5\nwait 2\n"
                + "block 3 4 4 obsidian\nblock -3 4 -3 obsidian\nwait 3\n");
        assertEquals(run.toString(), 1, run.lines("[chat] [R] Bob placed Obsidian 6m").size());
    }

    @Test
    public void murderMysteryNamesTheMurdererAndListsBowHolders() throws Exception {
        GameRun run = GameRun.run("wait 5\n" + toggle("Murder Mystery")
                + "sidebar \u00a7e\u00a7lMURDER MYSTERY|\u00a703/15/24  \u00a78m12|\u00a71|Role: \u00a7aInnocent\n"
                + "spawn player Bob 4.5 4 5.5 iron_sword\nspawn player Al 2.5 4 5.5 bow\nwait 8\nscreen\n", SERVER);
        assertTrue(run.toString(), run.printed("[chat]", "Bob is the murderer! 6m"));
        String frame = lastFrame(run);
        assertTrue(run.toString(), frame.contains(" Bob\n") && frame.contains(" Al\n"));
    }

    @Test
    public void skyWarsListsTheClosestEnemies() throws Exception {
        // Closest enemy (0 by default) is the first setting of Sky Wars, the seventh minigames module: set to its end
        GameRun run = GameRun.run("key RSHIFT\nwait 2\nclick left 30 130\ndrag 230 10\nwait 2\nrelease-mouse left\nwait 2\n"
                + "click right 230 10\nrelease-mouse right\nwait 10\nclick right 230 122\nrelease-mouse right\nwait 10\n"
                + "click left 294 140\nrelease-mouse left\nwait 2\nkey ESCAPE\n" + toggle("Sky Wars")
                + "sidebar \u00a7e\u00a7lSKYWARS|\u00a703/15/24  \u00a78m12|\u00a71|Next Event:|Refill 2:30|\u00a72|Players left: 3|Kills: 0\n"
                + "spawn player Bob 4.5 4 5.5\nspawn player Al 2.5 4 2.5\nwait 8\nscreen\n", SERVER);
        String frame = lastFrame(run);
        assertTrue(run.toString(), frame.contains("  5,120 Al\n") && frame.contains("  5,132 Bob\n"));
    }

    @Test
    public void speedBuildersKeepsTheBestTimePerThemeAndShowsTheRound() throws Exception {
        // the build plot's centre: chiseled quartz among grass at y 71; two blocks to copy above it
        String plot = "block 0 71 0 quartz_block 1\nblock 1 71 0 grass\nblock -1 71 0 grass\nblock 0 71 1 grass\nblock 0 71 -1 grass\n"
                + "block 0 72 0 stone\nblock 1 72 0 stone\n";
        String sidebar = "sidebar BUILD BATTLE|\u00a7703/15/24|\u00a71|%s|Theme: Castle|Difficulty: Easy|\u00a72|Perfect Builds: 0\n";
        GameRun run = GameRun.run("wait 5\n" + plot + toggle("Speed Builders") + String.format(sidebar, "Starts In: 0:05") + "wait 20\n"
                + "block 0 72 0 air\nblock 1 72 0 air\ngive 0 stone 2\n" + String.format(sidebar, "Time Left: 0:30") + "wait 10\nscreen\n"
                + "say Player got a perfect build in 12.5s!\nwait 2\nsay Player got a perfect build in 11.0s!\nwait 3\n", SERVER);
        String frame = run.out.replaceAll("\u00a7.", "");
        assertTrue(run.toString(), frame.contains(" Status: Building\n") && frame.contains(" Theme: Castle\n")
                && frame.contains(" Progress: 0/2 0%\n"));
        assertTrue(run.toString(), run.printed("[chat]", "first attempt: 12.5s"));
        assertTrue(run.toString(), run.printed("[chat]", "blocks: 2 ~ 0.2 bps"));
        assertTrue(run.toString(), run.printed("[chat]", "best: 12.5s (-1.5s PB)"));
        File times = new File(run.gameDir, "keystrokes/speedbuilders.txt");
        assertEquals(run.toString(), "Castle-Easy: 11.0", new String(Files.readAllBytes(times.toPath()), StandardCharsets.UTF_8).trim());
    }
}
