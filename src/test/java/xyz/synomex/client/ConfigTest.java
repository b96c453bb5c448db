package xyz.synomex.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.chat;

public class ConfigTest {
    private static String config(File gameDir) throws Exception {
        return new String(Files.readAllBytes(new File(gameDir, "keystrokes/config.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void configTxtGivesFriendsEnemiesAndPanelPositions() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        new File(gameDir, "keystrokes").mkdirs();
        Files.write(new File(gameDir, "keystrokes/config.txt").toPath(), ("default_profile: \nsave_categories: true\n"
                + "category-client: 200.0,30.0\nfriends: alice,bob\nenemies: eve\n").getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, chat(".f", ".e", ".f bob") + "key RSHIFT\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.printed("[chat]", "[f] You have 2 friends added."));
        assertTrue(run.toString(), run.lines("[chat]").stream().anyMatch(l -> l.contains("[f]  ") && l.contains("alice") && l.contains("bob")));
        assertTrue(run.toString(), run.printed("[chat]", "[e]  eve"));
        assertTrue(run.toString(), run.printed("[chat]", "[f] Removed friend: bob [-]"));
        assertTrue(run.toString(), run.lines("  ").contains("  213.5,34 client"));
        assertTrue(config(gameDir), config(gameDir).contains("category-client: 200.0,30.0\n"));
        assertTrue(config(gameDir), config(gameDir).endsWith("friends: alice\nenemies: eve\n"));
    }

    @Test
    public void middleClickTogglesTheLookedAtPlayerAsFriendUnlessSettingsSaysNo() throws Exception {
        String lookAtSteve = "spawn player Steve 0.5 4 3.5\nwait 2\n";
        GameRun run = GameRun.run(lookAtSteve + "click middle 200 120\nwait 1\n" + chat(".f") + "click middle 200 120\nwait 1\n");

        assertTrue(run.toString(), run.printed("[chat]", "Added friend: Steve"));
        assertTrue(run.toString(), run.printed("[chat]", "[f]  steve"));
        assertTrue(run.toString(), run.printed("[chat]", "Removed friend: Steve"));
        assertTrue(config(run.gameDir), config(run.gameDir).endsWith("friends: \nenemies: \n"));

        GameRun off = GameRun.run("key RSHIFT\nwait 2\nclick left 60 169\ndrag 160 10\nrelease-mouse left\n"
                + "click right 150 10\nrelease-mouse right\nwait 10\nclick right 140 106\nrelease-mouse right\nwait 10\n"
                + "click left 130 195\nrelease-mouse left\nkey ESCAPE\n" // Settings "Middle click friends"
                + lookAtSteve + "click middle 200 120\nwait 1\n");
        assertFalse(off.toString(), off.printed("[chat]", "friend"));
    }
}
