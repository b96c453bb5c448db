package xyz.synomex.module.render;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.ScorePlayerTeam;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.EspShaders;
import xyz.synomex.util.GlowShader;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class PlayerESPModule extends Module
{
	public static PlayerESPModule instance;
	
	public static SliderSetting typeSetting, red, green, blue;
	public static ButtonSetting disableInLobby, rainbow, healthBar, redOnDamage, renderSelf, teamColor, showInvis;
	
	public static enum Type
	{
		None ( 0),
		Outline (-1),
		Outline_Light_Glow (-2),
		Outline_Heavy_Glow (-3),
		Box (1),
		Shaded (2),
		_2D (3),
		Ring (6);
		
		public final int mode;
		
		private Type(int mode)
		{
			this.mode = mode;
		}
	}
	
	public static Type type = Type.Outline;
	public static int color;
	
	public static boolean shaderPass;
	
	private int lastR, lastG, lastB;
	
	public PlayerESPModule(int key)
	{
		super("PlayerESP", Category.render, key);
		instance = this;
	}
	
	@Override
	public void link()
	{
		typeSetting = (SliderSetting) ModuleManager.setting(this, "Type");
		red = (SliderSetting) ModuleManager.setting(this, "Red");
		green = (SliderSetting) ModuleManager.setting(this, "Green");
		blue = (SliderSetting) ModuleManager.setting(this, "Blue");
		disableInLobby = (ButtonSetting) ModuleManager.setting(this, "Disable in lobby");
		rainbow = (ButtonSetting) ModuleManager.setting(this, "Rainbow");
		healthBar = (ButtonSetting) ModuleManager.setting(this, "Health bar");
		redOnDamage = (ButtonSetting) ModuleManager.setting(this, "Red on damage");
		renderSelf = (ButtonSetting) ModuleManager.setting(this, "Render self");
		teamColor = (ButtonSetting) ModuleManager.setting(this, "Team color");
		showInvis = (ButtonSetting) ModuleManager.setting(this, "Show invis");
		guiUpdate();
	}
	
	@Override
	public void guiUpdate()
	{
		type = PlayerESPModule.Type.values()[(int) typeSetting.getInput()];
		
		int r = (int) red.getInput();
		int g = (int) green.getInput();
		int b = (int) blue.getInput();
		
		if (r != lastR || g != lastG || b != lastB)
		{
			lastR = r; lastG = g; lastB = b;
			color = new Color(lastR, lastG, lastB).getRGB();;
		}
	}
	
	// *** UTILS ***
	
	public static boolean shouldRender(Entity e)
	{
		return (PlayerESPModule.renderSelf.isToggled() || e != mc.field_71439_g)
				&& !BotCheck.aboveSpawn(e) && !BotCheck.isBot(e, true);
	}
	
	public static int color(EntityLivingBase e, float pt)
	{
		int col = teamColor.isToggled() && e instanceof EntityPlayer ? teamColor(e) 
				:	rainbow.isToggled() ? 0 : color;
		
		if (redOnDamage.isToggled() && e.field_70737_aN > 1)
		{
			if (col == 0) col = RenderUtils.rainbow(2, 0);
			
			float hurt = e.field_70737_aN - pt;
			double blend = Math.max(0, Math.min(1, (hurt - 1) / 7.0));
			col = RenderUtils.blendInt(Theme.FLARE.first.getRGB(), col, blend);
		}
		
		return col;
	}
	
	// get name color from the player's team
	public static int teamColor(EntityLivingBase e)
	{
		int col = 0xffffff;
		
		if (e instanceof EntityPlayer)
		{
			ScorePlayerTeam team = (ScorePlayerTeam) e.func_96124_cp();
			
			if (team != null)
			{
				String code = FontRenderer.func_78282_e(team.func_96668_e());
				
				if (code.length() >= 2)
					col = mc.field_71466_p.func_175064_b(code.charAt(1));
			}
		}
		
		return (255 << 24) | (col & 0xFFFFFF);
	}
	
	public static boolean isShader()
	{
		return type.mode < 0;
	}
	
	// ** RENDER **
	
	public static void render(EntityLivingBase e, float pt)
	{
		int col = color(e, pt);
		
		if (healthBar.isToggled())
			Render3D.entityBox(e, 4, col, pt);
		
		if (type != Type.None && !isShader())
			Render3D.entityBox(e, type.mode, col, pt);
	}
	
	// shader
	
	private static Framebuffer framebuffer;
	
	private static Framebuffer framebuffer()
	{
		if (framebuffer == null || framebuffer.field_147621_c != mc.field_71443_c || framebuffer.field_147618_d != mc.field_71440_d)
		{
			if (framebuffer != null) framebuffer.func_147608_a(); // realloc
			
			framebuffer = new Framebuffer(mc.field_71443_c, mc.field_71440_d, false);
			framebuffer.func_147607_a(GL_NEAREST);
			
		} return framebuffer;
	}
	
	public static void renderShader(float pt)
	{
		if (!EspShaders.valid(EspShaders.outline()) || !EspShaders.valid(EspShaders.fill()))
			return;
		
		Framebuffer fb = framebuffer();
		RenderManager rm = mc.func_175598_ae();
		boolean shadow = rm.func_178627_a();
		boolean drew = false;
		
		int mode = glGetInteger(GL_MATRIX_MODE);
		
		GL11.glMatrixMode(GL_PROJECTION);
		GL11.glPushMatrix();
		
		GL11.glMatrixMode(GL_MODELVIEW);
		GL11.glPushMatrix();
		
		try
		{
			fb.func_147614_f();
			fb.func_147610_a(false);
			
			Render3D.setupCamera(pt);
			
			rm.func_178633_a(false);
			
			GlStateManager.func_179140_f(); // lighting
			GlStateManager.func_179084_k(); // blend
			GlStateManager.func_179141_d(); // alpha
			GlStateManager.func_179092_a(GL_GREATER, 0.001F);
			GlStateManager.func_179132_a(false); // mask
			
			GlStateManager.func_179138_g(OpenGlHelper.field_77476_b); // lightmap unit
			GlStateManager.func_179090_x(); // lightmap tex disable
			
			GlStateManager.func_179138_g(OpenGlHelper.field_77478_a); // default unit
			GlStateManager.func_179098_w(); // tex enable
			
			GlStateManager.func_179131_c(1, 1, 1, 1); // color
			
			shaderPass = true;
			
			for (EntityPlayer p : mc.field_71441_e.field_73010_i)
			{
				if (p.field_70725_aQ == 0 && (p != mc.field_71439_g || (PlayerESPModule.renderSelf.isToggled() && mc.field_71474_y.field_74320_O != 0 && ! p.func_70608_bn())) && (PlayerESPModule.showInvis.isToggled() || !p.func_82150_aj()) &&  shouldRender(p))
				{
					int col = color(p, pt);
					if (col == 0) col = RenderUtils.rainbow(2, 0);
					
					EspShaders.useFill(col);
					rm.func_147936_a(p, pt, true);
					EspShaders.fill().stop();
					
					drew = true;
				}
			}
			
			shaderPass = false;
			mc.field_71460_t.func_175072_h();
			mc.func_147110_a().func_147610_a(false);
			
			Render3D.setupOverlay();
			
			if (drew)
			{
				GlStateManager.func_179097_i(); // depth disable
				GlStateManager.func_179132_a(false); // mask disable
				
				GlStateManager.func_179140_f();
				GlStateManager.func_179129_p(); // cull
				GlStateManager.func_179098_w(); // tex
				GlStateManager.func_179147_l(); // blend
				GlStateManager.func_179120_a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO); // blend func
				GlStateManager.func_179131_c(1, 1, 1, 1); // color
				
				if (PlayerESPModule.type != Type.Outline)
					GlowShader.get().render(fb, 2, PlayerESPModule.type == Type.Outline_Light_Glow ? 1.5F : 6.5F);
				
				EspShaders.outline(fb, 2, 0.1F);
			}
		}
		
		finally
		{
			EspShaders.fill().stop();
			shaderPass = false;
			rm.func_178633_a(shadow);
			
			mc.func_147110_a().func_147610_a(false);
			
			GL11.glMatrixMode(GL_MODELVIEW);
			GL11.glPopMatrix();
			
			GL11.glMatrixMode(GL_PROJECTION);
			GL11.glPopMatrix();
			
			GL11.glMatrixMode(mode);
			
			GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
			
			GlStateManager.func_179098_w(); // tex
			GlStateManager.func_179126_j(); // depth
			GlStateManager.func_179132_a(true); // mask
			GlStateManager.func_179089_o(); // cull
			GlStateManager.func_179141_d(); // alpha
			GlStateManager.func_179092_a(GL_GREATER, 0.1F);
			GlStateManager.func_179084_k(); // blend
		}
	}
}
