package xyz.synomex.module.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;

public class ItemESPModule extends Module {
	public static ButtonSetting disableDiamond;
	public static ButtonSetting disableEmerald;
	public static ButtonSetting disableGold;
	public static ButtonSetting disableIron;

	public ItemESPModule(int key) {
		super("ItemESP", Category.render, key);
	}

	@Override
	public void link() {
		disableDiamond = (ButtonSetting) ModuleManager.setting(this, "Disable diamond");
		disableEmerald = (ButtonSetting) ModuleManager.setting(this, "Disable emerald");
		disableGold = (ButtonSetting) ModuleManager.setting(this, "Disable gold");
		disableIron = (ButtonSetting) ModuleManager.setting(this, "Disable iron");
	}

	public static boolean shouldRender(Item item) {
		return (!disableIron.isToggled() && item == Items.field_151042_j) || (!disableGold.isToggled() && item == Items.field_151043_k) || (!disableDiamond.isToggled() && item == Items.field_151045_i) || (!disableEmerald.isToggled() && item == Items.field_151166_bC);
	}

	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent event) {
		if (!Chat.inWorld()) {
			return;
		}
		HashMap<Item, ArrayList<EntityItem>> groupedEntities = new HashMap<Item, ArrayList<EntityItem>>();
		HashMap<Double, Integer> counts = new HashMap<Double, Integer>();
		for (Entity entity : mc.field_71441_e.field_72996_f) {
			if ((entity instanceof EntityItem) && entity.field_70173_aa >= 3) {
				EntityItem ei = (EntityItem) entity;
				if (ei.func_92059_d().field_77994_a == 0) {
					continue;
				}
				Item item = ei.func_92059_d().func_77973_b();
				if (!shouldRender(item)) {
					continue;
				}
				
				int size = ei.func_92059_d().field_77994_a;
				double key = hash(item, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
				Integer count = counts.get(key);
				if (count == null) {
					count = size;
					ArrayList<EntityItem> list = groupedEntities.get(item);
					if (list == null) {
						list = new ArrayList<EntityItem>();
					}
					list.add(ei);
					groupedEntities.put(item, list);
				} else {
					count += size;
				}
				counts.put(key, count);
			}
		}
		if (groupedEntities.isEmpty()) {
			return; 
		}
		for (Map.Entry<Item, ArrayList<EntityItem>> group : groupedEntities.entrySet()) {
			Item item = group.getKey();
			int box;
			int text;
			if (item == Items.field_151042_j) {
				box = text = 0xffffffff;
			} else if (item == Items.field_151043_k) {
				box = 0xfffaf049;
				text = 0xffffff68;
			} else if (item == Items.field_151045_i) {
				box = 0xff61e2ff;
				text = 0xff8affff;
			} else if (item == Items.field_151166_bC) {
				box = 0xff17d262;
				text = 0xff20ff8c;
			} else {
				continue;
			}
			for (EntityItem ei : group.getValue()) {
				float pt = event.partialTicks;
				double key = hash(item, ei.field_70165_t, ei.field_70163_u, ei.field_70161_v);
				double x = ei.field_70142_S + (ei.field_70165_t - ei.field_70142_S) * pt;
				double y = ei.field_70137_T + (ei.field_70163_u - ei.field_70137_T) * pt;
				double z = ei.field_70136_U + (ei.field_70161_v - ei.field_70136_U) * pt;
				double dx = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * pt - x;
				double dy = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * pt - y;
				double dz = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * pt - z;
				double dist = Math.sqrt(dx * dx + dy * dy + dz * dz); // distance to player
				render(box, text, counts.get(key), x, y, z, dist);
			}
		}
	}
	
	public static void render(int boxColor, int textColor, int count, double x, double y, double z, double dist) {
		RenderManager rm = mc.func_175598_ae();
		x -= rm.field_78730_l;
		y -= rm.field_78731_m;
		z -= rm.field_78728_n;
		GL11.glPushMatrix();
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glLineWidth(2F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		float r = (boxColor >> 16 & 255) / 255F;
        float g = (boxColor >> 8 & 255) / 255F;
        float b = (boxColor & 255) / 255F;
		float boxHalf = Math.min(Math.max(0.2F, (float) (0.01f * dist)), 0.4F);
		AxisAlignedBB bb = new AxisAlignedBB(x - boxHalf, y, z - boxHalf, x + boxHalf, y + (boxHalf * 2), z + boxHalf);
		Render3D.filledBox(bb, r, g, b, 0.56F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
		// nameplates
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b((float) x, (float) y + 0.3, (float) z);
		GlStateManager.func_179114_b(-rm.field_78735_i, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(rm.field_78732_j, 1.0F, 0.0F, 0.0F);
		float scale = Math.min(Math.max(0.02266667F, (float) (0.0015f * dist)), 0.07F);
		GlStateManager.func_179152_a(-scale, -scale, -scale);
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179097_i();
		String s = String.valueOf(count);
		int half = mc.field_71466_p.func_78256_a(s) / 2;
		float tx = -half + (scale * 3.5F);
		float ty = -123.805F * scale + 2.47494F;
		mc.field_71466_p.func_175065_a(s, tx, ty, textColor, true);
		GlStateManager.func_179126_j();
		GlStateManager.func_179132_a(true);
		RenderUtils.resetColor();
		GlStateManager.func_179121_F();
	}
	
	public static double hash(Item item, double x, double y, double z) {
		double h = Hypixel.positionHash(x, y, z);
		if (item == Items.field_151042_j) {
			h += 0.155;
		} else if (item == Items.field_151043_k) {
			h += 0.255;
		} else if (item == Items.field_151045_i) {
			h += 0.355;
		} else if (item == Items.field_151166_bC) {
			h += 0.455;
		}
		return h;
	}
}
