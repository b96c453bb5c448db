package xyz.synomex.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import xyz.synomex.GameRun;

public class OverlaysTest {
    private static File gameDir(String path, String text) throws Exception {
        File dir = Files.createTempDirectory("clickgui").toFile();
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** A game dir whose default profile holds the given module entries. */
    private static File withProfile(String modules) throws Exception {
        File dir = gameDir("keystrokes/config.txt", "default_profile: ov\n");
        File profile = new File(dir, "keystrokes/profiles/ov.json");
        profile.getParentFile().mkdirs();
        Files.write(profile.toPath(), ("{\"keybind\":0,\"modules\":[" + modules + "]}").getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static String chat(String line) {
        return "key T\ntype " + line + "\nkey RETURN\nwait 2\n";
    }

    @Test
    public void theHudListsTheEnabledModules() throws Exception {
        GameRun run = GameRun.run(chat(".t HUD") + "wait 3\nscreen\n" + chat(".t Sprint") + "wait 5\nscreen\n");

        int second = run.out.lastIndexOf("[screen] none\n  ");
        String before = run.out.substring(0, second), after = run.out.substring(second);
        assertTrue(run.toString(), before.contains("  5,70.5 Chat Commands\n  5,80.5 AntiBot\n  5,90.5 Sprint\n"));
        assertTrue(run.toString(), after.contains("  5,70.5 Chat Commands\n  5,80.5 AntiBot\n"));
        assertFalse(run.toString(), after.contains("Sprint"));
    }

    @Test
    public void theKeystrokesOverlayIsDrawnWhenItsConfigEnablesIt() throws Exception {
        GameRun run = GameRun.run(gameDir("keystrokesmod/config", "10\n20\n0\ntrue\ntrue\nfalse"), "wait 2\nscreen\n");

        assertTrue(run.toString(), run.lines("  ").containsAll(Arrays.asList(
                "  44,30 W", "  20,54 A", "  44,54 S", "  68,54 D", "  20,74 LMB", "  56,74 RMB")));
    }

    @Test
    public void sprintTextAndTheFastPlaceBlockCountAreDrawnWhenTheirSettingsAreOn() throws Exception {
        GameRun run = GameRun.run(withProfile("{\"name\":\"Sprint\",\"enabled\":true,\"Display text\":true},"
                + "{\"name\":\"FastPlace\",\"enabled\":true,\"Show block count\":true}"), "give 0 stone 20\nwait 5\nscreen\n");

        assertTrue(run.toString(), run.lines("  ").contains("  5,5 [Sprint (Toggled)]"));
        assertTrue(run.toString(), run.lines("  ").contains("  224.5,117 20 blocks"));
    }

    @Test
    public void theInfoHudDrawsTheLinesOfAMinigameInItsGame() throws Exception {
        GameRun run = GameRun.run("wait 2\nsidebar MURDER MYSTERY|a|b|Role: Innocent\nwait 2\n" + chat(".t Murder Mystery")
                + "spawn player Bob 3 4 3 iron_sword\nwait 10\nscreen\n", "--server", "mc.hypixel.net");

        assertTrue(run.toString(), run.lines("  ").containsAll(Arrays.asList("  5,120 Bob", "  35,120 3m")));
    }

    @Test
    public void blinkShowsItsTicksAtTheCrosshair() throws Exception {
        GameRun run = GameRun.run(chat(".t Blink") + "wait 10\nscreen\n", "--server", "example.org");

        assertTrue(run.toString(), run.lines("  ").stream().anyMatch(l -> l.matches("  [0-9.]+,129 1[0-9]")));
    }

    @Test
    public void nameHiderReplacesTheOwnNameInDrawnText() throws Exception {
        GameRun run = GameRun.run(chat(".cname &aHidden") + chat(".t Name Hider") + "key T\ntype I am Player\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.lines("  ").contains("  4,228 I am Hidden"));
        assertFalse(run.toString(), run.printed("  ", "Player"));
    }
}
