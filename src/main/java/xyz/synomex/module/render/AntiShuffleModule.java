package xyz.synomex.module.render;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

public class AntiShuffleModule extends Module {
	public static AntiShuffleModule instance;

   /**
    * Obfuscated/magic text code.
    */
   public final static String OBFUSCATED = "\247k";

	public AntiShuffleModule(int key) {
		super("AntiShuffle", Category.render, key);
		instance = this;
	}
}
