package xyz.synomex.module.network;

import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PacketUtils;

public class LimboModule extends Module {
	public static LimboModule instance;

	public static ButtonSetting lock;

	public LimboModule(int key) {
		super("Limbo", Category.network, key);

		instance = this;
	}

	public void link() {
		lock = (ButtonSetting) ModuleManager.setting(this, "Lock");
	}

	public boolean canBeEnabled() {
		if (lock.enabled) {
			Chat.moduleMessage(this, "&cDisable 'Lock' to enable.");
			return false;
		} else if (!Hypixel.onHypixel()) {
			Chat.moduleMessage(this, "&cMust be on Hypixel.");
			return false;
		}

		return true;
	}

	public void onPreUpdate() {
		PacketUtils.sendThroughLag(new C08PacketPlayerBlockPlacement());
		instance.disable();
	}
}
