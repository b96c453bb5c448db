package xyz.synomex.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import xyz.synomex.GameRun;

public class HypixelTest {
    @Test
    public void locrawIsSentAfterJoinItsAnswerIsHiddenAndRequeuePlaysItsMode() throws Exception {
        GameRun run = GameRun.run("wait 15\nsay {\"server\":\"mini1\",\"gametype\":\"BEDWARS\",\"mode\":\"BEDWARS_EIGHT_ONE\"}\n"
                + "say {\"later\":1}\nwait 2\nkey T\ntype .rq\nkey RETURN\nwait 2\n", "--server", "mc.hypixel.net");

        assertTrue(run.toString(), run.printed("[send]", "message=/locraw}"));
        assertFalse(run.toString(), run.printed("[chat]", "BEDWARS_EIGHT_ONE"));
        assertTrue(run.toString(), run.printed("[chat]", "{\"later\":1}"));
        assertTrue(run.toString(), run.printed("[send]", "message=/play bedwars_eight_one}"));
    }

    @Test
    public void noLocrawOffHypixel() throws Exception {
        GameRun run = GameRun.run("wait 15\nsay {\"mode\":\"solo\"}\nwait 2\n", "--server", "example.org");

        assertFalse(run.toString(), run.printed("[send]", "/locraw"));
        assertTrue(run.toString(), run.printed("[chat]", "{\"mode\":\"solo\"}"));
    }
}
