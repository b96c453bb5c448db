package xyz.synomex.module;

import org.lwjgl.input.Keyboard;

import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;

public class IrcModule extends Module {

    public enum Prefix {
        Backslash('\\', Keyboard.KEY_BACKSLASH),
        Equals   ('=',  Keyboard.KEY_EQUALS),
        Hashtag  ('#',  Keyboard.KEY_APOSTROPHE),
        Hyphen   ('-',  Keyboard.KEY_MINUS),
        None     (' ',  0);

        public final char c;
        public final int key;

        Prefix(char c, int key) {
            this.c = c;
            this.key = key;
        }
    }

    public IrcModule(int key) {
        super("IRC", Category.client, key);
    }

    public static Prefix prefix = Prefix.Backslash;

    public static SliderSetting prefixSetting;

    public static ButtonSetting anonymous;
    public static ButtonSetting filterBadWords;
    public static ButtonSetting mentionSound;
    public static ButtonSetting messageSound;
    public static ButtonSetting receiveMessages;
    public static ButtonSetting sendMessages;

    @Override
    public void link() {
        prefixSetting    = (SliderSetting) ModuleManager.setting(this, "Prefix");

        anonymous        = (ButtonSetting) ModuleManager.setting(this, "Anonymous");
        filterBadWords   = (ButtonSetting) ModuleManager.setting(this, "Filter bad words");
        mentionSound     = (ButtonSetting) ModuleManager.setting(this, "Play mention sound");
        messageSound     = (ButtonSetting) ModuleManager.setting(this, "Play message sound");
        receiveMessages  = (ButtonSetting) ModuleManager.setting(this, "Receive messages");
        sendMessages     = (ButtonSetting) ModuleManager.setting(this, "Send messages");
    }

    @Override
    public void guiUpdate() {
        prefix = Prefix.values()[(int) prefixSetting.getInput()];
    }
}
