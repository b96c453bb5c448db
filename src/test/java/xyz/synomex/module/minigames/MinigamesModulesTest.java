package xyz.synomex.module.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class MinigamesModulesTest {

    private static final String HYPIXEL = "mc.hypixel.net";

    @Test
    public void autoRequeuePlaysTheLastModeAgainOnceTheGameEnds() throws Exception {
        // the client asks /locraw half a second after joining; the server's answer names the mode
        GameRun run = GameRun.run("wait 15\nsay {\"server\":\"mini12A\",\"gametype\":\"DUELS\",\"mode\":\"DUELS_SUMO_DUEL\"}\n"
                + toggle("AutoRequeue") + "say                    Want to play again? Click here!\nsay    This game has been recorded.\nwait 50\n",
                "--server", HYPIXEL);
        assertTrue(run.toString(), run.printed("[send] C01PacketChatMessage", "message=/locraw"));
        assertEquals(run.toString(), 1, run.lines("[send] C01PacketChatMessage{message=/play duels_sumo_duel}").size());
        assertTrue(run.toString(), run.printed("[chat]", "AutoRequeue: Playing duels_sumo_duel again."));
    }

    @Test
    public void autoWhoSendsWhoAsTheGameStarts() throws Exception {
        GameRun run = GameRun.run(toggle("AutoWho") + "say The game starts in 1 second!\nwait 30\n", "--server", HYPIXEL);
        assertEquals(run.toString(), 1, run.lines("[send] C01PacketChatMessage{message=/who}").size());
    }

    @Test
    public void duelsStatsPrintsEachOpponentWithTheRankShown() throws Exception {
        GameRun run = GameRun.run(toggle("Duels Stats") + "say     Opponents: Alpha, [VIP] Beta\nwait 2\n", "--server", HYPIXEL);
        assertTrue(run.toString(), run.printed("[chat]", "Duels Stats: Opponent Alpha: no rank"));
        assertTrue(run.toString(), run.printed("[chat]", "Duels Stats: Opponent Beta: [VIP]"));
    }

    @Test
    public void bridgeInfoShowsTheBlocksLeftAndTheSpeed() throws Exception {
        GameRun run = GameRun.run("give 0 stone 64\ngive 5 dirt 10\ngive 1 diamond_sword\n" + toggle("Bridge Info") + "hold W\nwait 10\nscreen\n");
        List<String> drawn = run.lines("  ");
        Matcher m = null;
        for (String s : drawn) {
            Matcher found = Pattern.compile(" 74 blocks \\| ([\\d.]+) bps$").matcher(s);
            if (found.find()) m = found;
        }
        assertTrue(run.toString(), m != null && Double.parseDouble(m.group(1)) > 4);
    }
}
