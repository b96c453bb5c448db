package xyz.synomex.module.minigames;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;

/** Queues the same Hypixel mode again once the game's end shows in chat. */
public class AutoRequeueModule extends Module {

    public static SliderSetting delay;

    // lines Hypixel sends when a game is over
    private static final String[] END_LINES = {
            "Want to play again?",
            "This game has been recorded.",
            "1st Killer - ",
            "WINNER!"
    };

    private static long requeueAt, sentAt;

    public AutoRequeueModule(int key) {
        super("AutoRequeue", Category.minigames, key);
    }

    @Override
    public void link() {
        delay = (SliderSetting) ModuleManager.setting(this, "Delay");
    }

    @Override
    public void onChat(ClientChatReceivedEvent e, String s) {
        if (requeueAt != 0 || !Hypixel.onHypixel() || Hypixel.lastMode == null) return;
        // the end screen has several of these lines; one requeue per game
        if (System.currentTimeMillis() - sentAt < 5000) return;
        for (String line : END_LINES) {
            if (s.contains(line)) {
                requeueAt = System.currentTimeMillis() + (long) (delay.getInput() * 1000);
                return;
            }
        }
    }

    @Override
    public void onPreUpdate() {
        if (requeueAt == 0 || System.currentTimeMillis() < requeueAt) return;
        requeueAt = 0;
        sentAt = System.currentTimeMillis();
        if (!Hypixel.onHypixel() || Hypixel.lastMode == null) return;
        Chat.moduleMessage(this, "&7Playing &b" + Hypixel.lastMode + " &7again.");
        PlayerUtils.sendChatMessage("/play " + Hypixel.lastMode);
    }

    @Override
    public void onDisable() {
        requeueAt = 0;
    }
}
