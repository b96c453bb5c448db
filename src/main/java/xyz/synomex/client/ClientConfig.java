/*
 * Stores the client's settings as "key: value" lines in config.txt inside a "keystrokes" folder of
 * the game directory, and reads them back. save rewrites the whole file from the default profile,
 * the category-position toggle, each click GUI category's position and the friend and enemy sets.
 * load clears both sets, applies each line it recognises, writes a fresh file when the file was
 * missing or reading threw, and then loads profiles and Speed Builders times. Friends calls save
 * after every change it makes.
 */
package xyz.synomex.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.minecraft.client.Minecraft;

import xyz.synomex.gui.CategoryComponent;
import xyz.synomex.gui.ClickGui;
import xyz.synomex.module.GuiModule;
import xyz.synomex.module.minigames.SpeedBuildersModule;

/** Reads and writes the client's saved settings (config.txt). */
public final class ClientConfig {

    public static final String DIR = Minecraft.func_71410_x().field_71412_D + File.separator + "keystrokes";
    public static String defaultProfile;

    private ClientConfig() {}

    private static void write(FileWriter w, String key, Object value) throws Exception {
        w.write(key + ": " + value + "\n");
    }

    public static void save() {
        try {
            File file = new File(DIR, "config.txt");
            if (!file.exists()) { file.getParentFile().mkdirs(); file.createNewFile(); }
            // Opened with append false, so the file holds only the current state and stale keys
            // disappear.
            FileWriter w = new FileWriter(file, false);
            // A null profile is written as "default_profile: ", which load skips because splitting
            // leaves one piece, so defaultProfile keeps its previous value.
            write(w, "default_profile", defaultProfile == null ? "" : defaultProfile);
            // The toggle is written before the category lines so that load reads it before it has
            // to decide whether to apply positions.
            write(w, "save_categories", GuiModule.saveCategoryPositions.isToggled());
            for (CategoryComponent c : ClickGui.categories)
                write(w, "category-" + c.category.name(), c.getX() + "," + c.getY());
            write(w, "friends", String.join(",", Friends.friends));
            write(w, "enemies", String.join(",", Friends.enemies));
            w.close();
        }  catch (Exception e) { }
    }

    public static void load() {
        // Cleared first so names missing from the file do not linger, and so both sets end empty
        // when the file is absent.
        Friends.friends.clear();
        Friends.enemies.clear();

        boolean success = false;

        File file = new File(DIR, "config.txt");
        if (file.exists()) try {
            BufferedReader r = new BufferedReader(new FileReader(file));
            String line;
            while ((line = r.readLine()) != null) {
                if (!line.contains(": ")) continue;
                // Only the text between the first and second ": " is used as the value, e.g. "a:
                // b: c" gives value "b".
                String[] kv = line.split(": ");
                if (kv.length <= 1) continue;
                String key = kv[0];
                String value = kv[1];

                if (key.equals("default_profile")) {
                    defaultProfile = value;

                } else if (key.equals("save_categories")) {
                    // Any value other than exactly "true" turns the option off.
                    GuiModule.saveCategoryPositions.setEnabled(value.equals("true"));
                    GuiModule.saveCategoryPositions.updateLabel();

                } else if (key.startsWith("category-") && GuiModule.saveCategoryPositions.isToggled()) {
                    // "category-COMBAT" gives "COMBAT", which is matched against each category's
                    // enum name.
                    String name = key.substring("category-".length());
                    String[] xy = value.split(",");
                    // Pairs without exactly two parts are skipped, and unparsable numbers are
                    // dropped by the inner catch.
                    if (xy.length == 2) {
                        try {
                            float x = Float.parseFloat(xy[0]);
                            float y = Float.parseFloat(xy[1]);
                            for (CategoryComponent c : ClickGui.categories)
                                if (c.category.name().equals(name)) { c.setX(x); c.setY(y); break; }
                        } catch (Exception ignored) {}
                    }

                } else if (key.startsWith("friends")) {
                    // Empty pieces such as those from ",," are not added.
                    for (String s : value.split(",")) if (!s.isEmpty()) Friends.friends.add(s);
                } else if (key.startsWith("enemies")) {
                    for (String s : value.split(",")) if (!s.isEmpty()) Friends.enemies.add(s);
                }
            }
            r.close();
            success = true;
        } catch (Exception e) { }
        // A missing or unreadable file is replaced by one holding the current in-memory settings.
        if (!success) save();

        // Runs whether or not reading succeeded.
        Profiles.loadAll();
        SpeedBuildersModule.loadTimes();
    }
}
