package xyz.synomex.module.render;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

public class NoCameraClipModule extends Module
{	
	public static NoCameraClipModule instance;
	
	public NoCameraClipModule(int key)
	{
		super("NoCameraClip", Category.render, key);
		instance = this;
	}
	


}
