package xyz.synomex.script;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;

public class ScriptsTest {
    private static File gameDir(String... nameAndSource) throws Exception {
        File dir = Files.createTempDirectory("clickgui").toFile();
        File scripts = new File(dir, "keystrokes/scripts");
        scripts.mkdirs();
        for (int i = 0; i < nameAndSource.length; i += 2) {
            write(new File(scripts, nameAndSource[i]), nameAndSource[i + 1]);
        }
        return dir;
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String chat(String line) {
        return "key T\ntype " + line + "\nkey RETURN\nwait 2\n";
    }

    @Test
    public void aScriptLoadsOnTheFirstWorldTickAsAScriptsModuleWithTheSettingsOfItsOnLoad() throws Exception {
        GameRun run = GameRun.run(gameDir("Hello.java",
                "void onLoad() {\n"
                + "    registerButton(\"Loud\", true);\n"
                + "    registerSlider(\"Speed\", \"x\", 1.5, 0, 3, 0.5);\n"
                + "    registerSlider(\"Mode\", \"\", 2, new String[]{\"A\", \"B\", \"C\"});\n"
                + "}\n"
                + "void onEnable() {\n"
                + "    sendMessageNoPrefix(getScriptName() + \" on: \" + getButton(\"Hello\", \"Loud\") + \" \" + getSlider(\"Hello\", \"Speed\")[0]\n"
                + "            + \" \" + getSlider(\"Hello\", \"Mode\")[1]);\n"
                + "}\n"), "wait 2\n" + chat(".find Hello") + chat(".t Hello"));

        assertFalse(run.toString(), run.printed("[chat]", "Error loading script"));
        assertTrue(run.toString(), run.printed("[chat]", "[find] Scripts -> Hello"));
        assertTrue(run.toString(), run.printed("[chat]", "Hello on: true 1.5 C"));
        assertTrue(run.toString(), run.printed("[chat]", "[t] + Hello enabled."));
    }

    @Test
    public void theManagersLoadScriptsButtonLoadsTheFolderAgain() throws Exception {
        GameRun run = GameRun.run(gameDir("Hello.java", "void onEnable() {\n}\n"),
                "key RSHIFT\nwait 2\nclick right 30 190\nrelease-mouse right\nwait 12\n"
                + "click right 40 202\nrelease-mouse right\nwait 12\nclick left 20 222\nrelease-mouse left\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.printed("  ", "Load scripts"));
        assertTrue(run.toString(), run.printed("[chat]", "Loaded 1 script in"));
        assertTrue(run.toString(), run.printed("  ", "Hello"));
    }

    @Test
    public void unsafeCodeAndBadNamesAreBlockedAndBrokenCodeIsReported() throws Exception {
        GameRun run = GameRun.run(gameDir(
                "Bad.java", "void onEnable() {\n    System.exit(0);\n}\n",
                "Hidden.java", "void onEnable() {\n    m0123456789abcd();\n}\n",
                "ThisNameIsTooLong.java", "void onEnable() {\n}\n",
                "sprint.java", "void onEnable() {\n}\n",
                "a b.java", "void onEnable() {\n}\n",
                "_Skipped.java", "void onEnable() {\n    System.exit(0);\n}\n",
                "Broken.java", "void onEnable() {\n    nothing();\n}\n"), "wait 3\n");

        assertTrue(run.toString(), run.printed("[chat]", "Script Bad blocked, unsafe code detected!"));
        assertTrue(run.toString(), run.printed("[chat]", "Script Hidden blocked, unsafe code detected!"));
        assertTrue(run.toString(), run.printed("[chat]", "Script ThisNameIsTooLong blocked, name too long!"));
        assertTrue(run.toString(), run.printed("[chat]", "Script sprint blocked, conflicting module name!"));
        assertTrue(run.toString(), run.printed("[chat]", "Script a b blocked, invalid characters!"));
        assertFalse(run.toString(), run.printed("[chat]", "_Skipped"));
        assertTrue(run.toString(), run.printed("[chat]", "err: cannot find symbol"));
        assertTrue(run.toString(), run.printed("[chat]", "src: nothing();"));
    }

    @Test
    public void anEnabledScriptGetsRenderAndKeyEvents() throws Exception {
        File dir = gameDir("Watch.java",
                "int frames;\n"
                + "void onRenderTick(float partialTicks) {\n"
                + "    if (frames++ == 0) sendMessageNoPrefix(\"render tick\");\n"
                + "}\n"
                + "void onRenderWorld(float partialTicks) {\n"
                + "    if (frames == 1) sendMessageNoPrefix(\"render world\");\n"
                + "}\n"
                + "void onKey(String key, int code, boolean down, boolean inGui) {\n"
                + "    sendMessageNoPrefix(\"key \" + key + \" \" + down + \" \" + inGui);\n"
                + "}\n");
        write(new File(dir, "keystrokes/profiles/ev.json"), "{\"keybind\":0,\"modules\":[{\"name\":\"sc-Watch\",\"enabled\":true}]}");
        write(new File(dir, "keystrokes/config.txt"), "default_profile: ev\n");
        // The game menu pauses the singleplayer game: the player's tick, whose script events are
        // bound by names left blank and stop the game, does not come.
        GameRun run = GameRun.run(dir, "key ESCAPE\nwait 3\n");

        assertTrue(run.toString(), run.printed("[chat]", "Enabled default profile: ev"));
        assertTrue(run.toString(), run.printed("[chat]", "render tick"));
        assertTrue(run.toString(), run.printed("[chat]", "render world"));
        assertTrue(run.toString(), run.printed("[chat]", "key ESCAPE false true"));
    }
}
