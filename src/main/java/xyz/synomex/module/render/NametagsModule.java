package xyz.synomex.module.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.Vec3;

import xyz.synomex.client.Friends;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

public class NametagsModule extends Module {
	public static NametagsModule instance;
	public static SliderSetting background;
	public static SliderSetting scale;
	public static ButtonSetting autoScale;
	public static ButtonSetting disableInLobby;
	public static ButtonSetting onlyRenderName;
	public static ButtonSetting renderSelf;
	public static ButtonSetting showDistance;
	public static ButtonSetting showHealth;
	public static ButtonSetting showHitsToKill;
	public static ButtonSetting showInvis;
	public static ButtonSetting sneakSuffix;
	public static ButtonSetting removeTags;
	public static ButtonSetting showItems;
	public static ButtonSetting showEnchants;
	public static ButtonSetting showDurability;
	public static ButtonSetting showStackSize;

	public NametagsModule(int key) {
		super("Nametags", Category.render, key);
		instance = this;
	}

	@Override
	public void link() {
		background = (SliderSetting) ModuleManager.setting(this, "Background");
		scale = (SliderSetting) ModuleManager.setting(this, "Scale");
		autoScale = (ButtonSetting) ModuleManager.setting(this, "Auto-scale");
		disableInLobby = (ButtonSetting) ModuleManager.setting(this, "Disable in lobby");
		onlyRenderName = (ButtonSetting) ModuleManager.setting(this, "Only render name");
		renderSelf = (ButtonSetting) ModuleManager.setting(this, "Render self");
		showDistance = (ButtonSetting) ModuleManager.setting(this, "Show distance");
		showHealth = (ButtonSetting) ModuleManager.setting(this, "Show health");
		showHitsToKill = (ButtonSetting) ModuleManager.setting(this, "Show hits to kill");
		showInvis = (ButtonSetting) ModuleManager.setting(this, "Show invis");
		sneakSuffix = (ButtonSetting) ModuleManager.setting(this, "Sneak suffix");
		removeTags = (ButtonSetting) ModuleManager.setting(this, "Remove tags");
		showItems = (ButtonSetting) ModuleManager.setting(this, "Show items");
		showEnchants = (ButtonSetting) ModuleManager.setting(this, "Show enchants");
		showDurability = (ButtonSetting) ModuleManager.setting(this, "Show durability");
		showStackSize = (ButtonSetting) ModuleManager.setting(this, "Show stack size");
	}

	public static void render(EntityLivingBase entity, float partialTicks) {
		if (removeTags.isToggled()) {
			return;
		}
		double cx = Render3D.cameraPos[0];
		double cy = Render3D.cameraPos[1];
		double cz = Render3D.cameraPos[2];
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		double y = (entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks) + entity.field_70131_O + 0.03;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		if (!entity.func_70093_af()) {
			y += 0.3;
		}
		float nameScale = Render3D.nametagScale(cx, cy, cz, x, y, z);
		Vec3 screenPos = Render3D.project(x, y, z, RenderUtils.scaleFactor, -1F);
		if (screenPos == null || !(screenPos.field_72449_c < 1.0003684)) {
			Render3D.setupCamera(partialTicks);
			return;
		}
		GlStateManager.func_179152_a(nameScale, nameScale, nameScale);
		boolean isPlayer = entity instanceof EntityPlayer;
		boolean hasBackground = !background.isAtMin();
	
		String tag = Strings.nametag(entity, isPlayer);
		float fontHeight = mc.field_71466_p.field_78288_b;
		float width = mc.field_71466_p.func_78256_a(tag);
		float left = (float) (screenPos.field_72450_a - width * nameScale / 2F) / nameScale;
		float top = (float) (screenPos.field_72448_b - (fontHeight * nameScale)) / nameScale;
		if (hasBackground) {
			float opacity = (float) background.getInput() / 100;
			float offset = 0F;
			int alpha = (int) (opacity * 241) + 14;
			RenderUtils.beginRect();
			RenderUtils.rawRect(left - (1F + offset), top + fontHeight - 1F + offset, left + width + offset, top - (1F + offset), (alpha << 24) | 0x000000);
			RenderUtils.endRect();
		}
		if (isPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			int color = 0;
			if (Friends.isFriend(player.func_70005_c_())) {
				color = Theme.VINE.first.getRGB();
			} else if (Friends.isEnemy(player.func_70005_c_())) {
				color = Theme.FLARE.first.getRGB();
			}
			if (color != 0) {
				RenderUtils.beginRect();
				RenderUtils.rawRect(left - 1.5F, top - 1.5F, left + width + 0.5F, top - 1F, color); // top
				RenderUtils.rawRect(left - 1.5F, top + fontHeight - 1F, left + width + 0.5F, top + fontHeight - 0.5F, color); // bottom
				RenderUtils.rawRect(left - 1.5F, top - 1F, left - 1F, top + fontHeight - 1F, color); // left
				RenderUtils.rawRect(left + width + 0.5F, top - 1F, left + width, top + fontHeight - 1F, color); // right
				RenderUtils.endRect();
			}
		}
		mc.field_71466_p.func_175065_a(tag, left, top, -1, !hasBackground);
		if (isPlayer && showItems.isToggled()) {
			renderItems((EntityPlayer) entity, left + (width / 2), top);
		}
		Render3D.setupCamera(partialTicks);
	}

	public static void renderItems(EntityPlayer p, float x, float y) {
		y -= 18F;
		for (int i = 0; i < p.field_71071_by.field_70460_b.length; i++) {
			if (p.field_71071_by.field_70460_b[i] != null) {
				x -= 8F;
			}
		}
		boolean ench = showEnchants.isToggled();
		boolean dura = showDurability.isToggled();
		boolean stack = showStackSize.isToggled();
		boolean any = ench || dura || stack;
		ItemStack held = p.func_70694_bm();
		if (held != null) {
			x -= 8F;
			renderItem(held, x, y, any, ench, dura, stack);
			x += 16F;
		}
		for (int i = p.field_71071_by.field_70460_b.length - 1; i >= 0; i--) {
			final ItemStack itemStack = p.field_71071_by.field_70460_b[i];
			if (itemStack != null) {
				renderItem(itemStack, x, y, any, ench, dura, stack);
				x += 16F;
			}
		}
	}

	public static void renderItem(ItemStack itemStack, float x, float y, boolean any, boolean ench, boolean dura, boolean stack) {
		GlStateManager.func_179094_E();
		RenderUtils.drawItem(itemStack, x, y);
		if (any) {
			GlStateManager.func_179139_a(0.5, 0.5, 0.5);
			GlStateManager.func_179141_d();
			GlStateManager.func_179097_i();
			renderItemText(itemStack, x * 2, y * 2, ench, dura, stack);
			GlStateManager.func_179126_j();
		}
		GlStateManager.func_179121_F();
	}

	public static void renderItemText(ItemStack itemStack, float x, float y, boolean ench, boolean dura, boolean stack) {
		x += 2F; // x padding
		if (stack && itemStack.func_77976_d() > 1) {
			mc.field_71466_p.func_175063_a(itemStack.field_77994_a + "x", x, y + 23F, 0xffffffff);
		} else if (dura && itemStack.func_77958_k() > 0) {
			int remaining = itemStack.func_77958_k() - itemStack.func_77952_i();
			mc.field_71466_p.func_175063_a(String.valueOf(remaining), x, y + 23F, 0xffffffff);
		}
		if (ench) {
			renderEnchants(itemStack, x, y);
		}
	}

	public static void renderEnchants(ItemStack itemStack, float x, float y) {
		float ty = y - 3F;
		float fontHeight = mc.field_71466_p.field_78288_b;
		Item item = itemStack.func_77973_b();
	
		if (item instanceof ItemArmor) {
			int[] enchLevels = levels(itemStack, Enchantment.field_180310_c, Enchantment.field_180308_g,
					Enchantment.field_77327_f, Enchantment.field_77329_d, Enchantment.field_92091_k, Enchantment.field_77347_r);
			draw(new String[] { "pr", "pp", "bp", "fp", "th", "ub" }, enchLevels, x, ty, fontHeight);
		} else if (item instanceof ItemBow) {
			int[] enchLevels = levels(itemStack, Enchantment.field_77345_t, Enchantment.field_77344_u, Enchantment.field_77343_v, Enchantment.field_77347_r);
			draw(new String[] { "pw", "pn", "fl", "ub" }, enchLevels, x, ty, fontHeight);
		} else if (item instanceof ItemSword) {
			int[] enchLevels = levels(itemStack, Enchantment.field_180314_l, Enchantment.field_180313_o, Enchantment.field_77334_n, Enchantment.field_77347_r);
			draw(new String[] { "sh", "kb", "fr", "ub" }, enchLevels, x, ty, fontHeight);
		} else if (item instanceof ItemTool) {
			int[] enchLevels = levels(itemStack, Enchantment.field_77349_p, Enchantment.field_77346_s, Enchantment.field_77348_q, Enchantment.field_77347_r);
			draw(new String[] { "ef", "fo", "sk", "ub" }, enchLevels, x, ty, fontHeight);
		} else if (item == Items.field_151055_y || item == Items.field_151112_aM) {
			int[] enchLevels = levels(itemStack, Enchantment.field_180313_o, Enchantment.field_77347_r);
			draw(new String[] { "kb", "ub" }, enchLevels, x, ty, fontHeight);
		}
	}

	private static int[] levels(ItemStack itemStack, Enchantment... enchantments) {
		int[] out = new int[enchantments.length];
		NBTTagList list = itemStack.func_77986_q();
		if (list != null) {
			for (int i = 0, count = list.func_74745_c(); i < count; i++) {
				final NBTTagCompound tag = list.func_150305_b(i);
				final short id = tag.func_74765_d("id"), lvl = tag.func_74765_d("lvl");
				for (int j = 0; j < enchantments.length; j++) {
					if (id == enchantments[j].field_77352_x) {
						out[j] = lvl;
						break;
					}
				}
			}
		}
		return out;
	}
	
	private static void draw(String[] tags, int[] levels, float x, float y, float fontHeight) {
		for (int i = 0; i < tags.length; i++) {
			if (levels[i] > 0) {
				mc.field_71466_p.func_175063_a(tags[i] + levels[i], x, y, 0xffffffff);
				y -= fontHeight;
			}
		}
	}
}
