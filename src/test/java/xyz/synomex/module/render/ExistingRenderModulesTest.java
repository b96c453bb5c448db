package xyz.synomex.module.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import xyz.synomex.GameRun;
import static xyz.synomex.GameRun.toggle;

public class ExistingRenderModulesTest {

    /** Opens the click GUI, drags the render panel to the right and opens the settings of its module in the given row. */
    private static String renderSettings(int row) {
        return "key RSHIFT\nwait 2\nclick left 30 90\ndrag 230 10\nwait 2\nrelease-mouse left\nwait 2\n"
                + "click right 230 10\nrelease-mouse right\nwait 10\n"
                + "click right 230 " + (26 + 16 * row) + "\nrelease-mouse right\nwait 10\n";
    }

    /** The strings drawn in the frame before the last `screen` command. */
    private static List<String> lastFrame(GameRun run) {
        String out = run.out.replaceAll("\u00a7.", "");
        String frame = out.substring(out.lastIndexOf("[screen]"));
        return Arrays.asList(frame.split("\n"));
    }

    private static boolean drawn(GameRun run, String text) {
        for (String line : lastFrame(run)) {
            if (line.startsWith("  ") && line.endsWith(" " + text)) return true;
        }
        return false;
    }

    @Test
    public void antiDebuffDropsBlindnessFromTheServerAndSaysSo() throws Exception {
        // "Alert in chat" is the first setting of AntiDebuff, the first render module
        GameRun run = GameRun.run(renderSettings(0) + "click left 220 40\nrelease-mouse left\nwait 2\nkey ESCAPE\n"
                + toggle("AntiDebuff") + "effect blindness 10\neffect confusion 4 1\nwait 3\n");
        assertTrue(run.toString(), run.printed("[chat]", "AntiDebuff: Removing Blindness 1 for 10s."));
        assertTrue(run.toString(), run.printed("[chat]", "AntiDebuff: Removing Nausea 2 for 4s."));
    }

    @Test
    public void antiShuffleStripsTheObfuscatedCodeFromDrawnText() throws Exception {
        // Nametags draws the name; the player stands level with the camera, where the stand-in's projection keeps its tag
        GameRun run = GameRun.run(toggle("Nametags") + "spawn player \u00a7kKey 2 4 0\nwait 3\nscreen\n"
                + toggle("AntiShuffle") + "wait 3\nscreen\n");
        assertTrue(run.toString(), run.out.contains(" \u00a7kKey\u00a7r \u00a7a20"));
        String out = run.out.substring(run.out.lastIndexOf("[screen]"));
        assertTrue(run.toString(), out.contains(" Key\u00a7r \u00a7a20") && !out.contains("\u00a7kKey"));
    }

    @Test
    public void breakProgressShowsHowFarTheBlockUnderTheCrosshairIsDug() throws Exception {
        GameRun run = GameRun.run(toggle("BreakProgress") + "look 0 90\nclick left 200 120\nwait 10\nscreen\nwait 20\nscreen\n"
                + "release-mouse left\nwait 2\nscreen\n");
        List<String> percents = new ArrayList<>();
        for (String line : run.out.split("\n")) {
            if (line.matches("  -?[0-9.]+,-3 [0-9]+%")) percents.add(line.replaceAll(".* ", ""));
        }
        assertTrue(run.toString(), percents.size() == 2
                && Integer.parseInt(percents.get(0).replace("%", "")) < Integer.parseInt(percents.get(1).replace("%", "")));
        assertFalse(run.toString(), lastFrame(run).toString().contains("%"));
    }

    @Test
    public void damageTagsShowTheDamageDoneToAMob() throws Exception {
        // "Show mobs" (off by default) lies below the visible part of the panel: scrolled into view first
        GameRun run = GameRun.run(renderSettings(6) + "scroll -60\nwait 30\nclick left 220 162\nrelease-mouse left\nwait 2\nkey ESCAPE\n"
                + toggle("Damage Tags") + "spawn zombie Zed 0.5 4 2.5\nwait 3\nclick left 200 120\nrelease-mouse left\nwait 3\nscreen\n");
        assertTrue(run.toString(), run.printed("[send] C02PacketUseEntity", "action=ATTACK"));
        boolean tag = false;
        for (String line : lastFrame(run)) tag |= line.matches("  .* [0-9.]+\u2764");
        assertTrue(run.toString(), tag);
    }

    @Test
    public void damageTagsShowTheHealthAPlayerLoses() throws Exception {
        GameRun run = GameRun.run(toggle("Damage Tags") + "spawn player Bob 0.5 4 3\nwait 3\nhurt Bob 2.5\nwait 2\nscreen\n");
        assertTrue(run.toString(), drawn(run, "2.5\u2764"));
    }

    @Test
    public void fallViewShowsTheDropAndTheDamageItWouldDo() throws Exception {
        GameRun run = GameRun.run(toggle("Fall View") + "look 0 90\nvelocity 0 1.5 0\nwait 8\nscreen\n");
        boolean shown = false;
        for (String line : lastFrame(run)) shown |= line.matches("  .* [0-9]+ [0-9]+\u2764 [0-9]+\u2764");
        assertTrue(run.toString(), shown);
    }

    @Test
    public void hudListsTheEnabledModules() throws Exception {
        GameRun run = GameRun.run(toggle("HUD") + toggle("Xray") + "wait 3\nscreen\n");
        assertTrue(run.toString(), drawn(run, "Xray") && drawn(run, "AntiBot") && drawn(run, "Sprint"));
        assertFalse(run.toString(), drawn(run, "HUD"));
    }

    @Test
    public void indicatorsPointAtAFireballComingIn() throws Exception {
        GameRun run = GameRun.run(toggle("Indicators") + "spawn fireball f 0.5 5 12\nwait 2\nscreen\n");
        assertTrue(run.toString(), drawn(run, "11m"));
    }

    @Test
    public void itemEspCountsTheResourceDropsAtOnePlace() throws Exception {
        GameRun run = GameRun.run(toggle("ItemESP") + "spawn item diamond 2.5 4 2.5\nspawn item diamond 2.5 4 2.5\n"
                + "spawn item stick 3.5 4 2.5\nwait 6\nscreen\n");
        assertTrue(run.toString(), drawn(run, "2"));
        assertFalse(run.toString(), drawn(run, "1"));
    }

    @Test
    public void nametagsShowNameAndHealth() throws Exception {
        GameRun run = GameRun.run(toggle("Nametags") + "spawn player Bob 2 4 0.5\nwait 3\nscreen\n");
        assertTrue(run.toString(), drawn(run, "Bob 20\u2764"));
    }

    @Test
    public void targetHudShowsKillAurasTarget() throws Exception {
        GameRun run = GameRun.run(toggle("TargetHUD") + toggle("KillAura") + "spawn player Bob 2.5 4 2.5\nwait 6\nscreen\n");
        boolean shown = false;
        for (String line : lastFrame(run)) shown |= line.contains(" Bob 20\u2764");
        assertTrue(run.toString(), shown);
    }
}
