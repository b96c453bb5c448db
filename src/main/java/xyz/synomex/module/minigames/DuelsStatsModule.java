package xyz.synomex.module.minigames;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

/**
 * Reads the opponents from the duel's start message ("Opponent: [RANK] Name") and prints each
 * with the tags the chat shows before the name. The start message spans several lines, so they
 * are printed on the next pre-motion.
 */
public class DuelsStatsModule extends Module {

    private static final List<String[]> opponents = new ArrayList<>();

    public DuelsStatsModule(int key) {
        super("Duels Stats", Category.minigames, key);
    }

    @Override
    public void onChat(ClientChatReceivedEvent e, String s) {
        if (!Hypixel.onHypixel()) return;
        String line = s.trim();
        int colon = line.indexOf(':');
        if (colon == -1) return;
        String head = line.substring(0, colon);
        if (!head.equals("Opponent") && !head.equals("Opponents")) return;
        for (String entry : line.substring(colon + 1).split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) continue;
            int space = entry.lastIndexOf(' ');
            // { name, what the chat shows before it (rank or title), or "" }
            opponents.add(space == -1 ? new String[]{entry, ""}
                    : new String[]{entry.substring(space + 1), entry.substring(0, space)});
        }
    }

    @Override
    public void onPreMotion(MotionEvent e) {
        if (opponents.isEmpty()) return;
        for (String[] o : opponents) {
            Chat.moduleMessage(this, "&7Opponent &b" + o[0] + "&7: " + (o[1].isEmpty() ? "no rank" : "&r" + o[1]));
        }
        opponents.clear();
    }

    @Override
    public void onDisable() {
        opponents.clear();
    }
}
