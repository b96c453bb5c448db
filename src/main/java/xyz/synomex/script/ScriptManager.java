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
   public static final String TEMP_PATH;
   public static final File tempDir;
   public static final String BASE_CLASS;
   public static final Class<?> baseClass;
   public static String classpath;
   public static final JavaCompiler compiler;
   public static final List<String> IMPORTS;
   public static final HashSet<String> BLOCKED;
   public static final HashMap<Script, Module> scripts;
   public static final HashMap<String, String> classNames;
   public static final List<Object[]> pendingSettings;
   public static ScriptEvents events;
   public static boolean loading;
   public static int loadedCount;
   public static int removedCount;
   private static boolean firstLoad;
   private static boolean recompileFirst;

   private ScriptManager() {
   }

   private static String ownJar() {
      try {
         java.net.URL loc = ScriptDefaults.class.getProtectionDomain().getCodeSource().getLocation();
         String u = loc.toString();
         if (u.startsWith("jar:")) {
            int bang = u.indexOf("!/");
            u = bang == -1 ? u.substring(4) : u.substring(4, bang);
            loc = new URL(u);
         }

         String path = (new File(loc.toURI())).getAbsolutePath();
         return path.replace("%", "%25").replace("+", "%2B");
      } catch (Exception e) {
         return "";
      }
   }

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

   public static void onLoaded(Script i) {
      ScriptInvoker.call(i, "onLoad");
      Module o = (Module)scripts.get(i);
      if (!pendingSettings.isEmpty()) {
         Iterator settingIt = pendingSettings.iterator();

         while(settingIt.hasNext()) {
            Object[] a = (Object[])settingIt.next();
            switch((Integer)a[0]) {
            case 0:
               o.registerSetting(new DescriptionSetting((String)a[1]));
               break;
            case 1:
               o.registerSetting(new ButtonSetting((String)a[1], (Boolean)a[2]));
               break;
            case 2:
               o.registerSetting(new SliderSetting((String)a[1], "", (String)a[2], (Double)a[3], (Double)a[4], (Double)a[5], (Double)a[6], (String[])null, null));
               break;
            case 3:
               String[] modes = (String[])((String[])a[4]);
               o.registerSetting(new SliderSetting((String)a[1], "", (String)a[2], (double)(Integer)a[3], 0.0D, (double)(modes.length - 1), 1.0D, modes, null));
            }
         }

         pendingSettings.clear();
      }

      Category.scripts.manager.addModule(o);
   }

   public static void onDisable(Script i) {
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

      ScriptInvoker.call(i, "onDisable");
   }

   public static void onEnable(Script i) {
      if (events == null) {
         ScriptInvoker.callStatic(baseClass, "protected_setupCache", Void.TYPE);
         events = new ScriptEvents();
         MinecraftForge.EVENT_BUS.register(events);
      }

      ScriptInvoker.call(i, "onEnable");
   }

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
                     String json = ScriptCrypto.decryptLine(line);
                     if (json != null) {
                        String trailer = ScriptCrypto.trailer(json);
                        String body = ScriptCrypto.source(json);
                        if (body != null) {
                           encrypted = true;
                           trailerName = trailer;
                           lineList = Arrays.asList(body.split("\n"));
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
                  Script i = null;
                  String hash = ScriptCrypto.md5(name + data);
                  Iterator entryIt = scripts.entrySet().iterator();

                  while(entryIt.hasNext()) {
                     Map.Entry<Script, Module> entry = (Map.Entry)entryIt.next();
                     if (((Script)entry.getKey()).hash.equals(hash)) {
                        if (!recompileFirst) {
                           i = (Script)entry.getKey();
                           Module m = (Module)entry.getValue();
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
                           recompileFirst = false;
                        }

                        break;
                     }
                  }

                  if (i == null) {
                     i = new Script(name);
                     i.encrypted = encrypted;
                     if (encrypted && !i.deriveNames(trailerName)) {
                        return null;
                     }

                     i.loadString = false;
                     i.hash = hash;
                     i.compile(data);
                     classNames.put(i.className, i.name);
                  } else {
                     i.name = name;
                     if (i.loadErrors != null) {
                        i.printErrors(i.loadErrors);
                     }
                  }

                  Module o = new Module(i, 0);
                  scripts.put(i, o);
                  return i;
               }
            }
         }
      } else {
         return null;
      }
   }

   public static void reload() {
      removedCount = loadedCount = 0;
      if (!classpath.isEmpty() && !loading && compiler != null) {
         loading = true;

         try {
            if (firstLoad) {
               firstLoad = false;
               File[] tfiles;
               if (tempDir.exists() && tempDir.isDirectory() && (tfiles = tempDir.listFiles()) != null) {
                  for (File t : tfiles) {
                     t.delete();
                  }
               }
            }

            File folder = new File(ClientConfig.DIR, "scripts");
            if (!folder.exists() || !folder.isDirectory()) {
               folder.mkdirs();
               return;
            }

            File[] files = folder.listFiles();
            if (files == null || files.length == 0) {
               if (scripts.isEmpty()) {
                  return;
               }

               Iterator<Map.Entry<Script, Module>> it = scripts.entrySet().iterator();

               while(it.hasNext()) {
                  Map.Entry<Script, Module> m = it.next();
                  Script i = (Script)m.getKey();
                  i.unload();
                  classNames.remove(i.className);
                  it.remove();
               }

               return;
            }

            ArrayList<Script> loadInitializers = new ArrayList();
            HashSet<String> loadedFilenames = new HashSet();

            for (File f : files) {
               if (f.isFile() && f.canRead() && !loadedFilenames.contains(f.getName())) {
                  loadedFilenames.add(f.getName());
                  Script i = load(f);
                  if (i != null) {
                     loadInitializers.add(i);
                     ++loadedCount;
                  }
               }
            }

            Iterator<Map.Entry<Script, Module>> it = scripts.entrySet().iterator();

            while(it.hasNext()) {
               Map.Entry<Script, Module> e = it.next();
               Script i = (Script)e.getKey();
               if (!loadInitializers.contains(i)) {
                  i.unload();
                  classNames.remove(i.className);
                  it.remove();
                  ++removedCount;
               }
            }

            for (Script i : loadInitializers) {
               onLoaded(i);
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
      firstLoad = true;
      recompileFirst = true;
   }
}
