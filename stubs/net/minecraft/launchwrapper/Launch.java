// Stand-in for the host (LaunchWrapper): builds the LaunchClassLoader, runs the tweakers, then starts the launch target through it.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Launch {
    public static File minecraftHome;
    public static File assetsDir;
    public static Map<String, Object> blackboard;
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    // Mixin reads this method's frame in the stack to tell a tweaker's construction from the launch
    private void launch(String[] args) throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                urls.add(new File(entry).toURI().toURL());
            }
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        blackboard = new HashMap<>();
        Thread.currentThread().setContextClassLoader(classLoader);

        List<String> tweakClassNames = new ArrayList<>();
        List<String> argumentList = new ArrayList<>();
        File gameDir = new File(".");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--tweakClass") && i + 1 < args.length) {
                tweakClassNames.add(args[++i]);
                continue;
            }
            if (args[i].equals("--gameDir") && i + 1 < args.length) {
                gameDir = new File(args[i + 1]);
            }
            argumentList.add(args[i]);
        }
        minecraftHome = gameDir;
        assetsDir = new File(gameDir, "assets");
        List<ITweaker> tweaks = new ArrayList<>();
        blackboard.put("fml.deobfuscatedEnvironment", false);
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("Tweaks", tweaks);
        blackboard.put("ArgumentList", argumentList);

        ITweaker primary = null;
        List<ITweaker> all = new ArrayList<>();
        while (!tweakClassNames.isEmpty()) {
            List<String> names = new ArrayList<>(tweakClassNames);
            tweakClassNames.clear();
            for (String name : names) {
                int dot = name.lastIndexOf('.');
                if (dot > 0) {
                    classLoader.addClassLoaderExclusion(name.substring(0, dot));
                }
                ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).newInstance();
                tweaks.add(tweaker);
                if (primary == null) {
                    primary = tweaker;
                }
            }
            List<ITweaker> round = new ArrayList<>(tweaks);
            tweaks.clear();
            for (ITweaker tweaker : round) {
                tweaker.acceptOptions(new ArrayList<>(argumentList), gameDir, assetsDir, "clickgui");
                tweaker.injectIntoClassLoader(classLoader);
                all.add(tweaker);
            }
        }
        for (ITweaker tweaker : all) {
            for (String argument : tweaker.getLaunchArguments()) {
                argumentList.add(argument);
            }
        }
        String target = primary == null ? "net.minecraft.client.main.Main" : primary.getLaunchTarget();
        Method main = Class.forName(target, false, classLoader).getMethod("main", String[].class);
        main.invoke(null, (Object) argumentList.toArray(new String[0]));
    }
}
