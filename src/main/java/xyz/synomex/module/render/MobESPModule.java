package xyz.synomex.module.render;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;

public class MobESPModule extends Module {
	public static ButtonSetting healthBar;
	public static ButtonSetting outline;
	public static ButtonSetting shaded;
	public static ButtonSetting blaze;
	public static ButtonSetting creeper;
	public static ButtonSetting enderman;
	public static ButtonSetting ghast;
	public static ButtonSetting ironGolem;
	public static ButtonSetting silverfish;
	public static ButtonSetting skeleton;
	public static ButtonSetting slime;
	public static ButtonSetting spider;
	public static ButtonSetting witch;
	public static ButtonSetting wolf;
	public static ButtonSetting zombie;
	public static ButtonSetting zombiePigman;

	public MobESPModule(int key) {
		super("MobESP", Category.render, key);
	}

	@Override
	public void link() {
		ButtonSetting[] buttons = new ButtonSetting[16];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = (ButtonSetting) settings.get(i);
		}
		healthBar = buttons[0];
		outline = buttons[1];
		shaded = buttons[2];
		blaze = buttons[3];
		creeper = buttons[4];
		enderman = buttons[5];
		ghast = buttons[6];
		ironGolem = buttons[7];
		silverfish = buttons[8];
		skeleton = buttons[9];
		slime = buttons[10];
		spider = buttons[11];
		witch = buttons[12];
		wolf = buttons[13];
		zombie = buttons[14];
		zombiePigman = buttons[15];
	}

	private void render(Entity entity, int color, float partialTicks) {
		if (healthBar.isToggled()) {
			Render3D.entityBox(entity, 4, color, partialTicks);
		}
		if (outline.isToggled()) {
			Render3D.entityBox(entity, 1, color, partialTicks);	
		}
		if (shaded.isToggled()) {
			Render3D.shadedBox((EntityLivingBase) entity, RenderUtils.withAlpha(color, 90), partialTicks);
		}
	}

	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent event) {
		if (!Chat.inWorld()) {
			return;
		}
		for (Entity entity : mc.field_71441_e.field_72996_f) {
			// skip mobs that are playing their death animation
			if (entity instanceof EntityLivingBase && entity != mc.field_71439_g && ((EntityLivingBase) entity).field_70725_aQ == 0) {
				renderMob(entity, event.partialTicks);
			}
		}
	}

	private void renderMob(Entity entity, float partialTicks) {
		if (entity instanceof EntityBlaze) {
			if (blaze.isToggled()) {
				render(entity, Color.orange.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityCreeper) {
			if (creeper.isToggled()) {
				render(entity, Color.green.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityEnderman) {
			if (enderman.isToggled()) {
				render(entity, Color.black.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityGhast) {
			if (ghast.isToggled()) {
				render(entity, 0xffffffff, partialTicks);
			}
		} else if (entity instanceof EntityIronGolem) {
			if (ironGolem.isToggled()) {
				render(entity, 0xffffffff, partialTicks);
			}
		} else if (entity instanceof EntitySilverfish) {
			if (silverfish.isToggled()) {
				render(entity, Color.gray.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntitySkeleton) {
			if (skeleton.isToggled()) {	
				render(entity, 0xffffffff, partialTicks);
			}
		} else if (entity instanceof EntitySlime) {
			if (slime.isToggled()) {
				render(entity, Color.green.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntitySpider) {
			if (spider.isToggled()) {
				render(entity, Color.black.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityWitch) {
			if (witch.isToggled()) {
				render(entity, Color.magenta.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityWolf) {
			if (wolf.isToggled()) {
				render(entity, 0xffffffff, partialTicks);
			}
		} else if (entity instanceof EntityPigZombie) {
			if (zombiePigman.isToggled()) {
				render(entity, Color.pink.getRGB(), partialTicks);
			}
		} else if (entity instanceof EntityZombie) {
			if (zombie.isToggled()) {
				render(entity, Color.blue.getRGB(), partialTicks);
			}
		}
	}
}
