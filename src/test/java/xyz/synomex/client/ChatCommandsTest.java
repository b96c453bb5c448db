package xyz.synomex.client;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;

public class ChatCommandsTest {
    @Test
    public void sbShowsTheBestTimesSpeedBuildersSaved() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        new File(gameDir, "keystrokes").mkdirs();
        Files.write(new File(gameDir, "keystrokes/speedbuilders.txt").toPath(),
                "Pagoda-Hard: 31.5\nBurger-Easy: 12.25\n".getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, "key T\ntype .sb\nkey RETURN\nkey T\ntype .sb burger\nkey RETURN\nwait 1\n");

        assertTrue(run.toString(), run.printed("[chat]", "21.9s average time with 2 builds"));
        assertTrue(run.toString(), run.printed("[chat]", "Burger Easy - 12.25s"));
    }
}
