package xyz.synomex.module.render;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;

public class NoHurtCamModule extends Module
{	
	public static NoHurtCamModule instance;
	public static SliderSetting multiplier;
	
	public NoHurtCamModule(int key)
	{
		super("NoHurtCam", Category.render, key);
		instance = this;
	}
	
	public void link()
	{
		multiplier = (SliderSetting) ModuleManager.setting(this, "Multiplier");
	}
	
}
