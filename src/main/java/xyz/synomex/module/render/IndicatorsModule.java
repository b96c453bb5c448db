/*
 * Draws pointers at the screen edge toward tracked arrows, ender pearls and large fireballs in the
 * client world. onJoin decides which newly spawned entities enter the tracked list, and onUpdate
 * drops entities that no longer resolve in the world. At the end of each render frame,
 * onRenderTick walks the list and calls render, which projects each entity to the screen and draws
 * a pointer, a distance label and, optionally, the item on a circle around the centre.
 * shouldRender lets fireballs through only if their path reaches the player, when Render only
 * threats is on.
 */
package xyz.synomex.module.render;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityEnderPearl;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Friends;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;

public class IndicatorsModule extends Module {
	
	/**
	 * The order must match the Arrow slider, because guiUpdate uses the slider value as an index
	 * into values().
	 */
	public enum Arrow {
		Caret,
		Greater_than,
		Triangle
	}
	
	public static ButtonSetting renderArrows,
	renderEnderPearls,
	renderFireballs,
	itemColors,
	renderItem,
	renderOnlyThreats;
	
	public static SliderSetting arrowSetting,
	circleRadius;

	public static Arrow arrow=Arrow.Caret;
	
	/**
	 * Holds an icon stack and an optional tint for itemColors; Player has neither.
	 */
	public enum Kind {
		Arrow(Items.field_151032_g,null),
		Fireball(Items.field_151059_bz,new Color(255,150,0,255)),
		Ender_pearl(Items.field_151079_bi,new Color(210,0,255,255)),
		Player(null,null);
		
		public final ItemStack item;
		public final Color color;
		
		private Kind(Item item,Color color) {
			this.item=item==null ? null : new ItemStack(item);
			this.color=color;
		}
	}
	
	// threats
	private final List<Entity> tracked=new ArrayList<Entity>();
	/**
	 * throwGrace is 400 ms. ownDistSq is compared with a squared distance, so it means within
	 * about 2.83 blocks.
	 */
	private final long throwGrace=350+50;
	/**
	 * 7 blocks squared, which is 49.
	 */
	private final double threatDistSq=Math.pow(7,2);
	private final long ownDistSq=8;
	/**
	 * Read reflectively in onRenderTick; arrows whose flag is true are skipped that frame.
	 */
	private final Field inGround=ReflectionHelper.findField(EntityArrow.class,"inGround","field_70254_i");
	
	public IndicatorsModule(int key) {
		super("Indicators",Category.render,key);
	}
	
	@Override
	public void link() {
		renderArrows=(ButtonSetting)ModuleManager.setting(this,"Render arrows");
		renderEnderPearls=(ButtonSetting)ModuleManager.setting(this,"Render ender pearls");
		renderFireballs=(ButtonSetting)ModuleManager.setting(this,"Render fireballs");
		arrowSetting=(SliderSetting)ModuleManager.setting(this,"Arrow");
		circleRadius=(SliderSetting)ModuleManager.setting(this,"Circle radius");
		itemColors=(ButtonSetting)ModuleManager.setting(this,"Item colors");
		renderItem=(ButtonSetting)ModuleManager.setting(this,"Render item");
		renderOnlyThreats=(ButtonSetting)ModuleManager.setting(this,"Render only threats");
	}
	
	@Override
	public void guiUpdate() {
		// Relies on the slider yielding 0 to 2.
		arrow=Arrow.values()[(int)arrowSetting.getInput()];
	}
	
	private void render(Entity entity,Kind kind,float pt) {
		if(!shouldRender(entity,kind)) return;
		int rgb;
		if(itemColors.isToggled() && kind.color!=null) rgb=kind.color.getRGB();
		else rgb=-1;
		{
			// project entity position to screen
			double x=entity.field_70142_S+(entity.field_70165_t-entity.field_70142_S)*pt;
			// The partial tick pt interpolates the position, and adding half of field_70131_O aims
			// the pointer at the middle of the entity.
			double y=(entity.field_70131_O/2f)+entity.field_70137_T+(entity.field_70163_u-entity.field_70137_T)*pt;
			double z=entity.field_70136_U+(entity.field_70161_v-entity.field_70136_U)*pt;
			ScaledResolution sr=new ScaledResolution(mc);
			Vec3 vec;
			if((vec=Render3D.project(x,y,z,sr.func_78325_e(),pt))==null) return;
			// entity is in front of the camera when its projected z is below this threshold
			double dx,dy;
			boolean inFront=vec.field_72449_c<1.0003684;
			dx=vec.field_72450_a-sr.func_78326_a()/2.0;
			dy=vec.field_72448_b-sr.func_78328_b()/2.0;
			if(!inFront) { // look in the opposite direction
				dx*=-1;
				dy*=-1;
			}
			// angle puts x first, so sin gives the horizontal offset and cos the vertical one
			// below. rot converts to degrees and adds 90 so the shape faces outward. For example,
			// a target directly right (dy=0) gives angle π/2, px=cx+radius and rot 90.
			double angle=Math.atan2(dx,dy);
			double rot=Math.atan2(dy,dx)*57.295780181884766+90;
			double dist=Math.hypot(dx,dy);
			
			double radius=circleRadius.getInput();
			if(renderItem.isToggled()) radius+=20;
			
			// Targets that are in front and within radius+15 of the centre get no pointer; targets
			// behind are always drawn.
			if(inFront && dist<radius+15) return;
			
			double cx=sr.func_78326_a()/2.0,cy=sr.func_78328_b()/2.0;
			double sin=Math.sin(angle),cos=Math.cos(angle);
			double px=cx+(radius*sin),py=cy+(radius*cos);
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(px,py,0);
			GlStateManager.func_179114_b((float)rot,0,0,1);
			GlStateManager.func_179152_a(1,1,1);
			
			if(arrow==Arrow.Caret) {
				if(rgb==-1) GlStateManager.func_179131_c(1,1,1,1);
				else GlStateManager.func_179124_c(kind.color.getRed()/255f,kind.color.getGreen()/255f,kind.color.getBlue()/255f);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glEnable(GL11.GL_LINE_SMOOTH);
				// The caret is two 9-unit legs about 35 degrees either side of the axis, meeting 5
				// units above the origin.
				double halfAngle=0.6108652353286743,len=9,off=5;
				GL11.glLineWidth(3);
				GL11.glBegin(GL11.GL_LINE_STRIP);
				GL11.glVertex2d(Math.sin(-halfAngle)*len,Math.cos(-halfAngle)*len-off);
				GL11.glVertex2d(0,-off);
				GL11.glVertex2d(Math.sin(halfAngle)*len,Math.cos(halfAngle)*len-off);
				GL11.glEnd();
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDisable(GL11.GL_LINE_SMOOTH);
				// Only a tinted draw changed the colour, so only that case resets it.
				if(rgb!=-1) RenderUtils.resetColor();
			}
			else if(arrow==Arrow.Greater_than) {
				// Turned back by 90 degrees so that the ">" glyph points along the pointer's
				// direction.
				GlStateManager.func_179114_b(-90,0,0,1);
				GlStateManager.func_179139_a(1.5,1.5,1.5);
				mc.field_71466_p.func_175065_a(">",-2,-4,rgb,false);
				if(rgb!=-1) RenderUtils.resetColor();
			}
			else if(arrow==Arrow.Triangle) {
				Render3D.circle(0,0,5,3,rgb);
			}
			GlStateManager.func_179121_F();
			
			// distance
			px=cx+((radius-13)*sin);
			py=cy+((radius-13)*cos);
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(px,py,0);
			GlStateManager.func_179139_a(0.8,0.8,0.8);
			// The distance is truncated to whole metres and drawn 13 units inside the pointer.
			String s=(int)mc.field_71439_g.func_70032_d(entity)+"m";
			mc.field_71466_p.func_175065_a(s,-mc.field_71466_p.func_78256_a(s)/2f,-4,-1,true);
			GlStateManager.func_179121_F();
			
			// item
			if(renderItem.isToggled()) {
				GlStateManager.func_179094_E();
				// The arrow icon sits 26 units in and is tilted rot-45 to line up with the
				// pointer. Other items sit 29 units in and are not rotated.
				if(kind==Kind.Arrow) {
					px=cx+((radius-26)*sin);
					py=cy+((radius-26)*cos);
					GlStateManager.func_179137_b(px,py,0);
					GlStateManager.func_179152_a(1,1,1);
					GlStateManager.func_179114_b((float)rot-45,0,0,1);
					mc.func_175599_af().func_175042_a(kind.item,-12,-4);
				}
				else {
					px=cx+((radius-29)*sin);
					py=cy+((radius-29)*cos);
					GlStateManager.func_179137_b(px,py,0);
					GlStateManager.func_179152_a(1,1,1);
					mc.func_175599_af().func_175042_a(kind.item,-8,-9);
				}
				GlStateManager.func_179121_F();
			}
		}
	}
	
	@SubscribeEvent
	public void onJoin(EntityJoinWorldEvent e) {
		// Only entities joining the client world are considered.
		if(!e.world.field_72995_K) return;
		if(e.entity==mc.field_71439_g) { // remove throw tracking on world join
			tracked.clear();
			return;
		}
		if(!Chat.inWorld()) return;
		if(e.entity instanceof EntityArrow) {
			// Arrows are tracked only if they appear beyond 7 blocks, which leaves out ones
			// spawned near the player. The contains check keeps duplicates out.
			if(renderArrows.isToggled() && mc.field_71439_g.func_70068_e(e.entity)>threatDistSq && !tracked.contains(e.entity)) {
				tracked.add(e.entity);
				return;
			}
		}
		else if(e.entity instanceof EntityEnderPearl) {
			if(!renderEnderPearls.isToggled()) return;
			// A pearl is skipped only when the player's own throw was within 400 ms and it spawned
			// within ownDistSq; otherwise it is tracked.
			if(since(PlayerUtils.lastPearl)>throwGrace || mc.field_71439_g.func_70068_e(e.entity)>ownDistSq) {
				if(!tracked.contains(e.entity)) {
					tracked.add(e.entity);
					return;
				}
			}
		}
		else if(e.entity instanceof EntityLargeFireball) {
			if(!renderFireballs.isToggled()) return;
			if(since(PlayerUtils.lastFireball)>throwGrace || mc.field_71439_g.func_70068_e(e.entity)>ownDistSq) {
				if(!tracked.contains(e.entity)) {
					tracked.add(e.entity);
					return;
				}
			}
		}
	}
	
	private static long since(long t) {
		// Taking the absolute value means a timestamp in the future still counts as elapsed time.
		return Math.abs(System.currentTimeMillis()-t);
	}
	
	private boolean shouldRender(Entity entity,Kind kind) {
		if(renderOnlyThreats.isToggled() && kind==Kind.Fireball) { // for fireballs
			// Steps along the last tick's motion in 0.5 increments for up to 400 steps. It returns
			// true once a step is within 7 blocks of the player, and false at the first block that
			// is not air, liquid or fire. A fireball that has not moved since the last tick
			// returns false.
			double range=200,step=0.5;
			double x=entity.field_70165_t,y=entity.field_70163_u,z=entity.field_70161_v;
			double mx=x-entity.field_70142_S,my=y-entity.field_70137_T,mz=z-entity.field_70136_U;
			if(mx==0 && my==0 && mz==0) return false;
			BlockPos.MutableBlockPos pos=new BlockPos.MutableBlockPos();
			for(int i=0;i<(int)(range/step);i++) {
				double distSq=mc.field_71439_g.func_70092_e(x,y,z);
				if(distSq<=threatDistSq) return true;
				
				pos.func_181079_c(MathHelper.func_76128_c(x),MathHelper.func_76128_c(y),MathHelper.func_76128_c(z));
				Block block=mc.field_71441_e.func_180495_p(pos).func_177230_c();
				
				if(block instanceof BlockAir || block instanceof BlockLiquid || block instanceof BlockFire) {
					x+=mx*step;
					y+=my*step;
					z+=mz*step;
				}
				else return false;
			}
			return false;
		}
		else if(kind==Kind.Player) {
			// Players who are friends, above spawn, flagged as bots or on the same team are never
			// drawn.
			EntityPlayer p=(EntityPlayer)entity;
			if(Friends.isFriend(p.func_70005_c_())) return false;
			if(BotCheck.aboveSpawn(entity)) return false;
			if(BotCheck.isBot(entity,false)) return false;
			if(Hypixel.sameTeam(p)) return false;
		}
		return true;
	}
	
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent e) {
		// Draws once per frame after the frame finishes, and not while a screen is open.
		if(e.phase!=TickEvent.Phase.END) return;
		if(!Chat.inWorld() || Overlay.screenOpen()) return;
		for(Entity entity:tracked) {
			Kind kind=null;
			if(entity instanceof EntityArrow) {
				try {
					// If access fails, kind stays null and the arrow is skipped.
					if(!inGround.getBoolean(entity)) kind=Kind.Arrow;
				}
				catch(IllegalAccessException ex) {
				}
			}
			else if(entity instanceof EntityEnderPearl) {
				kind=Kind.Ender_pearl;
			}
			else if(entity instanceof EntityLargeFireball) {
				kind=Kind.Fireball;
			}
			if(kind==null) continue;
			render(entity,kind,e.renderTickTime);
		}
	}

	@Override
	public void onDisable() {
		// Emptying the list stops all drawing until onJoin adds new entities.
		tracked.clear();
	}
	
	@Override
	public void onUpdate() {
		if(tracked.isEmpty()) return;
		// Drops entries whose entity id no longer resolves in the current world.
		tracked.removeIf(en->en==null || mc.field_71441_e.func_73045_a(en.func_145782_y())==null);
	}

}
