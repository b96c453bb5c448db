package xyz.synomex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.chat;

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

    private static String config(GameRun run) throws Exception {
        return new String(Files.readAllBytes(new File(run.gameDir, "keystrokes/config.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void ignShowsTheUsername() throws Exception {
        GameRun run = GameRun.run(chat(".ign"));

        assertTrue(run.toString(), run.printed("[chat]", "[ign] Your username: Player"));
    }

    @Test
    public void enemyAndFriendEditListAndSaveTheirLists() throws Exception {
        GameRun run = GameRun.run(chat(".e Bob alice", ".e", ".e bob", ".f Carl", ".e -"));

        assertTrue(run.toString(), run.printed("[chat]", "Added enemy: bob [+]"));
        assertTrue(run.toString(), run.printed("[chat]", "You have 2 enemies added."));
        assertTrue(run.toString(), run.printed("[chat]", "Removed enemy: bob [-]"));
        assertTrue(run.toString(), run.printed("[chat]", "Added friend: carl [+]"));
        assertTrue(run.toString(), run.printed("[chat]", "Cleared 1 enemies."));
        assertTrue(config(run), config(run).contains("friends: carl\nenemies: \n"));
    }

    @Test
    public void fakechatPrintsItsTextLineByLine() throws Exception {
        GameRun run = GameRun.run(chat(".fakechat", ".fakechat &cHi\\nthere"));

        assertTrue(run.toString(), run.lines("[chat]").contains("[chat] This is a fake chat message."));
        assertTrue(run.toString(), run.lines("[chat]").contains("[chat] Hi"));
        assertTrue(run.toString(), run.lines("[chat]").contains("[chat] there"));
    }

    @Test
    public void askFpsStatsAndClearReply() throws Exception {
        GameRun run = GameRun.run(chat(".ask hi", ".fps", ".stats", ".clear"));

        assertTrue(run.toString(), run.printed("[chat]", "[ask] Assistants are currently out of service :("));
        assertTrue(run.toString(), run.out.replaceAll("\u00a7.", "").matches("(?s).*\\[fps\\] FPS: \\d+\n.*"));
        assertTrue(run.toString(), run.printed("[chat]", "IRC Messages: 0"));
        int blank = 0;
        for (String line : run.lines("[chat]")) {
            blank += line.trim().equals("[chat]") ? 1 : 0;
        }
        assertEquals(run.toString(), 30, blank);
    }

    @Test
    public void pingIsZeroInSingleplayerAndTimedByAnUnknownCommandOnAServer() throws Exception {
        GameRun single = GameRun.run(chat(".ping"));
        assertTrue(single.toString(), single.printed("[chat]", "[ping] Your ping: 0ms"));

        GameRun run = GameRun.run(chat(".ping", ".ping") + "say Unknown command. Type \"/help\" for help.\nwait 2\n"
                + chat(".ping") + "wait 70\n", "--server", "play.example.net");

        assertTrue(run.toString(), run.printed("[chat]", "[ping] Estimating..."));
        assertTrue(run.toString(), run.lines("[send] C01").get(0).matches("\\[send\\] C01PacketChatMessage\\{message=/{4,6}\\}"));
        assertTrue(run.toString(), run.printed("[chat]", "[ping] Wait for the result!"));
        assertTrue(run.toString(), run.printed("[chat]", "[ping] Your ping: "));
        assertFalse(run.toString(), run.printed("[chat]", "Unknown command"));
        assertTrue(run.toString(), run.printed("[chat]", "[ping] Ping timed out."));
    }

    @Test
    public void playAndRequeueQueueOnHypixelOnly() throws Exception {
        GameRun single = GameRun.run(chat(".play bw1", ".rq"));
        assertTrue(single.toString(), single.printed("[chat]", "[play] Must be on Hypixel!"));
        assertTrue(single.toString(), single.printed("[chat]", "[rq] Must be on Hypixel!"));

        GameRun run = GameRun.run("wait 15\n" + chat(".play", ".p bw1", ".play zz", ".rq"), "--server", "mc.hypixel.net");

        assertTrue(run.toString(), run.printed("[chat]", " bridge Bridge duel"));
        assertTrue(run.toString(), run.printed("[send]", "C01PacketChatMessage{message=/play bedwars_eight_one}"));
        assertTrue(run.toString(), run.printed("[chat]", "[play] Invalid mode, use .play"));
        assertTrue(run.toString(), run.printed("[chat]", "[rq] You haven't queued any games yet."));
    }

    @Test
    public void toggleNamesTheModuleOrTheFault() throws Exception {
        GameRun run = GameRun.run(chat(".t", ".t nothing", ".t Settings", ".toggle fly", ".t FLY"));

        assertTrue(run.toString(), run.printed("[chat]", "[t] Invalid syntax, enter a module name."));
        assertTrue(run.toString(), run.printed("[chat]", "[t] Invalid module."));
        assertTrue(run.toString(), run.printed("[chat]", "[t] Module cannot be toggled."));
        assertTrue(run.toString(), run.printed("[chat]", "[toggle] + Fly enabled."));
        assertTrue(run.toString(), run.printed("[chat]", "[t] - Fly disabled."));
    }

    @Test
    public void trackFindsAPlayerByName() throws Exception {
        GameRun run = GameRun.run(chat(".track", ".track bad-name", ".track Alex") + "spawn player Steve 3 4 0\nwait 2\n"
                + chat(".track steve", ".track Steve", ".track"));

        assertTrue(run.toString(), run.printed("[chat]", "[track] Enter player name."));
        assertTrue(run.toString(), run.printed("[chat]", "[track] Invalid username."));
        assertTrue(run.toString(), run.printed("[chat]", "[track] Invalid player."));
        assertTrue(run.toString(), run.printed("[chat]", "[track] Tracking Steve 2m"));
        assertTrue(run.toString(), run.printed("[chat]", "[track] Already tracking target."));
        assertTrue(run.toString(), run.printed("[chat]", "[track] Cleared tracking target."));
    }

    @Test
    public void timeSetsWeatherTimeAndEnablesIt() throws Exception {
        GameRun run = GameRun.run(chat(".time", ".time noon", ".time day", ".t Weather", ".time vanilla", ".t Weather"));

        assertTrue(run.toString(), run.printed("[chat]", "[time] Invalid syntax, enter day/sunset/night/vanilla."));
        assertTrue(run.toString(), run.printed("[chat]", "[time] Invalid time, enter day/sunset/night/vanilla."));
        assertTrue(run.toString(), run.printed("[chat]", "[time] Set time to day."));
        assertTrue(run.toString(), run.printed("[chat]", "[t] - Weather disabled."));
        assertTrue(run.toString(), run.printed("[chat]", "[time] Set time to vanilla."));
        assertTrue(run.toString(), run.printed("[chat]", "[t] + Weather enabled."));
    }

    @Test
    public void findShowsTheModulesPlaceInItsCategory() throws Exception {
        GameRun run = GameRun.run(chat(".find sprint", ".find nothing"));

        assertTrue(run.toString(), run.out.replaceAll("\u00a7.", "").matches("(?s).*\\[find\\] Movement -> Sprint \\(\\d+/\\d+\\)\n.*"));
        assertTrue(run.toString(), run.printed("[chat]", "[find] Invalid module."));
    }

    @Test
    public void panicDisablesEveryModuleChatCommandsToo() throws Exception {
        GameRun run = GameRun.run(chat(".t Fly", ".panic", ".panic"));

        // on: AntiBot, Chat Commands and Sprint by default, and Fly
        assertTrue(run.toString(), run.printed("[chat]", "[panic] Disabled 4 enabled modules."));
        assertEquals(run.toString(), 1, run.lines("[send] C01").size());
        assertTrue(run.toString(), run.printed("[send]", "C01PacketChatMessage{message=.panic}"));
    }

    @Test
    public void bindAndBindsSetAndListKeys() throws Exception {
        GameRun run = GameRun.run(chat(".bind Fly", ".bind Fly G", ".bind fly g", ".binds G", ".bind Fly &&",
                ".bind Command Line X", ".bind Chat Commands H", ".binds", ".binds &&", ".bind Fly -"));

        assertTrue(run.toString(), run.printed("[chat]", "[bind] Fly has no keybind."));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Fly set to G."));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Fly is already set to G."));
        assertTrue(run.toString(), run.printed("[chat]", "[binds] 1 module is bound to G."));
        assertTrue(run.toString(), run.lines("[chat]").contains("[chat] [R]  G Fly"));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Keybind not supported as text, use GUI."));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Module cannot be bound."));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Chat Commands set to H."));
        assertTrue(run.toString(), run.printed("[chat]", "[binds] 3 modules have keybinds."));
        assertTrue(run.toString(), run.printed("[chat]", "[binds] Keybind not supported as text."));
        assertTrue(run.toString(), run.printed("[chat]", "[bind] Fly has been unbound."));
    }

    @Test
    public void limboSendsAnEmptyPlacementOnHypixelOnly() throws Exception {
        GameRun single = GameRun.run(chat(".limbo"));
        assertTrue(single.toString(), single.printed("[chat]", "Limbo: Must be on Hypixel."));

        GameRun run = GameRun.run("wait 2\n" + chat(".limbo"), "--server", "mc.hypixel.net");
        assertTrue(run.toString(), run.printed("[send]", "C08PacketPlayerBlockPlacement{position=null"));
    }

    @Test
    public void hideTakesAModuleOffTheHud() throws Exception {
        GameRun run = GameRun.run(chat(".t HUD", ".t Fly") + "wait 1\nscreen\n" + chat(".hide Fly") + "wait 1\nscreen\n"
                + chat(".hide HUD", ".hide Fly"));

        String out = run.out.replaceAll("\u00a7.", "");
        String before = out.substring(0, out.indexOf("[hide]"));
        String after = out.substring(out.indexOf("[hide]"));
        assertTrue(run.toString(), before.matches("(?s).*\n  [\\d.]+,[\\d.]+ Fly\n.*"));
        assertTrue(run.toString(), run.printed("[chat]", "[hide] Fly is now hidden from HUD."));
        assertFalse(run.toString(), after.matches("(?s).*\n  [\\d.]+,[\\d.]+ Fly\n.*"));
        assertTrue(run.toString(), after.matches("(?s).*\n  [\\d.]+,[\\d.]+ Sprint\n.*"));
        assertTrue(run.toString(), run.printed("[chat]", "[hide] Cannot hide this module."));
        assertTrue(run.toString(), run.printed("[chat]", "[hide] Fly is now visible in HUD."));
    }

    @Test
    public void cnameShowsAndSetsTheNameHiderName() throws Exception {
        GameRun run = GameRun.run(chat(".cname &cBob", ".cname"));

        assertTrue(run.toString(), run.printed("[chat]", "Set name hider name to Bob"));
        assertTrue(run.toString(), run.printed("[chat]", "[cname] Current name hider name: Bob"));
    }

    @Test
    public void resetguiPutsThePanelsBackInAColumn() throws Exception {
        File gameDir = Files.createTempDirectory("clickgui").toFile();
        new File(gameDir, "keystrokes").mkdirs();
        Files.write(new File(gameDir, "keystrokes/config.txt").toPath(),
                "save_categories: true\ncategory-client: 200.0,30.0\n".getBytes(StandardCharsets.UTF_8));

        GameRun run = GameRun.run(gameDir, chat(".resetgui") + "key RSHIFT\nwait 2\nscreen\n");

        assertTrue(run.toString(), run.printed("[chat]", "[resetgui] Reset GUI positions."));
        assertTrue(run.toString(), run.lines("  ").contains("  18.5,169 client"));
    }

    @Test
    public void rotateTurnsThePlayer() throws Exception {
        GameRun run = GameRun.run(chat(".rotate", ".rotate a b", ".rotate 90 30"));

        assertTrue(run.toString(), run.printed("[chat]", "[rotate] Enter yaw/pitch."));
        assertTrue(run.toString(), run.printed("[chat]", "[rotate] Enter valid yaw/pitch."));
        assertTrue(run.toString(), run.printed("[send]", "yaw=90.0, pitch=30.0"));
    }

    @Test
    public void unknownCommandsAreRefusedAndABarePrefixIsChat() throws Exception {
        GameRun run = GameRun.run(chat(".xyzxyzxyzxyz", ".foo", "."));

        assertTrue(run.toString(), run.printed("[chat]", "[xyzxyzxy...] Invalid command."));
        assertTrue(run.toString(), run.printed("[chat]", "[foo] Invalid command."));
        assertEquals(run.toString(), 1, run.lines("[send] C01").size());
        assertTrue(run.toString(), run.printed("[send]", "C01PacketChatMessage{message=.}"));
    }
}
