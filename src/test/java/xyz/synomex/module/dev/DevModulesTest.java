package xyz.synomex.module.dev;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class DevModulesTest {

    @Test
    public void testPrintsEachDig() throws Exception {
        GameRun run = GameRun.run(toggle("Test") + "look 0 90\nclick left 200 120\nrelease-mouse left\nwait 2\n");
        assertTrue(run.toString(), run.printed("[chat]", " dig START_DESTROY_BLOCK at 0 3 0 up"));
        assertTrue(run.toString(), run.printed("[chat]", " dig ABORT_DESTROY_BLOCK at 0 3 0 down"));
    }

    @Test
    public void viewPacketsPrintsPacketsSentAndReceivedButNotCancelledOnes() throws Exception {
        // the chat command's own chat packet is cancelled by the command handler ("Include cancelled" is off)
        GameRun run = GameRun.run(toggle("View Packets") + "say hello\nwait 2\n" + toggle("View Packets") + "wait 2\n");
        assertTrue(run.toString(), run.printed("[chat]", " Sent C03PacketPlayer"));
        assertTrue(run.toString(), run.printed("[chat]", " Received S02PacketChat"));
        assertFalse(run.toString(), run.printed("[chat]", "C01PacketChatMessage"));
    }
}
