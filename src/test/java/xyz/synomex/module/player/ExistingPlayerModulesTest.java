package xyz.synomex.module.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.withProfile;
import static xyz.synomex.GameRun.toggle;

public class ExistingPlayerModulesTest {
    private static final Pattern PLACE = Pattern.compile("C08PacketPlayerBlockPlacement\\{position=(BlockPos\\{[^}]*\\}), placedBlockDirection=([0-5]),");
    /** Lifts the player 6 blocks (VClip's distance set by the profile) so that it falls back onto the floor. */
    private static final String LIFT = "{\"name\":\"VClip\",\"Distance\":6},{\"name\":\"Chat Commands\",\"enabled\":true}";

    /** The block placements (not item uses) the server got: position and face. */
    private static List<String> placements(GameRun run) {
        List<String> found = new ArrayList<>();
        for (String line : run.lines("[send]")) {
            Matcher m = PLACE.matcher(line);
            if (m.find()) {
                found.add(m.group(1) + " " + m.group(2));
            }
        }
        return found;
    }

    private static int count(GameRun run, String part) {
        int n = 0;
        for (String line : run.lines("[send]")) {
            if (line.contains(part)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void autoBlockinBuildsAroundThePlayer() throws Exception {
        GameRun run = GameRun.run("give 0 wool 64\nwait 2\n" + toggle("AutoBlockin") + "wait 20\n");
        Set<String> placed = new HashSet<>(placements(run));
        assertTrue(run.toString(), placed.size() >= 8);
        assertTrue(run.toString(), placed.contains("BlockPos{x=-1, y=3, z=0} 1") && placed.contains("BlockPos{x=1, y=3, z=0} 1")
                && placed.contains("BlockPos{x=0, y=3, z=1} 1") && placed.contains("BlockPos{x=0, y=3, z=-1} 1"));
    }

    @Test
    public void autoJumpJumpsAtTheEdgeOfAHole() throws Exception {
        GameRun run = GameRun.run("block 0 3 3 air\nblock 0 3 4 air\n" + toggle("AutoJump") + "wait 1\nhold W\nwait 12\n");
        boolean jumped = false;
        for (double[] p : run.positions()) {
            assertTrue(run.toString(), p[1] >= 4.0);
            jumped |= Math.abs(p[1] - 4.42) < 1e-6;
        }
        assertTrue(run.toString(), jumped);
    }

    @Test
    public void autoLadderPlacesABlockAndALadderWhileFalling() throws Exception {
        GameRun run = withProfile("{\"name\":\"AutoLadder\",\"enabled\":true}," + LIFT,
                "give 0 wool 64\ngive 1 ladder 16\nwait 3\n" + toggle("VClip") + "wait 20\n");
        List<String> sent = run.lines("[send]");
        int block = -1, ladder = -1;
        for (int i = 0; i < sent.size(); i++) {
            if (block == -1 && sent.get(i).contains("tile.wool")) {
                block = i;
            } else if (ladder == -1 && sent.get(i).contains("tile.ladder")) {
                ladder = i;
            }
        }
        assertTrue(run.toString(), block != -1 && block < ladder);
    }

    @Test
    public void autoPlacePlacesOnTheSideLookedAtWithoutAClick() throws Exception {
        GameRun run = withProfile("{\"name\":\"AutoPlace\",\"enabled\":true,\"Hold right\":false}", "give 0 wool 64\nblock 0 4 2 stone\nlook 0 30\nwait 10\n");
        assertEquals(run.toString(), "BlockPos{x=0, y=4, z=2} 2", placements(run).get(0));
    }

    @Test
    public void autoToolTakesThePickaxeWhileMiningAndSwapsBack() throws Exception {
        GameRun run = GameRun.run("give 0 diamond_sword\ngive 2 diamond_pickaxe\nlook 0 90\n" + toggle("AutoTool")
                + "wait 2\nclick left 100 100\nwait 5\nrelease-mouse left\nwait 3\n");
        List<String> sent = run.lines("[send]");
        int pickaxe = -1, back = -1;
        for (int i = 0; i < sent.size(); i++) {
            if (pickaxe == -1 && sent.get(i).contains("C09PacketHeldItemChange{slotId=2}")) {
                pickaxe = i;
            } else if (pickaxe != -1 && sent.get(i).contains("C09PacketHeldItemChange{slotId=0}")) {
                back = i;
            }
        }
        assertTrue(run.toString(), pickaxe != -1 && back != -1);
    }

    @Test
    public void bedAuraBreaksABedInRange() throws Exception {
        GameRun run = GameRun.run("block 0 4 -2 bed 2\nwait 2\n" + toggle("BedAura") + "wait 15\n");
        List<String> sent = run.lines("[send]");
        int start = -1, stop = -1;
        for (int i = 0; i < sent.size(); i++) {
            if (start == -1 && sent.get(i).contains("position=BlockPos{x=0, y=4, z=-2}, facing=up, status=START_DESTROY_BLOCK")) {
                start = i;
            } else if (start != -1 && sent.get(i).contains("position=BlockPos{x=0, y=4, z=-2}, facing=up, status=STOP_DESTROY_BLOCK")) {
                stop = i;
                break;
            }
        }
        assertTrue(run.toString(), start != -1 && stop != -1);
    }

    @Test
    public void bedAuraBreaksTheBedHalfWhoseCenterIsNearer() throws Exception {
        GameRun run = GameRun.run("block 0 4 -2 bed 2\nblock 0 4 -3 bed 10\nteleport 2.5 4 -2.3 0 0\nwait 2\n"
                + toggle("BedAura") + "wait 15\n");
        assertTrue(run.toString(), run.printed("[send]", "position=BlockPos{x=0, y=4, z=-3}, facing=up, status=START_DESTROY_BLOCK"));
    }

    @Test
    public void delayRemoverLetsAHitThroughRightAfterAMiss() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 0.5 4 2.5\nlook 90 0\n" + toggle("Delay Remover")
                + "wait 2\nclick left 100 100\nlook 0 0\nclick left 100 100\nwait 2\nrelease-mouse left\nwait 2\n");
        assertTrue(run.toString(), run.printed("[send]", "C02PacketUseEntity{entityId=1, action=ATTACK"));
    }

    @Test
    public void fastMineBreaksTheBlockSooner() throws Exception {
        GameRun run = withProfile("{\"name\":\"FastMine\",\"enabled\":true,\"Break speed\":2}",
                "give 0 diamond_pickaxe\nlook 0 90\nwait 2\nclick left 100 100\nwait 12\nrelease-mouse left\nwait 2\n");
        int ticks = -1;
        for (String line : run.lines("[send]")) {
            if (line.contains("START_DESTROY_BLOCK")) {
                ticks = 0;
            } else if (line.contains("STOP_DESTROY_BLOCK")) {
                break;
            } else if (ticks != -1 && line.startsWith("[send] C03PacketPlayer{")) {
                ticks++;
            }
        }
        assertTrue(run.toString(), ticks > 0 && ticks < 5);
    }

    @Test
    public void fastPlacePlacesEveryTickWhileHoldingRightClick() throws Exception {
        GameRun run = GameRun.run("give 0 wool 64\nlook 0 60\n" + toggle("FastPlace") + "wait 2\nclick right 100 100\nwait 8\nrelease-mouse right\nwait 2\n");
        assertTrue(run.toString(), placements(run).size() >= 7);
    }

    @Test
    public void freecamLeavesThePlayerWhereItStandsAndDigsNothing() throws Exception {
        GameRun run = GameRun.run(toggle("Freecam") + "wait 2\nhold W\nlook 0 90\nclick left 100 100\nwait 6\nrelease-mouse left\nwait 2\n");
        assertTrue(run.toString(), run.printed("[chat]", "+ Freecam enabled."));
        for (double[] p : run.positions()) {
            assertEquals(run.toString(), 0.5, p[2], 1e-9);
        }
        assertFalse(run.toString(), run.printed("[send]", "C07PacketPlayerDigging"));
        assertTrue(run.toString(), count(run, "C03PacketPlayer{") > 5);
    }

    @Test
    public void ghostHandDigsTheBlockBehindAPlayer() throws Exception {
        GameRun run = GameRun.run("spawn player Bob 0.5 4 2.5\nlook 0 40\n" + toggle("GhostHand") + "wait 2\nclick left 100 100\nwait 2\nrelease-mouse left\nwait 2\n");
        assertTrue(run.toString(), run.printed("[send]", "C07PacketPlayerDigging{position=BlockPos{x=0, y=3, z=2}, facing=up, status=START_DESTROY_BLOCK}"));
        assertFalse(run.toString(), run.printed("[send]", "C02PacketUseEntity"));
    }

    @Test
    public void invManagerPutsOnArmourWhenTheInventoryOpens() throws Exception {
        GameRun run = withProfile("{\"name\":\"InvManager\",\"enabled\":true,\"Auto armor\":1}", "give 10 iron_chestplate\nwait 2\nkey E\nwait 5\nkey ESCAPE\nwait 2\n");
        assertTrue(run.toString(), run.printed("[send]", "C0EPacketClickWindow{windowId=0, slotId=10, usedButton=0"));
        assertTrue(run.toString(), run.printed("[send]", "iron_chestplate@0, mode=1}"));
    }

    @Test
    public void invManagerStealsTheChestsItemsOneATick() throws Exception {
        GameRun run = withProfile("{\"name\":\"InvManager\",\"enabled\":true,\"Chest stealer\":1}", "wait 3\nchest diamond_sword,,stone,iron_ingot\nwait 6\n");
        assertTrue(run.toString(), run.printed("[send]", "C0EPacketClickWindow{windowId=1, slotId=0, usedButton=0, actionNumber=1, clickedItem=1xitem.diamond_sword@0, mode=1}"));
        assertTrue(run.toString(), run.printed("[send]", "C0EPacketClickWindow{windowId=1, slotId=2, usedButton=0, actionNumber=2, clickedItem=1xtile.stone@0, mode=1}"));
        assertTrue(run.toString(), run.printed("[send]", "C0EPacketClickWindow{windowId=1, slotId=3, usedButton=0, actionNumber=3, clickedItem=1xitem.iron_ingot@0, mode=1}"));
        assertEquals(run.toString(), 3, count(run, "C0EPacketClickWindow"));
    }

    @Test
    public void noFallTellsTheServerItIsOnTheGroundWhileFalling() throws Exception {
        GameRun run = withProfile("{\"name\":\"NoFall\",\"enabled\":true}," + LIFT, "wait 2\n" + toggle("VClip") + "wait 16\n");
        boolean spoofed = false;
        for (double[] p : run.positions()) {
            spoofed |= p[1] > 5 && p[3] == 1;
        }
        assertTrue(run.toString(), spoofed);
    }

    @Test
    public void noRotateAnswersTheTeleportWithoutTurningThePlayer() throws Exception {
        GameRun run = GameRun.run(toggle("NoRotate") + "wait 2\nteleport 0.5 4 0.5 90 30\nwait 2\nhold W\nwait 3\n");
        assertTrue(run.toString(), run.printed("[send]", "C06PacketPlayerPosLook{x=0.5, y=4.0, z=0.5, yaw=90.0, pitch=30.0"));
        List<double[]> p = run.positions();
        assertEquals(run.toString(), 0.5, p.get(p.size() - 1)[0], 1e-6);
        assertTrue(run.toString(), p.get(p.size() - 1)[2] > 1);
    }

    @Test
    public void waterBucketPlacesWaterBelowWhenFallingFar() throws Exception {
        GameRun run = withProfile("{\"name\":\"Water Bucket\",\"enabled\":true},{\"name\":\"VClip\",\"Distance\":8},{\"name\":\"Chat Commands\",\"enabled\":true}",
                "give 0 water_bucket\nwait 2\n" + toggle("VClip") + "wait 20\n");
        assertTrue(run.toString(), run.printed("[send]", "C08PacketPlayerBlockPlacement{position=BlockPos{x=0, y=3, z=0}, placedBlockDirection=1, stack=1xitem.water_bucket"));
    }
}
