package xyz.synomex.module;

import java.awt.Desktop;
import java.io.File;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.util.Strings;

public class ScriptManagerModule extends Module {

	public long lastLoad, cooldown = 1000L; //Ms

	public static ButtonSetting loadScripts, openFolder, viewDocs;

	public ScriptManagerModule(Category category, int key) {
		super("Manager", category, key);
	}

	@Override
	public void link() {
		loadScripts = (ButtonSetting) ModuleManager.setting(this, "Load scripts");
		openFolder = (ButtonSetting) ModuleManager.setting(this, "Open folder");
		viewDocs = (ButtonSetting) ModuleManager.setting(this, "View documentation");
	}

	@Override
	public void guiButtonToggled(ButtonSetting setting) {
		if(setting == loadScripts) {
			if(ScriptManager.compiler == null) {
				Chat.print("&cCompiler error, JDK not found!");
			} else if(ScriptManager.loading) {
				Chat.print("&cScripts are still loading...");
			} else {
				long time = System.currentTimeMillis(), delta = Math.abs(time - lastLoad);
				if(delta < cooldown) Chat.print("&cYou are on cooldown for "
						+ SliderSetting.formatNumber(Strings.round((cooldown - delta) / 1000D, 1)) + "s.");
				else {
					lastLoad = time;
					ScriptManager.reload();
					if(ScriptManager.scripts.isEmpty()) {
						Chat.print("&7No scripts found.");
					} else {
						int count = ScriptManager.loadedCount;
						delta = Math.abs(System.currentTimeMillis() - lastLoad);
						String s = "&b";
						if(delta < 100L) s += delta + "&7ms";
						else s += SliderSetting.formatNumber(Strings.round(delta / 1000D, 1)) + "&7s";
						Chat.print("&7Loaded &b" + count + " &7script" + ((count == 1) ? "" : "s") + " in " + s + ".");
					}
				}
			}
		} else if(setting == openFolder) {
			File folder = new File(ClientConfig.DIR, "scripts");
			try {
				Desktop.getDesktop().open(folder);
			} catch(Exception ex) {
				folder.mkdirs();
				Chat.print("&cError locating scripts folder, recreated.");
			}
		} else if(setting == viewDocs) {
			Chat.print("&cError retrieving API docs!");
		}
	}
}
