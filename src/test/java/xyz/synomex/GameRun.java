package xyz.synomex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the program as the README does (Launch, Mixin's tweaker, the mod) with typed input, and returns what it printed. */
public final class GameRun {
    public final String out;
    public final String err;
    public final File gameDir;

    private GameRun(String out, String err, File gameDir) {
        this.out = out;
        this.err = err;
        this.gameDir = gameDir;
    }

    public static GameRun run(String input, String... extraArgs) throws Exception {
        return run(Files.createTempDirectory("clickgui").toFile(), input, extraArgs);
    }

    public static GameRun run(File gameDir, String input, String... extraArgs) throws Exception {
        String classPath = "target/classes" + File.pathSeparator
                + new String(Files.readAllBytes(new File("target/classpath.txt").toPath()), StandardCharsets.UTF_8).trim();
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
                "net.minecraft.launchwrapper.Launch", "--tweakClass", "org.spongepowered.asm.launch.MixinTweaker",
                "--mixin", "mixins.clickgui.json", "--mod", "xyz.synomex.ClickGuiMod", "--gameDir", gameDir.getPath()));
        command.addAll(Arrays.asList(extraArgs));
        Process process = new ProcessBuilder(command).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread outPump = pump(process.getInputStream(), out);
        Thread errPump = pump(process.getErrorStream(), err);
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        if (!process.waitFor(180, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        outPump.join();
        errPump.join();
        return new GameRun(out.toString("UTF-8"), err.toString("UTF-8"), gameDir);
    }

    /** Typed input that toggles a module through the chat command. */
    public static String toggle(String module) {
        return "key T\ntype .t " + module + "\nkey RETURN\n";
    }

    /** Typed input that types each line into the chat and sends it. */
    public static String chat(String... lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append("key T\ntype ").append(line).append("\nkey RETURN\nwait 1\n");
        }
        return sb.toString();
    }

    /** Starts with a default profile holding the given module entries, loaded on the first world tick. */
    public static GameRun withProfile(String modules, String input, String... extraArgs) throws Exception {
        File dir = Files.createTempDirectory("clickgui").toFile();
        File profiles = new File(dir, "keystrokes/profiles");
        profiles.mkdirs();
        Files.write(new File(profiles, "t.json").toPath(), ("{\"modules\":[" + modules + "]}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "keystrokes/config.txt").toPath(), "default_profile: t\n".getBytes(StandardCharsets.UTF_8));
        return run(dir, input, extraArgs);
    }

    private static final Pattern POSITION = Pattern.compile("C0[46]\\w*\\{x=([-\\d.E]+), y=([-\\d.E]+), z=([-\\d.E]+),.*onGround=(\\w+)");

    /** x, y, z and onGround (1 or 0) of each position packet the server got, the first at the spawn. */
    public List<double[]> positions() {
        List<double[]> found = new ArrayList<>();
        for (String line : lines("[send]")) {
            Matcher m = POSITION.matcher(line);
            if (m.find()) {
                found.add(new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)),
                        Double.parseDouble(m.group(3)), m.group(4).equals("true") ? 1 : 0});
            }
        }
        return found;
    }

    private static Thread pump(InputStream in, ByteArrayOutputStream to) {
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    to.write(buffer, 0, n);
                }
            } catch (Exception ignored) {
            }
        });
        t.start();
        return t;
    }

    /** The lines the program printed that start with the given prefix, colour codes removed. */
    public List<String> lines(String prefix) {
        List<String> found = new ArrayList<>();
        for (String line : out.split("\n")) {
            line = line.replaceAll("\u00a7.", "");
            if (line.startsWith(prefix)) {
                found.add(line);
            }
        }
        return found;
    }

    public boolean printed(String prefix, String part) {
        for (String line : lines(prefix)) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return out + "\n--- stderr ---\n" + err;
    }
}
