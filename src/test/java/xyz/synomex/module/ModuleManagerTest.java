package xyz.synomex.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;
import org.junit.Test;

public class ModuleManagerTest {
    @Test
    public void initBuildsEveryModuleOfTheJsonAndEnablesTheDefaults() throws Exception {
        new Minecraft(Files.createTempDirectory("clickgui").toFile(), new Session("Player", "0", "0", "legacy"), null).func_71384_a();
        ModuleManager.init(); // every link() looks its settings up by name and throws when one is missing

        int entries = 0;
        for (JsonElement e : new JsonParser().parse(new InputStreamReader(
                ModuleManager.class.getResourceAsStream("/assets/clickgui/modules.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            entries++;
            if (!o.get("failed").isJsonNull()) {
                assertNotNull(ModuleManager.get("Shaders"));
                continue;
            }
            String name = o.get("name").getAsString();
            boolean found = false;
            for (Module m : ModuleManager.modules) {
                if (m.getName().equals(name) && m.moduleCategory().name().equals(o.get("category").getAsString())) {
                    assertEquals(name, o.getAsJsonArray("settings").size(), m.getSettings().size());
                    found = true;
                }
            }
            assertTrue(name, found);
        }
        assertEquals(entries, ModuleManager.modules.size());
        assertTrue(ModuleManager.get("AntiBot").isEnabled());
        assertTrue(ModuleManager.get("Chat Commands").isEnabled());
        assertTrue(ModuleManager.get("Sprint").isEnabled());
        assertEquals(54, ModuleManager.gui.getKeycode());
    }
}
