package xyz.synomex.module.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.minigames.BedWarsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;
import xyz.synomex.util.Zoom;

public class BedESPModule extends Module {
	
	public static SliderSetting themeSetting, range, rate, coveringBlocks;
	public static ButtonSetting disableInLobby, drawBeam, onlyRenderFirstBed, optimizeForBedWars, renderFullBlock, showToolsOnly, showWhitelistedCovering;
	public static Theme theme = Theme.DEFAULT;
	public static boolean active;
	
	private static boolean inBedWars;
	
	private static long interval;
	private static double lastRate;
	private static double rangeSq;
	private static BlockPos[] first;
	
	private final static List<BlockPos[]> beds = Collections.synchronizedList(new ArrayList<BlockPos[]>());
	private final static Map<BlockPos[], AxisAlignedBB> boxes = new ConcurrentHashMap<BlockPos[], AxisAlignedBB>();
	private final static Map<BlockPos[], List<ItemStack>> covering = new ConcurrentHashMap<BlockPos[], List<ItemStack>>();
	private final static Set<BlockPos[]> exposed = ConcurrentHashMap.newKeySet();
	private final static Map<BlockPos[], Long> broken = new ConcurrentHashMap<BlockPos[], Long>();
	private final static BlockPos.MutableBlockPos scanPos = new BlockPos.MutableBlockPos();
	private Timer timer;
	
	public BedESPModule(int key) {
		super("BedESP", Category.render, key);
	}

	@Override
	public void link() {
		themeSetting = (SliderSetting)ModuleManager.setting(this, "Theme");
		range = (SliderSetting)ModuleManager.setting(this, "Range");
		rate = (SliderSetting)ModuleManager.setting(this, "Rate");
		disableInLobby = (ButtonSetting)ModuleManager.setting(this, "Disable in lobby");
		drawBeam = (ButtonSetting)ModuleManager.setting(this, "Draw beam");
		onlyRenderFirstBed = (ButtonSetting)ModuleManager.setting(this, "Only render first bed");
		optimizeForBedWars = (ButtonSetting)ModuleManager.setting(this, "Optimize for Bed Wars");
		renderFullBlock = (ButtonSetting)ModuleManager.setting(this, "Render full block");
		coveringBlocks = (SliderSetting)ModuleManager.setting(this, "Covering blocks");
		showToolsOnly = (ButtonSetting)ModuleManager.setting(this, "Show tools only");
		showWhitelistedCovering = (ButtonSetting)ModuleManager.setting(this, "Show whitelisted covering");
		guiUpdate();
	}

	private static void render(BlockPos[] bed, float fade, float pt) {
		AxisAlignedBB bb = boxes.get(bed);
		if (bb == null) return;
		boolean own = BedWarsModule.isOwnBed(bed[0]);
		/*Draw beam*/
		if (BedESPModule.drawBeam.isToggled() && !own) {
			BlockPos a = bed[0];
			BlockPos b = bed[1];
			double x = (a.func_177958_n() + b.func_177958_n()) * 0.5;
			double z = (a.func_177952_p() + b.func_177952_p()) * 0.5;
			double y = a.func_177956_o();
			double h = 75.0;
			double w = 0.1;
			if (Render3D.isVisible(x + 0.5 - w, y, z + 0.5 - w, x + 0.5 + w, y + h, z + 0.5 + w))
				Render3D.beam(x, y, z, h, w, Theme.FROST.getRGB(0.0), (fade != -1f ? fade : 1f) * 0.3f);
		}
		/*Box*/
		if (!Render3D.isVisible(bb)) return;
		RenderManager rm = mc.func_175598_ae();
		bb = bb.func_72317_d(-rm.field_78730_l, -rm.field_78731_m, -rm.field_78728_n);
		GlStateManager.func_179147_l();
		GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glLineWidth(2.0f);
		GlStateManager.func_179090_x();
		GlStateManager.func_179097_i();
		GlStateManager.func_179132_a(false);
		int rgb = !own ? BedESPModule.theme.getRGB(0.0) : Theme.VINE.getRGB(0.0);
		float alpha = fade != -1f ? fade : 0.42f;
		float r = (float)(rgb >> 16 & 255) / 255.0f;
		float g = (float)(rgb >> 8 & 255) / 255.0f;
		float bl = (float)(rgb & 255) / 255.0f;
		Render3D.filledBox(bb, r, g, bl, alpha);
		GlStateManager.func_179098_w();
		GlStateManager.func_179126_j();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179084_k();
		if (coveringBlocks.isNotDefault()) {
			if (own && !showWhitelistedCovering.isToggled()) return;
			renderCovering(bed, fade, pt);
		}
	}
	
	private boolean isBed(BlockPos[] bed) {
		return mc.field_71441_e.func_180495_p(bed[0]).func_177230_c() == Blocks.field_150324_C;
	}
	
	@Override
	public void onEnable() {
		long period = (long)(BedESPModule.rate.getMin() * 1000.0);
		timer = new Timer();
		timer.scheduleAtFixedRate(new Scan(), 0L, period);
	}
	
	private static void renderCovering(BlockPos[] bed, float fade, float pt) {
		/*List*/
		List<ItemStack> list = covering.get(bed);
		if (list == null || list.isEmpty()) return;
		/*Scale*/
		double sc = coveringBlocks.getInput();
		if (mc.field_71462_r == null && Zoom.isZooming()) sc *= 2;
		if (fade != -1f) {
			double k = 1.3;
			double t = fade / 0.95D;
			if (t > 0.55D) sc *= k * (1.0D + 0.3D * Math.sin((t - 0.55D) * Math.PI / 0.3D));
			else sc = k * Math.exp(-5.0D * (1f - t));
		}
		/*Position*/
		BlockPos a = bed[0];
		BlockPos b = bed[1];
		double x = (a.func_177958_n() + b.func_177958_n()) * 0.5 + 0.5;
		double y = a.func_177956_o() + 1;
		double z = (a.func_177952_p() + b.func_177952_p()) * 0.5 + 0.5;
		double dx = Render3D.cameraPos[0] - x;
		double dy = Render3D.cameraPos[1] - y;
		double dz = Render3D.cameraPos[2] - z;
		double d = dx * dx + dy * dy + dz * dz;
		if (d < 81.0) sc = Math.max(sc * (9.0 / Math.sqrt(d)), sc);
		Vec3 v = Render3D.project(x, y, z, RenderUtils.scaleFactor, -1f);
		if (v != null && v.field_72449_c < 1.0003684) {
			GlStateManager.func_179094_E();
			GlStateManager.func_179139_a(sc, sc, sc);
			float off = -8 * list.size();
			float ix = (float)(v.field_72450_a / sc + off);
			float iy = (float)((v.field_72448_b - 8.0) / sc);
			GL11.glDepthFunc(GL11.GL_ALWAYS);
			int border = exposed.contains(bed) && !broken.containsKey(bed) ? 0xFF80EF7E : 0x5A000000;
			RenderUtils.roundedRectBorder(ix - 1.5f, iy - 1.5f, ix + (16 * list.size()) + 1.5f, iy + 16f + 1.5f, 8f, 0x5A000000, border, border);
			for (ItemStack s : list) {
				RenderUtils.drawItem(s, ix, iy);
				ix += 16f;
			}
			GL11.glDepthFunc(GL11.GL_LEQUAL);
			GlStateManager.func_179121_F();
		}
		Render3D.setupCamera(pt);
 	}
	
	private static void clear() {
		first = null;
		beds.clear();
		boxes.clear();
		covering.clear();
		exposed.clear();
		broken.clear();
	}

	private final class Scan extends TimerTask {
		private long last;

		@Override
		public void run() {
			if (!Chat.inWorld()) return;
			long now = System.currentTimeMillis();
			if (Math.abs(now - last) >= interval) {
				scan();
				last = now;
			}
		}
	}

	private void scan() {
		try {
			int radius = (int)BedESPModule.range.getInput();
			int py, verticalRadius = radius;
			int px = MathHelper.func_76128_c(mc.field_71439_g.field_70165_t);
			int pz = MathHelper.func_76128_c(mc.field_71439_g.field_70161_v);
			/*Y*/
			if (optimizeForBedWars.isToggled() && inBedWars && BedWarsModule.ownBed != null) {
				py = BedWarsModule.ownBed.func_177956_o();
				radius = (int)BedESPModule.range.getMax();
				verticalRadius = 4;
			} else py = MathHelper.func_76128_c(mc.field_71439_g.field_70163_u);
			rangeSq = radius * radius + 2;
			for (int i = verticalRadius; i >= -verticalRadius; --i) for (int j = -radius; j <= radius; ++j)
			for (int k = -radius; k <= radius; ++k) {
				if (!Chat.inWorld()) return;
				scanPos.func_181079_c(px + j, py + i, pz + k);
				IBlockState state = mc.field_71441_e.func_180495_p(scanPos);
				if (state.func_177230_c() == Blocks.field_150324_C && state.func_177229_b(BlockBed.field_176472_a) == BlockBed.EnumPartType.FOOT) {
					if (onlyRenderFirstBed.isToggled()) {
						if (first != null && samePos(scanPos, first[0])) return;
						/*New bed*/
						BlockPos pos1 = new BlockPos(scanPos);
						BlockPos[] bed = {pos1, pos1.func_177972_a((EnumFacing)state.func_177229_b(BlockBed.field_176387_N))};
						if (inRange(bed)) {
							first = bed;
							box(bed);
							return;
						}
					} else {
						BlockPos pos1 = new BlockPos(scanPos);
						BlockPos[] bed = {pos1, pos1.func_177972_a((EnumFacing)state.func_177229_b(BlockBed.field_176387_N))};
						if (inRange(bed)) {
							boolean add = true;
							synchronized (beds) {
								for (BlockPos[] other : beds) if (samePos(scanPos, other[0])) {
									add = false;
									break;
								}
								if (add) beds.add(bed);
							}
							if (add) box(bed);
						}
					}
				}
			}
		} catch (Exception e) {}
	}

	private static boolean samePos(BlockPos a, BlockPos b) {
		return a == b || (a.func_177958_n() == b.func_177958_n() && a.func_177956_o() == b.func_177956_o() &&
						  a.func_177952_p() == b.func_177952_p());
	}

	@Override
	public void onDisable() {
		active = false;
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		clear();
	}
	
	@SubscribeEvent
	public void onJoin(EntityJoinWorldEvent e) {
		if (e.entity == mc.field_71439_g) clear();
	}
	
	public static void render(float pt) {
		if (!onlyRenderFirstBed.isToggled()) {
			if (!beds.isEmpty()) synchronized (beds) { for (BlockPos[] bed : beds) render(bed, -1f, pt); }
		} else if (first != null) render(first, -1f, pt);
		if (!broken.isEmpty()) {
			long now = System.currentTimeMillis();
			Iterator<Map.Entry<BlockPos[], Long>> it = broken.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<BlockPos[], Long> e = it.next();
				long age = now - Math.abs(e.getValue());
				float t = age / 250.0F;
				if (t >= 1.0F) {
					it.remove();
					boxes.remove(e.getKey());
					covering.remove(e.getKey());
					exposed.remove(e.getKey());
				} else render(e.getKey(), (float)(0.95D - Math.min(t * 0.95D, 0.95D)), pt);
			}
		}
	}

	private void box(BlockPos[] bed) {
		double x = bed[0].func_177958_n();
		double y = bed[0].func_177956_o();
		double z = bed[0].func_177952_p();
		double h = renderFullBlock.isToggled() ? 1.0 : 0.5625;
		AxisAlignedBB bb;
		if (bed[0].func_177958_n() != bed[1].func_177958_n()) {
			bb = bed[0].func_177958_n() > bed[1].func_177958_n() ? new AxisAlignedBB(x - 1.0, y, z, x + 1.0, y + h, z + 1.0) : new AxisAlignedBB(x, y, z, x + 2.0, y + h, z + 1.0);
		} else {
			if (bed[0].func_177952_p() > bed[1].func_177952_p()) bb = new AxisAlignedBB(x, y, z - 1.0, x + 1.0, y + h, z + 1.0);
			else bb = new AxisAlignedBB(x, y, z, x + 1.0, y + h, z + 2.0);
		}
		boxes.put(bed, bb);
	}
	
	private void updateCovering(BlockPos[] bed) {
		/*Exposure*/
		BlockPos pos = bed[0].func_177984_a();
		IBlockState state = mc.field_71441_e.func_180495_p(pos);
		boolean open;
		if (state.func_177230_c() != Blocks.field_150350_a) {
			open = BlockUtils.exposed(bed[0]) || BlockUtils.exposed(bed[1]);
		} else {
			pos = bed[1].func_177984_a();
			state = mc.field_71441_e.func_180495_p(pos);
			open = true;
		}
		if (!open) exposed.remove(bed);
		else exposed.add(bed);
		if (state.func_177230_c() == Blocks.field_150350_a) {
			covering.remove(bed);
			return;
		}
		/*Covering*/
		Set<Block> cache = new HashSet<Block>();
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (int i = 0; i < 4; ++i) {
			Block block;
			if (i != 0) {
				pos = pos.func_177984_a();
				state = mc.field_71441_e.func_180495_p(pos);
				block = state.func_177230_c();
				if (block == Blocks.field_150350_a) break;
				else if (cache.contains(block)) continue;
			} else block = state.func_177230_c();
			/*Stack*/
			ItemStack stack = null;
			if (!showToolsOnly.isToggled()) stack = BlockUtils.itemOf(state);
			else {
				Item item = null;
				if (block == Blocks.field_150325_L) item = Items.field_151097_aZ;
				else if (block == Blocks.field_150344_f || block == Blocks.field_150364_r || block == Blocks.field_150363_s) item = Items.field_151036_c;
				else if (block == Blocks.field_150377_bs || block == Blocks.field_150405_ch || block == Blocks.field_150406_ce) item = Items.field_151035_b;
				else if (block == Blocks.field_150343_Z) item = Items.field_151046_w;
				if (item != null) stack = new ItemStack(item);
			}
			if (stack != null) {
				cache.add(block);
				items.add(0, stack);
			}
		}
		covering.put(bed, items);
	}

	@Override
	public void onUpdate() {
		inBedWars = Hypixel.state == Hypixel.State.BEDWARS_GAME_BED || Hypixel.state == Hypixel.State.BEDWARS_GAME_NO_BED;
		active = inBedWars ? true : !Hypixel.onHypixel() || !disableInLobby.isToggled() || (Hypixel.state != Hypixel.State.LOBBY && Hypixel.state != Hypixel.State.BRIDGE_PRACTICE);
		if (first != null) {
			if (isBed(first)) {
				if (inRange(first)) {
					if (BedESPModule.coveringBlocks.isNotDefault()) updateCovering(first);
				} else {
					boxes.remove(first);
					covering.remove(first);
					exposed.remove(first);
					first = null;
				}
			} else {
				broken.put(first, System.currentTimeMillis());
				first = null;
			}
		}
		if (!beds.isEmpty()) for (int i = 0; i < beds.size(); ++i) {
			BlockPos[] bed = beds.get(i);
			if (isBed(bed)) {
				if (inRange(bed)) {
					if (BedESPModule.coveringBlocks.isNotDefault()) updateCovering(beds.get(i));
				} else {
					boxes.remove(bed);
					covering.remove(bed);
					exposed.remove(bed);
					beds.remove(i--);
				}
			} else {
				broken.put(bed, System.currentTimeMillis());
				beds.remove(i--);
			}
		}
	}

	private boolean inRange(BlockPos[] bed) {
		double x = mc.field_71439_g.field_70165_t - 0.5;
		double y = mc.field_71439_g.field_70163_u - 0.5;
		double z = mc.field_71439_g.field_70161_v - 0.5;
		double dx = x - bed[0].func_177958_n();
		double dy = y - bed[0].func_177956_o();
		double dz = z - bed[0].func_177952_p();
		double d = dx * dx + dy * dy + dz * dz;
		if (d <= rangeSq) return true;
		else if (d > rangeSq + 25.0) return false;
		dx = x - bed[1].func_177958_n();
		dy = y - bed[1].func_177956_o();
		dz = z - bed[1].func_177952_p();
		d = dx * dx + dy * dy + dz * dz;
		return d <= rangeSq;
	}

	@Override
	public void guiUpdate() {
		if (lastRate != BedESPModule.rate.getInput()) {
			lastRate = BedESPModule.rate.getInput();
			interval = (long)(lastRate * 1000.0 - 10.0);
		}
		theme = Theme.values()[(int)themeSetting.getInput()];
	}

}
