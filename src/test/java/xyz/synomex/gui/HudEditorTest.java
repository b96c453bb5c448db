package xyz.synomex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import xyz.synomex.GameRun;

public class HudEditorTest {
    private static String click(String button, int x, int y) {
        return "click " + button + " " + x + " " + y + "\nrelease-mouse " + button + "\n";
    }

    /** Grabs at (x, y), moves a pixel so the editor takes hold, then on by (dx, dy); Escape closes the editor. */
    private static String dragAndClose(int x, int y, int dx, int dy) {
        return "click left " + x + " " + y + "\ndrag " + (x + 1) + " " + (y + 1) + "\ndrag " + (x + 1 + dx) + " "
                + (y + 1 + dy) + "\nrelease-mouse left\nwait 1\nkey ESCAPE\n";
    }

    @Test
    public void editorsMoveWhatTheyEditAndTheProfileKeepsIt() throws Exception {
        GameRun run = GameRun.run("key RSHIFT\nwait 1\n"
                // movement, render and client panels to the top at x 105, 205 and 305, opened
                + "click left 60 29\ndrag 160 9\nrelease-mouse left\n"
                + "click left 60 89\ndrag 260 9\nrelease-mouse left\n"
                + "click left 60 169\ndrag 360 9\nrelease-mouse left\n"
                + click("right", 160, 9) + click("right", 260, 9) + click("right", 360, 9) + "wait 10\n"
                + click("right", 150, 189) + click("right", 350, 109) // Sprint's and Settings' settings
                + "drag 150 100\nscroll -120\ndrag 250 100\nscroll -200\nwait 25\n"
                + click("right", 250, 155) // TargetHUD's settings
                + click("left", 150, 83) + "wait 1\n" // Sprint "Edit text position"
                + "type !\n" + dragAndClose(10, 8, 50, 50)
                + "key RSHIFT\nwait 1\n" + click("left", 250, 201) + "wait 1\n" // TargetHUD "Edit position"
                + dragAndClose(250, 165, -50, -50)
                + "key RSHIFT\nwait 1\ndrag 250 100\nscroll 120\nwait 25\n"
                + click("right", 250, 115) + click("left", 250, 177) + "wait 1\n" // HUD "Edit position"
                + dragAndClose(10, 72, 50, 50)
                + "key RSHIFT\nwait 1\n" + click("left", 350, 206) + "wait 1\n" // Settings "Edit position"
                + dragAndClose(10, 125, 50, -50)
                + "key RSHIFT\nwait 1\n"
                // profiles panel to the top, opened; Manager "Create profile"
                + "click left 60 209\ndrag 60 9\nrelease-mouse left\n" + click("right", 60, 9) + "wait 10\n"
                + click("right", 50, 29) + click("left", 50, 43) + "wait 2\n");

        assertTrue(run.toString(), run.printed("[chat]", "Created profile: profile-1"));
        Map<String, JsonObject> saved = new HashMap<>();
        for (JsonElement e : new JsonParser().parse(new String(Files.readAllBytes(
                new File(run.gameDir, "keystrokes/profiles/profile-1.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("modules")) {
            saved.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject());
        }
        assertPosition(saved.get("Sprint"), 55, 55);
        assertEquals("[Sprint (Toggled)]!", saved.get("Sprint").get("text").getAsString());
        assertPosition(saved.get("TargetHUD"), 20, -10);
        assertPosition(saved.get("HUD"), 55, 120);
        assertPosition(saved.get("Settings"), 55, 70);
    }

    private static void assertPosition(JsonObject module, int x, int y) {
        assertEquals(module.toString(), x, module.get("posX").getAsInt());
        assertEquals(module.toString(), y, module.get("posY").getAsInt());
    }
}
