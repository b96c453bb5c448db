package xyz.synomex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.chat;

public class ProfilesTest {
    /** Opens the click GUI, moves the profiles panel to the top right, opens it and the Manager's settings. */
    private static final String PROFILES = "key RSHIFT\nwait 2\nclick left 60 209\ndrag 300 10\nrelease-mouse left\n"
            + "click right 290 10\nrelease-mouse right\nwait 10\nclick right 280 26\nrelease-mouse right\nwait 10\n";
    private static final String CREATE = click("left", 270, 43) + "wait 12\n";
    private static final String LOAD_PROFILES = click("left", 270, 55) + "wait 12\n";
    private static final String REMOVE_DEFAULT = click("left", 270, 79) + "wait 1\n";
    /** The first profile's row, under the opened Manager, and its buttons once it is opened. */
    private static final String PROFILE_1 = click("left", 270, 103) + "wait 1\n";
    private static final String OPEN_PROFILE_1 = click("right", 270, 103) + "wait 5\n";
    private static final String SAVE = click("left", 270, 119) + "wait 1\n";
    private static final String SET_DEFAULT = click("left", 270, 131) + "wait 1\n";
    private static final String REMOVE = click("left", 270, 143) + "wait 1\n";

    private static String click(String button, int x, int y) {
        return "click " + button + " " + x + " " + y + "\nrelease-mouse " + button + "\n";
    }

    private static File profiles(GameRun run) {
        return new File(run.gameDir, "keystrokes/profiles");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static JsonObject saved(File profile, String module) throws Exception {
        for (JsonElement e : new JsonParser().parse(read(profile)).getAsJsonObject().getAsJsonArray("modules")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(module)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aCreatedProfileLoadsBackWhatItSaved() throws Exception {
        GameRun run = GameRun.run(chat(".t Fly", ".bind Fly G", ".hide Fly", ".cname Bob") + PROFILES + CREATE
                + "key ESCAPE\n" + chat(".t Fly", ".bind Fly -", ".hide Fly", ".cname Zed")
                + "key RSHIFT\nwait 2\n" + PROFILE_1 + "key ESCAPE\n" + chat(".bind Fly", ".cname", ".hide Fly", ".t Fly"));

        assertTrue(run.toString(), run.printed("[chat]", "Created profile: profile-1"));
        assertTrue(run.toString(), run.printed("[chat]", "Enabled profile: profile-1"));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Fly is set to G."));
        assertTrue(run.toString(), run.printed("[chat]", "[cname] Current name hider name: Bob"));
        assertEquals(run.toString(), 2, run.lines("[chat]").stream().filter(l -> l.contains("Fly is now visible in HUD.")).count());
        assertTrue(run.toString(), run.printed("[chat]", "[t] - Fly disabled."));
        assertEquals("Bob", saved(new File(profiles(run), "profile-1.json"), "Name Hider").get("cname").getAsString());
    }

    @Test
    public void saveWritesTheStateAndTheProfilesKeyLoadsItNextStart() throws Exception {
        GameRun run = GameRun.run(PROFILES + CREATE + "key ESCAPE\n" + chat(".t Fly", ".bind profile-1 P")
                + "key RSHIFT\nwait 2\n" + OPEN_PROFILE_1 + SAVE + "key ESCAPE\n");

        File file = new File(profiles(run), "profile-1.json");
        assertTrue(run.toString(), run.printed("[chat]", "Saved profile: profile-1"));
        assertEquals(25, new JsonParser().parse(read(file)).getAsJsonObject().get("keybind").getAsInt());
        assertTrue(read(file), saved(file, "Fly").get("enabled").getAsBoolean());

        GameRun next = GameRun.run(run.gameDir, "key P\nwait 1\n" + chat(".t Fly"));
        assertTrue(next.toString(), next.printed("[chat]", "Enabled profile: profile-1"));
        assertTrue(next.toString(), next.printed("[chat]", "[t] - Fly disabled."));
    }

    @Test
    public void theDefaultProfileLoadsOnTheFirstTickOfTheNextStart() throws Exception {
        GameRun run = GameRun.run(chat(".t Fly") + PROFILES + CREATE + OPEN_PROFILE_1 + SET_DEFAULT + SET_DEFAULT);

        assertTrue(run.toString(), run.printed("[chat]", "Set default profile: profile-1"));
        assertTrue(run.toString(), run.printed("[chat]", "profile-1 is already your default profile."));

        GameRun next = GameRun.run(run.gameDir, "wait 1\n" + chat(".t Fly") + PROFILES + REMOVE_DEFAULT);
        assertTrue(next.toString(), next.printed("[chat]", "Enabled default profile: profile-1"));
        assertTrue(next.toString(), next.printed("[chat]", "[t] - Fly disabled."));
        assertTrue(next.toString(), next.printed("[chat]", "Removed default profile: profile-1"));
        assertTrue(read(new File(run.gameDir, "keystrokes/config.txt")).startsWith("default_profile: \n"));
    }

    @Test
    public void anUnknownDefaultProfileIsCleared() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        new File(gameDir, "keystrokes").mkdirs();
        Files.write(new File(gameDir, "keystrokes/config.txt").toPath(), "default_profile: gone\n".getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, "wait 2\n");

        assertFalse(run.toString(), run.printed("[chat]", "profile"));
        assertTrue(read(new File(gameDir, "keystrokes/config.txt")).startsWith("default_profile: \n"));
    }

    @Test
    public void aBrokenProfileFailsToLoad() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        new File(gameDir, "keystrokes/profiles").mkdirs();
        Files.write(new File(gameDir, "keystrokes/profiles/broken.json").toPath(), "{\"modules\":".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(gameDir, "keystrokes/config.txt").toPath(), "default_profile: broken\n".getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, "wait 2\n");

        assertTrue(run.toString(), run.printed("[chat]", "Error loading default profile: broken"));
    }

    @Test
    public void removeMovesTheProfileToTheBackupFolder() throws Exception {
        GameRun run = GameRun.run(PROFILES + CREATE + OPEN_PROFILE_1 + REMOVE + "screen\n");

        assertTrue(run.toString(), run.printed("[chat]", "Removed profile: profile-1"));
        assertFalse(new File(profiles(run), "profile-1.json").exists());
        String[] backups = new File(profiles(run), "backup").list();
        assertEquals(1, backups.length);
        assertTrue(backups[0], backups[0].matches("profile-1-\\d+\\.json"));
        assertFalse(run.toString(), run.printed("  ", " profile-1"));
    }

    @Test
    public void renameprofileRenamesTheCurrentProfilesFile() throws Exception {
        GameRun run = GameRun.run(chat(".renameprofile x") + PROFILES + CREATE + CREATE + "key ESCAPE\n"
                + chat(".renameprofile", ".renameprofile profile-1", ".renameprofile bad!name",
                        ".renameprofile abcdefghijklmno", ".renameprofile My_Pvp") + "key RSHIFT\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.printed("[chat]", "[renameprofile] No profile selected."));
        assertTrue(run.toString(), run.printed("[chat]", "[renameprofile] Invalid syntax, enter new profile name."));
        assertTrue(run.toString(), run.printed("[chat]", "[renameprofile] Profile already exists."));
        assertEquals(run.toString(), 2, run.lines("[chat]").stream().filter(l -> l.contains("Invalid profile name.")).count());
        assertTrue(run.toString(), run.printed("[chat]", "[renameprofile] Renamed profile: My_Pvp"));
        assertTrue(new File(profiles(run), "My_Pvp.json").isFile());
        assertFalse(new File(profiles(run), "profile-2.json").exists());
        assertTrue(run.toString(), run.printed("  ", " My_Pvp"));
    }

    @Test
    public void loadProfilesRegistersOnlyNamedJsonFiles() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        File dir = new File(gameDir, "keystrokes/profiles");
        dir.mkdirs();
        for (String name : new String[] {"pvp.json", "_off.json", "b@d.json", "notes.txt"}) {
            Files.write(new File(dir, name).toPath(), "{\"keybind\":0,\"modules\":[]}".getBytes(StandardCharsets.UTF_8));
        }

        GameRun run = GameRun.run(gameDir, PROFILES + LOAD_PROFILES + "screen\n");

        assertTrue(run.toString(), run.printed("[chat]", "Loaded 1 profile."));
        assertTrue(run.toString(), run.printed("  ", " pvp"));
    }

    @Test
    public void disableModulesOnLoadLeavesEveryModuleOff() throws Exception {
        GameRun run = GameRun.run(chat(".t Fly") + PROFILES + CREATE + "key ESCAPE\n"
                // the client panel to the top left of the profiles panel, opened; Settings' settings
                + "key RSHIFT\nwait 2\nclick left 60 169\ndrag 160 10\nrelease-mouse left\n"
                + "click right 150 10\nrelease-mouse right\nwait 10\nclick right 140 106\nrelease-mouse right\nwait 10\n"
                + click("left", 130, 139) + PROFILE_1 + "key ESCAPE\n" + chat(".t Fly"));

        assertTrue(run.toString(), run.printed("[chat]", "Enabled profile: profile-1"));
        assertTrue(run.toString(), run.printed("[send]", "C01PacketChatMessage{message=.t Fly}"));
    }
}
