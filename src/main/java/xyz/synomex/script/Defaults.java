package xyz.synomex.script;

import net.minecraft.client.Minecraft;

public interface Defaults {
	Minecraft mc = Minecraft.func_71410_x();
}
