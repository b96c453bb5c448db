package xyz.synomex.module.network;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

public class VpnStatusModule extends Module {
	public VpnStatusModule(int key) {
		super("VPN Status", Category.network, key);
	}

	@Override
	public boolean canBeEnabled() {
		Chat.moduleMessage(this, "&cThere was an error, try relaunching.");
		return false;
	}
}
