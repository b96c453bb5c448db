package xyz.synomex.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import xyz.synomex.gui.InfoHudEditor;
import xyz.synomex.module.HudModule;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.ProfileManagerModule;
import xyz.synomex.module.ScriptManagerModule;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.movement.SprintModule;
import xyz.synomex.module.render.TargetHudModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.Setting;
import xyz.synomex.module.setting.SliderSetting;

public class Profile
{
    public String name;
    public String path;
    
    public Profile(final String name, final String path) {
        this.set(name, path);
    }
    
    public void set(final String name, final String path) {
        this.name = name;
        this.path = path;
    }
    
    /**
     * An unreadable file returns false before anything changes. After that, current is cleared and
     * panic runs before any entry is applied.
     */
    public boolean load() {
        final File file = new File(this.path);
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            return false;
        }
        Profiles.current = null;
        Profiles.modified = false;
        ChatCommands.panic();
        // Any exception returns false with current still null. This includes malformed JSON and a
        // missing "modules" array, which Gson returns as null. Entries applied before the failure
        // keep their new values.
        try (final FileReader reader = new FileReader(file)) {
            final JsonObject obj = new JsonParser().parse(reader).getAsJsonObject();
            final JsonArray arr = obj.getAsJsonArray("modules");
            for (final JsonElement elem : arr) {
                final JsonObject entry = elem.getAsJsonObject();
                final String name = string(entry, "name");
                // The loop runs over a copy, so changes to ModuleManager.modules made while
                // modules are updated or enabled do not disturb it.
                for (final Module mod : new ArrayList<Module>(ModuleManager.modules)) {
                    // Entries naming no module are skipped. The break below means only the first
                    // module with that save name is updated.
                    if (mod.saveName().equals(name)) {
                        final Boolean enabled = bool(entry, "enabled");
                        // A missing or non-numeric keybind becomes 0.
                        mod.setBind(integer(entry, "keybind"));
                        final Boolean hidden = bool(entry, "hidden");
                        if (hidden != null) {
                            mod.hidden = hidden;
                        }
                        // Several modules share the posX/posY keys, but each maps them to its own
                        // fields. save() must write the same keys for the same modules.
                        if (mod == ModuleManager.hud) {
                            final Integer posX = integerOrNull(entry, "posX");
                            final Integer posY = integerOrNull(entry, "posY");
                            if (posX != null) {
                                HudModule.posX = posX;
                            }
                            if (posY != null) {
                                HudModule.posY = posY;
                            }
                        }
                        else {
                            if (mod == ModuleManager.get("TargetHUD")) {
                                final Integer offsetX = integerOrNull(entry, "posX");
                                final Integer offsetY = integerOrNull(entry, "posY");
                                if (offsetX != null) {
                                    TargetHudModule.offsetX = offsetX;
                                }
                                if (offsetY != null) {
                                    TargetHudModule.offsetY = offsetY;
                                }
                            }
                            else if (mod == ModuleManager.settings) {
                                final Integer infoHudX = integerOrNull(entry, "posX");
                                final Integer infoHudY = integerOrNull(entry, "posY");
                                if (infoHudX != null) {
                                    InfoHudEditor.hudX = infoHudX;
                                }
                                if (infoHudY != null) {
                                    InfoHudEditor.hudY = infoHudY;
                                }
                            }
                            else if (mod == ModuleManager.get("Sprint")) {
                                final Integer sprintX = integerOrNull(entry, "posX");
                                final Integer sprintY = integerOrNull(entry, "posY");
                                if (sprintX != null) {
                                    SprintModule.posX = sprintX;
                                }
                                if (sprintY != null) {
                                    SprintModule.posY = sprintY;
                                }
                                final String text = string(entry, "text");
                                // string() yields "" for a missing key, so an absent text keeps
                                // the current one.
                                if (!text.isEmpty()) {
                                    SprintModule.setText(text);
                                }
                            }
                            else if (mod == ModuleManager.get("Name Hider")) {
                                final String cname = string(entry, "cname");
                                if (!cname.isEmpty()) {
                                    ChatCommands.nameHiderRaw = cname;
                                    ChatCommands.nameHider = Chat.color(cname);
                                }
                            }
                        }
                        for (final Setting setting : mod.getSettings()) {
                            if (setting instanceof SliderSetting) {
                                final Double value = number(entry, setting.getName());
                                if (value != null) {
                                    // Mode sliders go through setValue; the others use
                                    // setValueRaw.
                                    if (!((SliderSetting)setting).isMode()) {
                                        ((SliderSetting)setting).setValueRaw(value);
                                    }
                                    else {
                                        ((SliderSetting)setting).setValue(value);
                                    }
                                }
                            }
                            else if (setting instanceof ButtonSetting) {
                                final Boolean isToggled = bool(entry, setting.getName());
                                if (isToggled != null) {
                                    ((ButtonSetting)setting).set(isToggled);
                                    // Called after each restored button so the module reacts as it
                                    // would to a GUI toggle.
                                    mod.guiButtonToggled((ButtonSetting)setting);
                                }
                            }
                        }
                        mod.guiUpdate();
                        // This only switches modules on and never off. It is skipped entirely with
                        // disableModulesOnLoad on, and always skipped for commandLine.
                        if (enabled != null && enabled && !mod.isEnabled() && !SettingsModule.disableModulesOnLoad.isToggled() && mod != ModuleManager.commandLine) {
                            mod.enable();
                        }
                        break;
                    }
                }
            }
            // Reached only when every entry was applied without an exception.
            Profiles.current = this;
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Reads only the top-level "keybind". Returns 0 when the file is unreadable, malformed or
     * lacks the key.
     */
    public int keybind() {
        int n = 0;
        final File file = new File(this.path);
        if (file.exists() && file.isFile() && file.canRead()) {
            try {
                final FileReader reader = new FileReader(file);
                try {
                    n = integer(new JsonParser().parse(reader).getAsJsonObject(), "keybind");
                }
                finally {
                    if (reader != null) {
                        reader.close();
                    }
                }
            }
            catch (Exception ex) {}
        }
        return n;
    }
    
    /**
     * Overwrites the file with the state of every module except profile modules and the two
     * manager modules. Those are never written, so load never touches them.
     */
    public boolean save() {
        try {
            final File file = new File(this.path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            final JsonWriter writer = new JsonWriter(new FileWriter(file, false));
            Throwable t = null;
            try {
                writer.setIndent("    ");
                writer.beginObject();
                // The top-level keybind comes from this profile's ProfileModule, or 0 when the
                // profile is not registered.
                final Module profileModule = Profiles.profiles.get(this);
                writer.name("keybind").value((long)((profileModule == null) ? 0 : profileModule.getKeycode()));
                writer.name("modules");
                writer.beginArray();
                for (final Module mod : ModuleManager.modules) {
                    if (!mod.isProfile()) {
                        if (mod instanceof ProfileManagerModule) continue;
                        if (mod instanceof ScriptManagerModule) {
                            continue;
                        }
                        writer.beginObject();
                        writer.name("name").value(mod.saveName());
                        writer.name("enabled").value(mod.isEnabled());
                        writer.name("hidden").value(mod.isHidden());
                        writer.name("keybind").value((long)mod.getKeycode());
                        if (mod == ModuleManager.hud) {
                            writer.name("posX").value((long)HudModule.posX);
                            writer.name("posY").value((long)HudModule.posY);
                        }
                        else if (mod == ModuleManager.get("TargetHUD")) {
                            writer.name("posX").value((long)TargetHudModule.offsetX);
                            writer.name("posY").value((long)TargetHudModule.offsetY);
                        }
                        else if (mod == ModuleManager.settings) {
                            writer.name("posX").value((long)InfoHudEditor.hudX);
                            writer.name("posY").value((long)InfoHudEditor.hudY);
                        }
                        else if (mod == ModuleManager.get("Sprint")) {
                            writer.name("posX").value((long)SprintModule.posX);
                            writer.name("posY").value((long)SprintModule.posY);
                            writer.name("text").value(SprintModule.storedText());
                        }
                        else if (mod == ModuleManager.get("Name Hider")) {
                            writer.name("cname").value(ChatCommands.nameHiderRaw);
                        }
                        for (final Setting setting : mod.getSettings()) {
                            // Only settings flagged saved are written. Sliders store getInput(),
                            // buttons isToggled(), and other setting types are skipped.
                            if (setting.saved) {
                                if (setting instanceof SliderSetting) {
                                    writer.name(setting.getName()).value(((SliderSetting)setting).getInput());
                                }
                                else {
                                    if (!(setting instanceof ButtonSetting)) {
                                        continue;
                                    }
                                    writer.name(setting.getName()).value(((ButtonSetting)setting).isToggled());
                                }
                            }
                        }
                        writer.endObject();
                    }
                }
                writer.endArray();
                writer.endObject().flush();
            }
            catch (Throwable t2) {
                t = t2;
                throw t2;
            }
            finally {
                if (writer != null) {
                    if (t != null) {
                        try {
                            writer.close();
                        }
                        catch (Throwable t3) {
                            t.addSuppressed(t3);
                        }
                    }
                    else {
                        writer.close();
                    }
                }
            }
            // current is set and modified cleared only after the whole file was written and
            // closed.
            Profiles.current = this;
            Profiles.modified = false;
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * These readers never throw. A missing key or wrong type gives "" here, null from bool,
     * integerOrNull and number, and 0 from integer.
     */
    private static String string(final JsonObject obj, final String key) {
        try {
            return obj.get(key).getAsString();
        }
        catch (Exception ex) {
            return "";
        }
    }
    
    private static Boolean bool(final JsonObject obj, final String key) {
        try {
            return obj.get(key).getAsBoolean();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    private static int integer(final JsonObject obj, final String key) {
        try {
            return obj.get(key).getAsInt();
        }
        catch (Exception ex) {
            return 0;
        }
    }
    
    private static Integer integerOrNull(final JsonObject obj, final String key) {
        try {
            return obj.get(key).getAsInt();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    private static Double number(final JsonObject obj, final String key) {
        try {
            return obj.get(key).getAsDouble();
        }
        catch (Exception ex) {
            return null;
        }
    }
}
