/*
 * Works out from the server address, tab header and sidebar scoreboard which Hypixel lobby or game
 * the client is in, and keeps it in state. tick has to be called regularly: it recomputes state
 * through detect, sends /locraw once more than 500 ms after joinedAt while pendingLocraw is set,
 * and every 60 player ticks refreshes Console.nick from the tab list. onChat consumes the JSON
 * reply while awaitingLocraw is set and records lastMode. The duels, skywars, bedwars and
 * buildBattle queries and sameTeam all read state, the sidebar or the nick this cycle maintains.
 */
package xyz.synomex.client;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import xyz.synomex.gui.Console;
import xyz.synomex.module.player.FreecamModule;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;

/** Hypixel game detection for the connected server. */
public final class Hypixel {

    private Hypixel() {}

    /**
     * Always false off Hypixel and in the Pit; the entity type then picks which name or team
     * comparison is used.
     */
    public static boolean sameTeam(EntityLivingBase e) {
        if (!onHypixel()) return false;
        if (state == State.PIT) return false;

        if (e instanceof EntitySilverfish) {
            // A silverfish counts as a team mate when the first five characters of its name equal
            // those of the player's own display name.
            if (e.func_70005_c_().length() > 5) {
                String own = mc.field_71439_g.func_145748_c_().func_150260_c();
                if (own.length() > 5 && e.func_70005_c_().substring(0, 5).equals(own.substring(0, 5))) return true;
            }
        } else if (e instanceof EntityIronGolem) {
            // For an iron golem, the entity with the next id is treated as its name tag, and the
            // first two characters are compared.
            Entity tag = mc.field_71441_e.func_73045_a(e.func_145782_y() + 1);
            if (tag != null && tag.func_70005_c_().length() > 2) {
                String own = mc.field_71439_g.func_145748_c_().func_150260_c();
                if (own.length() > 2 && tag.func_70005_c_().substring(0, 2).equals(own.substring(0, 2))) return true;
            }
        } else if (!(e instanceof EntityPlayer)) {
            // Any other non-player counts as a team mate only in a running Bed Wars game, and
            // never when it is a horse.
            return !(e instanceof EntityHorse)
                    && (state == State.BEDWARS_GAME_BED || state == State.BEDWARS_GAME_NO_BED);
        }

        // Players, and silverfish or golems whose names did not match, are compared by scoreboard
        // team; a missing team on either side means false.
        ScorePlayerTeam team = (ScorePlayerTeam) e.func_96124_cp();
        if (team == null) return false;
        ScorePlayerTeam own = ownTeam();
        if (own == null) return false;
        return team.func_96668_e().equals(own.func_96668_e());
    }

    /** @return own team; while a nick is set, the team of that nick's tab list entry */
    public static ScorePlayerTeam ownTeam() {
        // With a nick set, the tab list entry whose profile name matches it ignoring case supplies
        // the team, which may be null; otherwise the local player's own team is used.
        String nick = Console.nick;
        if (!nick.isEmpty() && mc.func_147114_u() != null) {
            for (NetworkPlayerInfo info : mc.func_147114_u().func_175106_d()) {
                if (!info.func_178845_a().getName().equalsIgnoreCase(nick)) continue;
                return info.func_178850_i();
            }
        }
        return (ScorePlayerTeam) mc.field_71439_g.func_96124_cp();
    }

    /** Hypixel server state. */
    public enum State {
        /**
         * NOT_HYPIXEL comes only from a failed server check; UNKNOWN means on Hypixel with no
         * recognised sidebar layout.
         */
        NOT_HYPIXEL, UNKNOWN,

        LIMBO, LOBBY, REPLAY, BRIDGE_PRACTICE, PIT, MURDER_MYSTERY_GAME, BEDWARS_PREGAME, BEDWARS_GAME_BED,
        BEDWARS_GAME_NO_BED, SKYWARS_QUEUE, SKYWARS_GAME_SOLO, SKYWARS_GAME_TEAM, DUELS_QUEUE, DUELS_GAME
    }

    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Starts as UNKNOWN, so onHypixel is true until the first tick replaces it.
     */
    public static State state = State.UNKNOWN;
    /**
     * Last mode from a /locraw reply; base and bedwars_practice replies leave it unchanged.
     */
    public static String lastMode;
    public static boolean pendingLocraw, awaitingLocraw;
    public static long joinedAt;

    /** Domain of the Hypixel network. */
    private static final String HOST = "hypixel.net";
    /** Marker in the second sidebar line of lobbies. */
    private static final String LOBBY_MARK = "  \u00A78L";
    /** Bed Wars bed mark. */
    private static final char BED_MARK = '\u2713';

    /** @return hash of the position; y is clamped to at least 1 and floored */
    public static double positionHash(double x, double y, double z) {
        // For example y = 0.3 becomes 1 and y = 64.7 becomes 64, while x and z are used unrounded.
        y = y < 1 ? 1 : Math.floor(y);
        return 0.0174D * Double.hashCode(x) + 0.0230D * Double.hashCode(y)
                         + 0.0390D * Double.hashCode(z);
    }

    public static boolean onHypixel()                          { return state != State.NOT_HYPIXEL; }
    /**
     * 0 matches queue or game, 1 only the queue, 2 only the game, and any other value false;
     * skywars and bedwars use the same scheme.
     */
    public static boolean duels(int i) {
        switch (i) {
            case 0: return state == State.DUELS_QUEUE || state == State.DUELS_GAME;
            case 1: return state == State.DUELS_QUEUE;
            case 2: return state == State.DUELS_GAME;
            default: return false;
        } }

    /**
     * 3 and 4 narrow the game case to solo or team.
     */
    public static boolean skywars(int i) {
        switch (i) {
            case 0: return state == State.SKYWARS_QUEUE || state == State.SKYWARS_GAME_SOLO
                                 || state == State.SKYWARS_GAME_TEAM;
            case 1: return state == State.SKYWARS_QUEUE;
            case 2: return state == State.SKYWARS_GAME_SOLO || state == State.SKYWARS_GAME_TEAM;
            case 3: return state == State.SKYWARS_GAME_SOLO;
            case 4: return state == State.SKYWARS_GAME_TEAM;
            default: return false;
        } }

    public static boolean bedwars(int i) {
        switch (i) {
            case 0: return state == State.BEDWARS_PREGAME || state == State.BEDWARS_GAME_BED
                                 || state == State.BEDWARS_GAME_NO_BED;
            case 1: return state == State.BEDWARS_PREGAME;
            case 2: return state == State.BEDWARS_GAME_BED || state == State.BEDWARS_GAME_NO_BED;
            default: return false;
        } }

    /**
     * @return which Build Battle phase the current game is in, if any:
     *         0 – not in a Build Battle game
     *         1 – Speed Builders mode
     *         2 – no theme shown yet
     *         3 – theme shown, round starting, empty hotbar
     *         4 – theme shown, round starting with items in the hotbar, or time running
     *         5 – theme shown, judging
     */
    public static int buildBattle() {
        // Needs more than six sidebar lines and a title containing "BUILD BATTLE".
        if (!onHypixel()) return 0;
        List<String> list = sidebar();
        if (list == null || list.size() <= 6) return 0;
        if (!Chat.strip(list.get(0)).contains("BUILD BATTLE")) return 0;
        boolean startsIn = false, timeLeft = false, theme = false, judging = false;
        // Flags are set as lines are read top to bottom, and the decision is made at the "Perfect
        // Builds:" line, so only lines above it count; e.g. "Theme:" and "Time Left:" above it
        // give 4.
        for (String s : list) {
            if (s.contains("Mode:") && s.contains("Speed Bu")) return 1;
            if      (s.contains("Starts In:")) startsIn = true;
            else if (s.contains("Time Left:")) timeLeft = true;
            else if (s.contains("Judging:"))   judging  = true;
            else if (s.contains("Theme:"))     theme    = true;
            else if (s.contains("Perfect Builds:")) {
                if (!theme)   return 2;
                if (startsIn) {
                    boolean items = false;
                    // Inventory slots 0 to 8 are the hotbar.
                    for (int i = 0; i < 9; ++i) {
                        if (Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(i) != null) { items = true; break; }
                    }
                    return items ? 4 : 3;
                }
                if (timeLeft) return 4;
                // Without a judging line the scan goes on, and ends in 0 if nothing else matches.
                if (!judging) continue;
                return 5;
            }
        }
        return 0;
    }

    /** Entities created by the client itself (freecam). */
    public static boolean isFakeEntity(Entity e) {
        // Entities with id -170 also count, besides the two freecam entities.
        return e.func_145782_y() == -170
            || e == FreecamModule.camera || e == FreecamModule.body;
    }

    /** Player info entry (TabList) */
    public static NetworkPlayerInfo info(EntityPlayer p) {
        // Looked up by UUID; null when there is no player or no network connection.
        return p != null && mc.func_147114_u() != null
             ? mc.func_147114_u().func_175102_a(p.func_110124_au()) : null;
    }

    /** @return the current TAB list header, or an empty string */
    public static String tabHeader() {
        try {
            // The header field is private, so it is read by reflection under both field names; any
            // failure gives "".
            Object o = ReflectionHelper.getPrivateValue(GuiPlayerTabOverlay.class,
                    mc.field_71456_v.func_175181_h(), "header", "field_175256_i");
            return o == null ? "" : ((IChatComponent) o).func_150260_c();
        } catch (Exception e) { return ""; }
    }

    public static boolean isHypixelServer() {
        // False in singleplayer or without server data; otherwise true when the address ends with
        // the host or the tab header mentions it.
        if (mc.func_71356_B() || mc.func_147104_D() == null) return false;
        if (mc.func_147104_D().field_78845_b.toLowerCase().endsWith(HOST)) return true;
        return tabHeader().toLowerCase().contains(HOST);
    }

    /** @return sidebar lines in top-first order; item 0 is the title */
    public static List<String> sidebar() {
        if (mc.field_71441_e == null) return null;
        Scoreboard sb = mc.field_71441_e.func_96441_U();
        if (sb == null) return null;
        // Display slot 1 is the sidebar.
        ScoreObjective obj = sb.func_96539_a(1);
        if (obj == null) return null;
        // Walked from the end of the sorted scores so the highest score, shown at the top, comes
        // first.
        List<Score> scores = new ArrayList<>(sb.func_96534_i(obj));
        ArrayList<String> lines = new ArrayList<>(10);
        lines.add(obj.func_96678_d());
        for (int i = scores.size() - 1, count = 0; i >= 0 && count < 15; --i) {
            Score s = scores.get(i);
            if (s == null) continue;
            String name = s.func_96653_e();
            // Entries starting with "#" are skipped and do not count toward the 15.
            if (name == null || name.startsWith("#")) continue;
            ScorePlayerTeam team = sb.func_96509_i(name);
            lines.add(ScorePlayerTeam.func_96667_a(team, name));
            ++count;
        }
        return lines;
    }

    /** @return sidebar lines without the title, lowest score first; at most 15 entries are kept */
    public static List<String> sidebarLines() {
        ArrayList<String> out = new ArrayList<>();
        if (mc.field_71441_e == null) return out;
        Scoreboard sb = mc.field_71441_e.func_96441_U();
        if (sb == null) return out;
        ScoreObjective obj = sb.func_96539_a(1);
        if (obj == null) return out;
        Collection<Score> scores = sb.func_96534_i(obj);
        ArrayList<Score> kept = new ArrayList<>();
        for (Score s : scores)
            if (s != null && s.func_96653_e() != null && !s.func_96653_e().startsWith("#"))
                kept.add(s);
        // With more than 15 entries left, the leading ones are skipped so that only the last
        // entries are turned into lines.
        List<Score> shown = kept.size() > 15 ? Lists.newArrayList(Iterables.skip(kept, scores.size() - 15)) : kept;
        for (Score s : shown) {
            ScorePlayerTeam team = sb.func_96509_i(s.func_96653_e());
            out.add(ScorePlayerTeam.func_96667_a(team, s.func_96653_e()));
        }
        return out;
    }

    public static State detect() {
        if (!isHypixelServer()) {
            return State.NOT_HYPIXEL;
        }
        // Without a sidebar, dimension id 1 counts as Limbo.
        List<String> lines = sidebar();
        if (lines == null)
            return mc.field_71441_e.field_73011_w.func_177502_q() == 1
                 ? State.LIMBO : State.UNKNOWN;

        boolean bedwars = false;
        boolean skywars = false, skyPlayers = false;
        boolean duels   = false;
        boolean murder  = false;
        for (int i = 0; i < lines.size(); ++i) {
            String line = lines.get(i);
            if (i == 0) { // title
                String t = Chat.strip(line);
                if       (t.equals("REPLAY"))   return State.REPLAY;
                else if  (t.equals("BED WARS PRACTICE")) return State.BRIDGE_PRACTICE;
                else if  (t.equals("THE HYPIXEL PIT")    ) return State.PIT;
                else if  (t.equals("BED WARS"))       bedwars = true;
                else if  (t.equals("SKYWARS"))        skywars = true;
                else if  (t.equals("DUELS"))          duels   = true;
                else if  (t.equals("MURDER MYSTERY")) murder  = true;
            } else if (i == 1) { // lobby
                if (line.contains(LOBBY_MARK))
                    return State.LOBBY;
            } else if (bedwars) { // Bed Wars
                // In Bed Wars, "Mode" at index 8 means the pregame; otherwise the first line
                // ending in " YOU" is the player's team line, and the check mark on it tells
                // whether the bed stands.
                if (i < 5) continue;
                if (i == 8 && line.startsWith("Mode"))
                    return State.BEDWARS_PREGAME;
                if (!line.endsWith(" YOU"))
                    continue;
                return line.indexOf(BED_MARK /* check mark */) != -1 ? State.BEDWARS_GAME_BED
                                                               : State.BEDWARS_GAME_NO_BED;
            } else if (skywars) { // Sky Wars
                // In SkyWars, "Player" at index 3 means the queue, while "Player" at index 6
                // followed by "Team" at index 7 means a team game.
                if (i == 3) {
                    if (line.startsWith("Player")) return State.SKYWARS_QUEUE;
                } else if (i == 6) {
                    if (line.startsWith("Player")) skyPlayers = true;
                } else if (i == 7) {
                    if (skyPlayers)
                        return !line.startsWith("Team")
                                ? State.SKYWARS_GAME_SOLO : State.SKYWARS_GAME_TEAM;
                }
            } else if (murder) { // Murder Mystery
                if (i == 3 && line.startsWith("Role"))
                    return State.MURDER_MYSTERY_GAME;
            } else if (duels) { // Duels
                if (i == 3) {
                    if (line.startsWith("Time"))
                        return State.DUELS_GAME;
                } else if (i == 6) {
                    if (line.startsWith("Waiting."))
                        return State.DUELS_QUEUE;
                    if (line.startsWith("Starting "))
                        return State.DUELS_QUEUE;
                }
            }
        }
        return State.UNKNOWN;
    }

    public static void tick() {
        state = detect();

        // Waits more than 500 ms after joinedAt before sending /locraw, and sends it only once per
        // pending request.
        if (pendingLocraw && Math.abs(System.currentTimeMillis() - joinedAt) > 500L) {
            pendingLocraw = false;
            // awaitingLocraw is set only when the command was actually sent, so onChat ignores
            // JSON lines at other times.
            if (onHypixel()) { mc.field_71439_g.func_71165_d("/locraw"); awaitingLocraw = true; }
        }

        // Every 60 player ticks, about three seconds at 20 ticks per second, the nick becomes the
        // tab list name when it differs from the entity name, and empty otherwise.
        if (mc.field_71439_g.field_70173_aa % 60 == 0 && mc.func_147114_u() != null && onHypixel()) {
            Irc.trackFps();

            NetworkPlayerInfo info = info(mc.field_71439_g);
            Console.nick = info == null ? "" : (info.func_178845_a().getName().equals(mc.field_71439_g.func_70005_c_())
                                        ? "" : info.func_178845_a().getName());
        }
    }

    /** @return true if the chat line was the /locraw JSON reply */
    public static boolean onChat(String s) {
        // Only lines starting with '{' are taken, and only while a reply is awaited.
        if (!awaitingLocraw || s.isEmpty() || s.charAt(0) != '{') return false;
        // For example {"server":"x","mode":"solo_normal"} gives lastMode "solo_normal".
        String key = "\"mode\":\"";
        int i = s.indexOf(key);
        if (i != -1) {
            i += key.length();
            int j = s.indexOf('"', i);
            if (j != -1) {
                String mode = s.substring(i, j).toLowerCase();
                if (!mode.equals("base") && !mode.equals("bedwars_practice"))
                    lastMode = mode;
            }
        }
        if (ScriptManager.events != null)
            ScriptEvents.locraw(s);
        // Cleared even when no mode was found, so only the first JSON line after the command is
        // consumed.
        awaitingLocraw = false;
        return true;
    }
}
