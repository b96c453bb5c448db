/*
 * Predicts the fall damage the player would take on landing on the block found by
 * BotCheck.rayTraceBlocks(45), and draws it as coloured text centred just above the middle of the
 * screen. onUpdate works out the distance and damage each update, builds the string in the shared
 * StringBuilder, and stores it in text along with halfWidth. render reads those static fields and
 * fades the text in or out over 125 ms, using shownAt and hiddenAt as set by setShown. Because
 * text is cleared only after a fade-out finishes, the last string keeps drawing while it fades.
 */
package xyz.synomex.module.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;

public class FallViewModule extends Module {

	/**
	 * These are filled by link, which looks each setting up by its display name, and they are read
	 * on every update.
	 */
	public static ButtonSetting disableWhileFlying,
	onlyWhileSneaking,
	overrideHealthFormat,
	showDamage,
	showDistance,
	showRemainingHealth;

	/**
	 * This is half the text width plus one, stored together with text so that render can centre
	 * the text without measuring it again.
	 */
	private static int halfWidth;
	private static boolean shown;
	/**
	 * Holds the gap measured at the start of a fall, and is reused while field_70143_R stays
	 * positive. It is overwritten whenever field_70143_R is not positive, and reset to 0 only by
	 * onDisable.
	 */
	private static double fallFrom;
	private static final StringBuilder sb=new StringBuilder();
	private static String text;
	/**
	 * These are set only when shown actually changes, so calling setShown(true) on every update
	 * does not restart the fade-in.
	 */
	private static long shownAt,hiddenAt;

	public FallViewModule(int key) {
		super("Fall View",Category.render,key);
	}

	@Override
	public void link() {
		disableWhileFlying=(ButtonSetting)ModuleManager.setting(this,"Disable while flying");
		onlyWhileSneaking=(ButtonSetting)ModuleManager.setting(this,"Only while sneaking");
		overrideHealthFormat=(ButtonSetting)ModuleManager.setting(this,"Override health format");
		showDamage=(ButtonSetting)ModuleManager.setting(this,"Show damage");
		showDistance=(ButtonSetting)ModuleManager.setting(this,"Show distance");
		showRemainingHealth=(ButtonSetting)ModuleManager.setting(this,"Show remaining health");
	}

	@Override
	public void onDisable() {
		setShown(false);
		fallFrom=0;
	}

	/**
	 * Alpha ramps linearly to 240. For example, 62 ms after being shown gives (62/125)*240 = 119;
	 * 62 ms after being hidden gives 240-119 = 121.
	 */
	public static void render() {
		if(text==null) return;
		int alpha;
		long now=System.currentTimeMillis();
		if(shown) {
			long elapsed=now-shownAt;
			alpha=(int)(elapsed<125 ? (elapsed/125f)*240 : 240);
		}
		else {
			long elapsed=now-hiddenAt;
			if(elapsed<125) alpha=(int)(240-(elapsed/125f)*240);
			else {
				alpha=0;
				// Clearing text here makes later calls return at the first line until onUpdate
				// builds a new string.
				text=null;
			}
		}
		if(alpha<=0) return;
		// Centred horizontally and placed 15 units above the vertical centre.
		float x=RenderUtils.scaledWidth/2f-halfWidth,y=RenderUtils.scaledHeight/2f-15;
		GlStateManager.func_179147_l();
		GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA,GL11.GL_ONE,GL11.GL_ZERO);
		mc.field_71466_p.func_175065_a(text,x,y,RenderUtils.withAlpha(-1,RenderUtils.clampAlpha(alpha)),true);
		GlStateManager.func_179084_k();
	}

	@Override
	public void onUpdate() {
		if(!active()) {
			// This hides the text but leaves it in place, so render fades it out instead of
			// cutting it off.
			setShown(false);
			return;
		}
		MovingObjectPosition mop=BotCheck.rayTraceBlocks(45);
		if(mop==null||mop.field_72313_a!=MovingObjectPosition.MovingObjectType.BLOCK||mop.field_178784_b!=EnumFacing.UP) {
			setShown(false);
			return;
		}
		// The gap between the player and the top of the hit block; anything under 4 causes no
		// damage and is hidden.
		double dist=mc.field_71439_g.field_70163_u-mop.func_178782_a().func_177956_o()-1;
		if(dist<4) {
			setShown(false);
			return;
		}
		dist=fallFrom!=0 && mc.field_71439_g.field_70143_R>0 ? fallFrom : (fallFrom=mc.field_71439_g.field_70163_u-mop.func_178782_a().func_177956_o()-1);
		// Damage starts at the gap minus 3, rounded down. For example, a gap of 10.6 gives
		// floor(7.6) = 7.
		double dmg=Math.floor(dist-3);
		PotionEffect jump=mc.field_71439_g.func_70660_b(Potion.field_76430_j);
		// Subtracts the jump effect's amplifier plus one; for example, amplifier 1 removes 2,
		// leaving 5 of the 7.
		if(jump!=null && (dmg-=jump.func_76458_c()+1)<=0) {
			setShown(false);
			return; // not taking fall damage
		}
		PotionEffect res=mc.field_71439_g.func_70660_b(Potion.field_76429_m);
		if(res!=null) {
			int resistance=res.func_76458_c()+1;
			// Each resistance level removes 20 percent. Level 2 gives 7*0.6 = 4.2, which is
			// floored to 4.
			dmg*=(1-0.2*resistance);
			if((dmg=(int)Math.floor(dmg))<=0) {
				setShown(false);
				return; // not taking fall damage
			}
		}
		ItemStack boots=mc.field_71439_g.func_71124_b(1);
		int lvl;
		if(boots!=null && (lvl=EnchantmentHelper.func_77506_a(Enchantment.field_180309_e.field_77352_x,boots))>0) {
			// Example for lvl 4: (6+16)*2.5/3 = 18.33, so protection is 18 and reductionLevel is
			// 9. That scales 10 damage by 0.64 to 6.4, and then ceil(6.4)-1 = 6.
			double rawProtection=(6+lvl*lvl)*2.5/3;
			int protection=(int)Math.floor(rawProtection);
			if(protection>20) protection=20;
			int reductionLevel=protection/2;
			if(reductionLevel>0) dmg*=(1-reductionLevel/25D);
			if((dmg=(int)Math.ceil(dmg)-1)<=0) {
				setShown(false);
				return; // not taking fall damage
			}
		}
		// The colour is picked from the final damage, not from the distance.
		char colorCode=color(dmg);
		sb.setLength(0);
		// The colour prefix always leaves sb non-empty, so the later length checks always add the
		// separator.
		sb.append('§').append(colorCode);
		if(showDistance.isToggled()) {
			sb.append((int)dist);
		}
		if(showDamage.isToggled()) {
			if(sb.length()>0) sb.append(' ');
			boolean override=overrideHealthFormat.isToggled();
			if(override || SettingsModule.healthAsHearts.isToggled()) {
				// In hearts the damage is halved and rounded to one decimal, so 7 shows as 3.5.
				sb.append(SliderSetting.formatNumber(Strings.round(dmg/2,1)));
			}
			else sb.append((int)dmg);
			if(override || SettingsModule.heartSymbol.isToggled()) {
				Strings.heart(sb);
			}
		}
		if(showRemainingHealth.isToggled()) {
			if(sb.length()>0) {
				sb.append(' ').append('§').append(colorCode);
			}
			// Remaining health is counted from a fixed 20, not from current health, and is floored
			// at 0. For example, 7 damage leaves 13, or 6.5 in hearts.
			double left=Math.max(0,20-dmg);
			boolean override=overrideHealthFormat.isToggled();
			if(override || SettingsModule.healthAsHearts.isToggled()) {
				sb.append(SliderSetting.formatNumber(Strings.round(left/2,1)));
			}
			else sb.append((int)left);
			if(override || SettingsModule.heartSymbol.isToggled()) {
				Strings.heart(sb);
			}
		}
		text=sb.toString();
		halfWidth=mc.field_71466_p.func_78256_a(text)/2+1;
		setShown(true);
	}

	private boolean active() {
		// Returns false while field_70125_A is below 55.
		if(mc.field_71439_g.field_70125_A<55) return false;
		if(disableWhileFlying.isToggled() && mc.field_71439_g.field_71075_bZ.field_75101_c) return false;
		if(onlyWhileSneaking.isToggled() && !mc.field_71439_g.func_70093_af()) return false;
		// Show remaining health alone is not enough to activate the display.
		return showDamage.isToggled() || showDistance.isToggled();
	}

	private static void setShown(boolean b) {
		if(b) {
			if(!shown) {
				shown=true;
				shownAt=System.currentTimeMillis();
			}
		}
		else if(shown) {
			shown=false;
			hiddenAt=System.currentTimeMillis();
		}
	}

	private static char color(double damage) {
		float health=Strings.health(mc.field_71439_g);
		// For a health of 20, the thresholds are: 20 or more gives 'c', 12 or more gives '6', 6 or
		// more gives 'e', and anything below 6 gives 'a'.
		if(damage>=health) return 'c';
		if(damage>=health*0.6) return '6';
		if(damage>=health*0.3) return 'e';
		return 'a';
	}

}
