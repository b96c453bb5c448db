/*
 * Finds script source files in the client's scripts folder, checks and compiles each into a
 * Script, pairs it with a Module, and holds the shared registries that the other script code
 * reads. reload drives the cycle. It clears the temp directory once, calls load for every readable
 * file, and unloads scripts that did not come back. It then calls onLoaded for each survivor,
 * which runs the onLoad hook, attaches settings queued in pendingSettings and adds the module to
 * the script category. onEnable and onDisable register a single ScriptEvents listener when a
 * script is enabled and drop it once no script module stays enabled.
 */
package xyz.synomex.script;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import net.minecraftforge.common.MinecraftForge;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.gui.Component;
import xyz.synomex.gui.ModuleComponent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.DescriptionSetting;
import xyz.synomex.module.setting.SliderSetting;

public final class ScriptManager {
   public static final String EXTENSION = ".java";
   public static final String MANAGER_NAME = "Manager";
   /**
    * A directory under the JVM temp directory; the first reload deletes the files in it.
    */
   public static final String TEMP_PATH;
   public static final File tempDir;
   public static final String BASE_CLASS;
   public static final Class<?> baseClass;
   /**
    * Absolute path of the jar or directory holding ScriptDefaults, or an empty string if it cannot
    * be resolved; reload does nothing while it is empty.
    */
   public static String classpath;
   /**
    * Null on a runtime without a system Java compiler, in which case reload does nothing.
    */
   public static final JavaCompiler compiler;
   public static final List<String> IMPORTS;
   public static final HashSet<String> BLOCKED;
   /**
    * Every loaded script with its current module; ScriptInvoker dispatch iterates this map, so
    * call order is HashMap order.
    */
   public static final HashMap<Script, Module> scripts;
   /**
    * Maps a generated class name to its script name for currentScriptName; entries are removed
    * whenever a script is unloaded.
    */
   public static final HashMap<String, String> classNames;
   /**
    * Each entry starts with an Integer kind: 0 description, 1 button, 2 slider, 3 mode slider.
    * onLoaded consumes and clears them, so settings queued during a script's onLoad attach to that
    * script's module.
    */
   public static final List<Object[]> pendingSettings;
   public static ScriptEvents events;
   /**
    * Blocks reload from re-entering itself; always reset in reload's finally block.
    */
   public static boolean loading;
   public static int loadedCount;
   public static int removedCount;
   private static boolean firstLoad;
   /**
    * True until load sees its first hash match; that match is compiled fresh instead of reused.
    */
   private static boolean recompileFirst;

   private ScriptManager() {
   }

   private static String ownJar() {
      try {
         java.net.URL loc = ScriptDefaults.class.getProtectionDomain().getCodeSource().getLocation();
         String u = loc.toString();
         // For "jar:file:/x/c.jar!/p/Q.class" this strips "jar:" and everything from "!/" on,
         // leaving "file:/x/c.jar".
         if (u.startsWith("jar:")) {
            int bang = u.indexOf("!/");
            u = bang == -1 ? u.substring(4) : u.substring(4, bang);
            loc = new URL(u);
         }

         String path = (new File(loc.toURI())).getAbsolutePath();
         // Percent is escaped before plus so the "%2B" it inserts is not escaped again: "a+b%c"
         // becomes "a%2Bb%25c".
         return path.replace("%", "%25").replace("+", "%2B");
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * An empty name is rejected without a message. Only names of at most 14 characters made of
    * letters, digits, '_' and '-' pass. A name may match an existing script module, so a reload
    * can replace it, but not a non-script module, compared case-insensitively. isLetterOrDigit
    * also accepts non-ASCII letters.
    */
   public static boolean isValidName(String name) {
      if (name.isEmpty()) {
         return false;
      } else if (name.length() > 14) {
         Chat.print("&7Script &b" + name + "&7 blocked, name &ctoo long&7!");
         return false;
      } else {
         Module other = ModuleManager.getIgnoreCase(name);
         if (other != null && !other.isScript()) {
            Chat.print("&7Script &b" + name + "&7 blocked, &cconflicting &7module name!");
            return false;
         } else {
            char[] chars = name.toCharArray();
            int count = chars.length;

            for(int idx = 0; idx < count; ++idx) {
               char c = chars[idx];
               if (!Character.isLetterOrDigit(c) && c != '_' && c != '-') {
                  Chat.print("&7Script &b" + name + "&7 blocked, &cinvalid characters&7!");
                  return false;
               }
            }

            return true;
         }
      }
   }

   public static void onLoaded(Script script) {
      // onLoad runs first so any settings it queues are waiting in pendingSettings below.
      ScriptInvoker.call(script, "onLoad");
      Module module = scripts.get(script);
      if (!pendingSettings.isEmpty()) {
         Iterator settingIt = pendingSettings.iterator();

         while(settingIt.hasNext()) {
            Object[] pending = (Object[])settingIt.next();
            switch((Integer)pending[0]) {
            case 0:
               module.registerSetting(new DescriptionSetting((String)pending[1]));
               break;
            case 1:
               module.registerSetting(new ButtonSetting((String)pending[1], (Boolean)pending[2]));
               break;
            case 2:
               module.registerSetting(new SliderSetting((String)pending[1], "", (String)pending[2], (Double)pending[3], (Double)pending[4], (Double)pending[5], (Double)pending[6], null, null));
               break;
            case 3:
               String[] modes = (String[])pending[4];
               // Index 3 is the selected mode and the range is 0 to modes.length - 1 in steps of
               // 1: modes {"A","B","C"} with index 1 give a 0 to 2 slider at 1.
               module.registerSetting(new SliderSetting((String)pending[1], "", (String)pending[2], (double)(Integer)pending[3], 0.0D, (double)(modes.length - 1), 1.0D, modes, null));
            }
         }

         pendingSettings.clear();
      }

      Category.scripts.manager.addModule(module);
   }

   /**
    * The shared listener is removed and the cache reset only when no script module is still
    * enabled. The script's own onDisable hook runs after that check.
    */
   public static void onDisable(Script script) {
      if (events != null) {
         boolean inactive = true;
         Iterator entryIt = scripts.entrySet().iterator();

         while(entryIt.hasNext()) {
            Map.Entry<Script, Module> entry = (Map.Entry)entryIt.next();
            if (entry.getValue().isEnabled()) {
               inactive = false;
               break;
            }
         }

         if (inactive) {
            MinecraftForge.EVENT_BUS.unregister(events);
            events = null;
            ScriptInvoker.callStatic(baseClass, "protected_resetCache", Void.TYPE, false);
         }
      }

      ScriptInvoker.call(script, "onDisable");
   }

   public static void onEnable(Script script) {
      if (events == null) {
         // The cache is set up and the listener registered before the script's onEnable runs, so
         // events reach it as soon as it is enabled.
         ScriptInvoker.callStatic(baseClass, "protected_setupCache", Void.TYPE);
         events = new ScriptEvents();
         MinecraftForge.EVENT_BUS.register(events);
      }

      ScriptInvoker.call(script, "onEnable");
   }

   /**
    * Returns null for files starting with '_' or not ending in ".java", invalid names, unreadable
    * or empty files, and sources that fail ScriptText.isSafe. Every ".java" occurrence is removed,
    * so "Fly.java" gives "Fly".
    */
   public static Script load(File f) {
      if (!f.getName().startsWith("_") && f.getName().endsWith(".java")) {
         String name = f.getName().replace(".java", "");
         if (!isValidName(name)) {
            return null;
         } else {
            StringBuilder sb = new StringBuilder();
            boolean encrypted = false;
            String trailerName = null;

            try {
               BufferedReader reader = new BufferedReader(new FileReader(f));
               List<String> lineList = new ArrayList();

               String line;
               while((line = reader.readLine()) != null) {
                  // An encrypted script carries its whole source in one marked line.
                  if (line.contains("decrypt - \"")) {
                     String decrypted = ScriptCrypto.decryptLine(line);
                     if (decrypted != null) {
                        String trailer = ScriptCrypto.trailer(decrypted);
                        String body = ScriptCrypto.source(decrypted);
                        // If decryption or source extraction fails, the marked line is kept as
                        // ordinary text below.
                        if (body != null) {
                           encrypted = true;
                           trailerName = trailer;
                           lineList = Arrays.asList(body.split("\n"));
                           // Arrays.asList returns a fixed-size list; breaking here skips the add
                           // below, which would throw on it.
                           break;
                        }
                     }
                  }

                  lineList.add(line);
               }

               Iterator lineIt = lineList.iterator();

               while(lineIt.hasNext()) {
                  line = (String)lineIt.next();
                  sb.append(line).append('\n');
               }

               reader.close();
            } catch (Exception e) {
            }

            if (sb.length() == 0) {
               return null;
            } else {
               String data = sb.toString();
               if (!ScriptText.isSafe(data, encrypted)) {
                  Chat.print("&7Script &b" + name + "&7 blocked, &cunsafe code&7 detected!");
                  return null;
               } else {
                  Script script = null;
                  // The hash covers name and source, so renaming or editing a file changes it. A
                  // match reuses that compiled Script, disables its old module and removes its
                  // component from the script category before a new Module is made below.
                  String hash = ScriptCrypto.md5(name + data);
                  Iterator entryIt = scripts.entrySet().iterator();

                  while(entryIt.hasNext()) {
                     Map.Entry<Script, Module> entry = (Map.Entry)entryIt.next();
                     if (entry.getKey().hash.equals(hash)) {
                        if (!recompileFirst) {
                           script = entry.getKey();
                           Module m = entry.getValue();
                           if (Category.scripts.manager != null) {
                              Iterator componentIt = Category.scripts.manager.modules.iterator();

                              while(componentIt.hasNext()) {
                                 Component component = (Component)componentIt.next();
                                 if (((ModuleComponent)component).mod == m) {
                                    m.disable();
                                    Category.scripts.manager.removeModule(m, (ModuleComponent)component);
                                    break;
                                 }
                              }
                           }
                        } else {
                           // The first match ever only clears the flag, so script stays null and
                           // the source is compiled anew.
                           recompileFirst = false;
                        }

                        break;
                     }
                  }

                  if (script == null) {
                     script = new Script(name);
                     script.encrypted = encrypted;
                     // Encrypted scripts must derive their names from the trailer, or loading
                     // stops.
                     if (encrypted && !script.deriveNames(trailerName)) {
                        return null;
                     }

                     script.loadString = false;
                     script.hash = hash;
                     script.compile(data);
                     classNames.put(script.className, script.name);
                  } else {
                     script.name = name;
                     // Errors from the earlier compile are printed again so a reused broken script
                     // still reports them.
                     if (script.loadErrors != null) {
                        script.printErrors(script.loadErrors);
                     }
                  }

                  // Each load creates a new Module, replacing the value for a reused Script key.
                  Module module = new Module(script, 0);
                  scripts.put(script, module);
                  return script;
               }
            }
         }
      } else {
         return null;
      }
   }

   public static void reload() {
      // The counters reset even when the preconditions below skip the reload.
      removedCount = loadedCount = 0;
      if (!classpath.isEmpty() && !loading && compiler != null) {
         loading = true;

         try {
            if (firstLoad) {
               firstLoad = false;
               File[] tfiles;
               // Only the directory's direct entries are deleted, and failures are ignored.
               if (tempDir.exists() && tempDir.isDirectory() && (tfiles = tempDir.listFiles()) != null) {
                  for (File t : tfiles) {
                     t.delete();
                  }
               }
            }

            File folder = new File(ClientConfig.DIR, "scripts");
            // A missing folder is created and reload returns without unloading current scripts.
            if (!folder.exists() || !folder.isDirectory()) {
               folder.mkdirs();
               return;
            }

            File[] files = folder.listFiles();
            // An empty folder unloads every script, but removedCount is not increased on this
            // path.
            if (files == null || files.length == 0) {
               if (scripts.isEmpty()) {
                  return;
               }

               Iterator<Map.Entry<Script, Module>> it = scripts.entrySet().iterator();

               while(it.hasNext()) {
                  Map.Entry<Script, Module> m = it.next();
                  Script script = m.getKey();
                  script.unload();
                  classNames.remove(script.className);
                  it.remove();
               }

               return;
            }

            ArrayList<Script> loadedScripts = new ArrayList();
            HashSet<String> loadedFilenames = new HashSet();

            for (File f : files) {
               // Skips a file name already handled in this pass.
               if (f.isFile() && f.canRead() && !loadedFilenames.contains(f.getName())) {
                  loadedFilenames.add(f.getName());
                  Script script = load(f);
                  if (script != null) {
                     loadedScripts.add(script);
                     ++loadedCount;
                  }
               }
            }

            Iterator<Map.Entry<Script, Module>> it = scripts.entrySet().iterator();

            while(it.hasNext()) {
               Map.Entry<Script, Module> e = it.next();
               Script script = e.getKey();
               // Reused scripts are in loadedScripts and stay; anything not returned by load this
               // pass is unloaded and counted.
               if (!loadedScripts.contains(script)) {
                  script.unload();
                  classNames.remove(script.className);
                  it.remove();
                  ++removedCount;
               }
            }

            // onLoaded runs only after stale scripts are pruned, so each module is added to the
            // category once per pass.
            for (Script script : loadedScripts) {
               onLoaded(script);
            }
         } finally {
            loading = false;
         }

      }
   }

   static {
      TEMP_PATH = System.getProperty("java.io.tmpdir") + File.separator + "dmvk7zda.3ep";
      tempDir = new File(TEMP_PATH);
      BASE_CLASS = ScriptDefaults.class.getName();
      baseClass = ScriptDefaults.class;
      classpath = ownJar();
      compiler = ToolProvider.getSystemJavaCompiler();
      IMPORTS = Arrays.asList("java.awt.Color", "java.util.List", "java.util.ArrayList", "java.util.Arrays", "java.util.Map", "java.util.HashMap", "java.util.HashSet", "java.util.concurrent.ConcurrentHashMap", "java.util.LinkedHashMap", "java.util.LinkedList", "java.util.Collections", "java.util.Iterator", "java.util.Comparator", "java.util.concurrent.atomic.AtomicBoolean", "java.util.concurrent.atomic.AtomicInteger", "java.util.concurrent.atomic.AtomicLong", "java.util.Random", "java.util.regex.Pattern", "java.util.regex.Matcher");
      BLOCKED = new HashSet(Arrays.asList("getClass", ".getSuperclass", ".getStackTrace", "ClassLoader(", ".getDeclaredField", ".getField", "ProcessBuilder:", ".getDeclaredMethod", "java.", "Package:", "Package.", "sun.", "Runtime.", "System.", "Class:", "Runtime:", "System:", "Class.", "com.", ".getConstructor", "printStackTrace", ".getMethod", "Thread:", "jdk.", ".getDeclaredConstructor", "ClassLoader:", ".getPackage", "StackWalker:", "javax.", "ClassLoader.", "StackWalker.", "Thread.", "ProcessBuilder("));
      scripts = new HashMap();
      classNames = new HashMap();
      pendingSettings = new ArrayList();
      loading = false;
      loadedCount = 0;
      removedCount = 0;
      // Makes the first reload empty the temp directory.
      firstLoad = true;
      recompileFirst = true;
   }
}
