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
