package xyz.synomex.module.minigames;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PlayerUtils;

/** Sends /who once a game starts, so the chat lists the players. */
public class AutoWhoModule extends Module {

    // Bed Wars: run when the game itself starts (BedWarsModule calls request()) rather than at the countdown
    public static ButtonSetting runBedWarsInGame;

    // set by BedWarsModule when a Bed Wars game starts
    public static long bedWarsAt;

    private static final long DELAY = 1000L;

    private static long requestedAt;

    public AutoWhoModule(int key) {
        super("AutoWho", Category.minigames, key);
    }

    @Override
    public void link() {
        runBedWarsInGame = (ButtonSetting) ModuleManager.setting(this, "Run Bed Wars in game");
    }

    /** Sends /who a moment from now; a second request before then is the same one. */
    public static void request() {
        if (requestedAt == 0) requestedAt = System.currentTimeMillis();
    }

    @Override
    public void onChat(ClientChatReceivedEvent e, String s) {
        if (!Hypixel.onHypixel() || !s.startsWith("The game starts in 1 second")) return;
        if (runBedWarsInGame.isToggled() && Hypixel.bedwars(0)) return;
        request();
    }

    @Override
    public void onPreUpdate() {
        if (requestedAt == 0 || System.currentTimeMillis() - requestedAt < DELAY) return;
        requestedAt = 0;
        PlayerUtils.sendChatMessage("/who");
    }

    @Override
    public void onDisable() {
        requestedAt = 0;
    }
}
