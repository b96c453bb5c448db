package xyz.synomex.client;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import xyz.synomex.gui.CategoryComponent;
import xyz.synomex.gui.ClickGui;
import xyz.synomex.gui.Component;
import xyz.synomex.gui.Console;
import xyz.synomex.gui.ModuleComponent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ProfileModule;

public final class Profiles
{
    public static Profile current;
    /**
     * Maps each profile to its ProfileModule in the click GUI. Profile defines no equals or
     * hashCode, so keys match by identity and survive a rename.
     */
    public static final HashMap<Profile, Module> profiles;
    public static boolean modified;
    public static final String MANAGER_NAME = "Manager";
    public static final String EXT = ".json";
    
    private Profiles() {
        
    }
    
    /**
     * Changes are flagged only while a profile is loaded.
     */
    public static void markModified() {
        if (Profiles.current != null) {
            Profiles.modified = true;
        }
    }
    
    public static void list() {
        Console.print("&aAvailable profiles:", 1);
        if (Profiles.profiles.isEmpty()) {
            Console.print("None", 0);
            return;
        }
        int n = 0;
        final Iterator<Profile> iterator = Profiles.profiles.keySet().iterator();
        while (iterator.hasNext()) {
            Console.print(++n + ". " + iterator.next().name, 0);
        }
    }

    /**
     * Clears every registration without deleting files, then registers each readable file in the
     * profiles directory. A missing directory is created and left empty.
     */
    public static void loadAll() {
        Profiles.current = null;
        Profiles.modified = false;
        final Iterator<Map.Entry<Profile, Module>> iterator = Profiles.profiles.entrySet().iterator();
        while (iterator.hasNext()) {
            // unregister=false leaves the map entry to iterator.remove(); removing through the map
            // here would break the iteration.
            remove(iterator.next().getKey(), false, false);
            iterator.remove();
        }
        final File dir = new File(ClientConfig.DIR, "profiles");
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        else {
            final File[] files = dir.listFiles();
            if (files != null) {
                final HashSet<String> used = new HashSet<String>();
                for (final File file : files) {
                    if (file.isFile() && file.canRead() && !used.contains(file.getName())) {
                        used.add(file.getName());
                        load(file);
                    }
                }
            }
        }
    }

    /**
     * Accepts a non-empty name of letters, digits, space, underscore and hyphen only. Length is
     * not checked here.
     */
    public static boolean validName(final String name) {
        if (name.isEmpty()) {
            return false;
        }
        for (final char c : name.toCharArray()) {
            if (!Character.isLetterOrDigit(c) && c != ' ' && c != '_' && c != '-') {
                return false;
            }
        }
        return true;
    }
    
    /**
     * If no registered profile matches defaultProfile, the setting is cleared and saved so later
     * starts skip it.
     */
    public static void loadDefault() {
        if (ClientConfig.defaultProfile == null) {
            return;
        }
        final Iterator<Profile> iterator = Profiles.profiles.keySet().iterator();
        while (iterator.hasNext()) {
            final Profile p = iterator.next();
            if (p.name.equals(ClientConfig.defaultProfile)) {
                enable(p, true);
                return;
            }
        }
        ClientConfig.defaultProfile = null;
        ClientConfig.save();
    }
    
    private static CategoryComponent component() {
        for (final CategoryComponent c : ClickGui.categories) {
            if (c.category == Category.profiles) {
                return c;
            }
        }
        return null;
    }
    
    /**
     * Assumes the profiles category exists; component() returns null otherwise.
     */
    public static void add(final Profile p, final int keybind) {
        final Module m = new ProfileModule(p, keybind);
        Profiles.profiles.put(p, m);
        component().addModule(m);
    }
    
    public static void enable(final Profile p, final boolean isDefault) {
        if (!p.load()) {
            Chat.print("&cError loading " + (isDefault ? "default " : "") + "profile: &b" + p.name);
        }
        else {
            Chat.print("&7Enabled " + (isDefault ? "default " : "") + "profile: &b" + p.name);
        }
    }
    
    /**
     * With backup, the file moves to profiles/backup as name-millis.json. If the move fails, the
     * file is deleted anyway.
     */
    public static void remove(final Profile p, final boolean unregister, final boolean backup) {
        if (backup) {
            final File file = new File(p.path);
            if (file.exists() && file.isFile()) {
                final File dir = new File(ClientConfig.DIR + File.separator + "profiles", "backup");
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                final File newFile = new File(dir, p.name + "-" + System.currentTimeMillis() + Profiles.EXT);
                if (!file.renameTo(newFile)) {
                    file.delete();
                    Chat.print("&cError creating backup file!");
                }
            }
        }
        Module m;
        if (!unregister) {
            m = Profiles.profiles.get(p);
        }
        else {
            m = Profiles.profiles.remove(p);
        }
        if (m == null) {
            return;
        }
        final CategoryComponent cat = component();
        for (final Component c : cat.modules) {
            if (((ModuleComponent)c).mod == m) {
                cat.removeModule(m, (ModuleComponent)c);
                break;
            }
        }
    }
    
    /**
     * Returns the first unused name from profile-1 to profile-30, or "" when all thirty are taken.
     */
    public static String freeName() {
    candidates:
        for (int i = 1; i <= 30; ++i) {
            final String name = "profile-" + i;
            final Iterator<Profile> iterator = Profiles.profiles.keySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().name.equals(name)) {
                    continue candidates;
                }
            }
            return name;
        }
        return "";
    }
    
    /**
     * The profile is registered only after its file was written. save() also makes it the current
     * profile.
     */
    public static boolean create(final String name) {
        final File file = new File(ClientConfig.DIR + File.separator + "profiles", name + Profiles.EXT);
        final Profile p = new Profile(name, file.getAbsolutePath());
        if (p.save()) {
            add(p, 0);
            return true;
        }
        return false;
    }
    
    /**
     * Files starting with "_" or not ending in ".json" are ignored. Names are cut to 14
     * characters, while the path keeps the full file name: "my-long-profile-name.json" lists as
     * "my-long-profil".
     */
    public static void load(final File file) {
        if (!file.getName().startsWith("_") && file.getName().endsWith(Profiles.EXT)) {
            String name = file.getName().replace(Profiles.EXT, "");
            if (name.length() > 14) {
                name = name.substring(0, 14);
            }
            if (validName(name)) {
                final Profile p = new Profile(name, file.getAbsolutePath());
                add(p, p.keybind());
            }
            return;
        }
    }
    
    /**
     * Expects args[1] to be "rename" and args[2] the new name. The 14-character limit matches the
     * truncation in load.
     */
    public static void rename(final String[] args) {
        if (!args[1].equalsIgnoreCase("rename")) {
            return;
        }
        if (Profiles.current == null) {
            Console.print("&cNo profile selected.", 1);
            return;
        }
        final String name = args[2];
        if (name.length() > 14 || !validName(name)) {
            Console.print("&cInvalid profile name.", 1);
            return;
        }
        final Iterator<Profile> iterator = Profiles.profiles.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().name.equals(name)) {
                Console.print("&cProfile already exists.", 1);
                return;
            }
        }
        final File file = new File(Profiles.current.path);
        if (!file.exists() || !file.isFile()) {
            Console.print("&cError locating profile.", 1);
            return;
        }
        // Renamed in place, so loadAll still finds the file.
        final File dest = new File(file.getParent(), name + Profiles.EXT);
        if (!file.renameTo(dest)) {
            Console.print("&cError renaming profile.", 1);
            return;
        }
        // The same Profile object stays the map key, so the lookup below still finds its module.
        Profiles.current.set(name, dest.getAbsolutePath());
        final Module m = Profiles.profiles.get(Profiles.current);
        if (m != null) {
            m.name = name;
        }
        Console.print("&aRenamed profile:", 1);
        Console.print(name, 0);
    }
    
    static {
        profiles = new HashMap<Profile, Module>();
    }
}
