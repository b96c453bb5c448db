package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;

public class DelayRemoverModule extends Module {
	public static ButtonSetting hitreg, jumpTicks;
	public DelayRemoverModule(int key) { super("Delay Remover", Category.player, key); }

	@Override public void link() {
		hitreg = (ButtonSetting) ModuleManager.setting(this, "1.7 hitreg");
		jumpTicks = (ButtonSetting) ModuleManager.setting(this, "Remove jump ticks");
	}

	@Override public void onUpdate() {
		Minecraft mc = Minecraft.func_71410_x();

		if (hitreg.enabled) try { ReflectionHelper.setPrivateValue(
				Minecraft.class, mc, 0, "leftClickCounter", "field_71429_W"); } catch (Exception ignored) {}
		if (jumpTicks.enabled) try { int ticks = (int) ReflectionHelper.getPrivateValue(
				EntityLivingBase.class, mc.field_71439_g, "jumpTicks", "field_70773_bE");
			if (ticks > 3) ReflectionHelper.setPrivateValue(
					EntityLivingBase.class, mc.field_71439_g, 3, "jumpTicks", "field_70773_bE"); } catch (Exception ignored) {}
	}
}
