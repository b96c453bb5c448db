package xyz.synomex.module;

import java.util.Iterator;
import java.util.Map;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.client.Profile;
import xyz.synomex.client.Profiles;
import xyz.synomex.module.setting.ButtonSetting;

public class ProfileModule extends Module {
    public ProfileModule(Profile profile, int keycode) {
        super(profile, keycode);
        registerSetting(new SaveButton(profile));
        registerSetting(new DefaultButton(profile));
        registerSetting(new RemoveButton(profile));
    }

    static final class SaveButton extends ButtonSetting {
        private final Profile profile;

        SaveButton(Profile profile) {
            super("Save profile");
            this.profile = profile;
        }

        @Override
        public void toggle() {
            super.toggle();
            // Find this button's profile among the loaded profiles
            for (Map.Entry<Profile, Module> e : Profiles.profiles.entrySet()) {
                Profile p = e.getKey();
                if (p != profile) continue;
                if (p.save()) Chat.print("&7Saved profile: &b" + p.name);
                else Chat.print("&cError saving profile: &b" + p.name);
                break;
            }
        }
    }

    static final class DefaultButton extends ButtonSetting {
        private final Profile profile;

        DefaultButton(Profile profile) {
            super("Set default");
            this.profile = profile;
        }

        @Override
        public void toggle() {
            super.toggle();
            if (profile.name.equals(ClientConfig.defaultProfile)) Chat.print("&b" + profile.name + " &7is already your default profile.");
            else {
                ClientConfig.defaultProfile = profile.name;
                Chat.print("&7Set default profile: &b" + profile.name);
                ClientConfig.save();
            }
        }
    }

    static final class RemoveButton extends ButtonSetting {
        private final Profile profile;

        RemoveButton(Profile profile) {
            super("Remove profile");
            this.profile = profile;
        }

        @Override
        public void toggle() {
            // Find this button's profile among the loaded profiles
            for (Iterator<Map.Entry<Profile, Module>> it = Profiles.profiles.entrySet().iterator(); it.hasNext();) {
                Profile p = it.next().getKey();
                if (p != profile) continue;
                Profiles.remove(p, false, true);
                it.remove();
                if (Profiles.current == p) Profiles.current = null;
                Chat.print("&7Removed profile: &b" + p.name);
                break;
            }
        }
    }
}
